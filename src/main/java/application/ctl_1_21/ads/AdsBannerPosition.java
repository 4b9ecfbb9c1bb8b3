/*
 * Where the banner container sits: Top gives top gravity, and any other value gives bottom.
 */
package application.ctl_1_21.ads;

public enum AdsBannerPosition { Top, Bottom }
