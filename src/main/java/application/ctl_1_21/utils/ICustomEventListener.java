/*
 * Callback with one value, and getSavedGame passes the saved string or null.
 */
package application.ctl_1_21.utils;

public interface ICustomEventListener {
    void call(Object oValue);
}
