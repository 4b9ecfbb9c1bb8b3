/*
 * Static configuration shared by the managers, and unset fields stay null or false.
 * PURCHASINGS_INFO maps a label such as "remove_ads" to a map holding its "server_id" and
 * "status".
 */
package application.ctl_1_21;

import application.ctl_1_21.ads.AdsBannerPosition;

import java.util.HashMap;

public class settings {
    public static final String LABEL_REMOVE_ADS_DURABLE = "remove_ads";
    public static String GAME_APP_ID, ONE_SIGNAL_APP_ID;
    public static boolean ADMOB_ADS_ENABLED, SHOW_BANNER;
    public static AdsBannerPosition BANNER_POS;
    public static String ADMOB_BANNER_ID, ADMOB_INTERSTITIAL_ID, ADMOB_OPENAPP_ID, ADMOB_REWARDED_ID;
    public static HashMap<String, Object> PURCHASINGS_INFO = new HashMap<>();
}
