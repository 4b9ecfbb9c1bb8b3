/*
 * Fills the shared static settings and the purchase table that the base activity's startup reads.
 * The base onCreate calls initSettings, the leaderboard and achievement hooks, then
 * initPurchasingsInfo, all before any manager is initialized. Here that sets the app ID, the
 * banner flags and position, the ad unit IDs and one durable remove-ads product. The leaderboard
 * and achievement hooks are left empty.
 */
package application;

import application.ctl_1_21.CPurchaseManager;
import application.ctl_1_21.CTLMainActivity;
import application.ctl_1_21.ads.AdsBannerPosition;
import application.ctl_1_21.settings;

import com.braratra.application.BuildConfig;

import java.util.HashMap;

public class MainActivity extends CTLMainActivity {

    @Override
    public void initSettings() {

        settings.GAME_APP_ID = BuildConfig.APPLICATION_ID;
        settings.ONE_SIGNAL_APP_ID = "";

        //BANNERS
        settings.ADMOB_ADS_ENABLED = true;
        settings.BANNER_POS = AdsBannerPosition.Bottom;   //Top,Bottom
        settings.SHOW_BANNER = true;

        //Production enviroment

        settings.ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
        settings.ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000002";
        settings.ADMOB_OPENAPP_ID = "ca-app-pub-0000000000000000/0000000003";
        settings.ADMOB_REWARDED_ID = "ca-app-pub-0000000000000000/0000000004";
    }

    @Override
    public void initPurchasingsInfo() {
        // Registers one product under the remove-ads label, with server ID "adfree_nonogram" and
        // the durable product type.
        settings.PURCHASINGS_INFO.put(settings.LABEL_REMOVE_ADS_DURABLE, _setProductInfo("adfree_nonogram", CPurchaseManager.PRODUCT_TYPE_DURABLE));
    }

    /**
     * Only the server ID and type come from the arguments; the other three keys start as empty
     * strings. The double-brace form makes an anonymous HashMap subclass that holds a reference to
     * this activity.
     */
    HashMap<String, Object> _setProductInfo(String szServerID, String szType) {
        return new HashMap<String, Object>() {{
            put("server_id", szServerID);
            put("type", szType);
            put("formatted_price", "");
            put("status", "");
            put("history", "");
        }};
    }

    @Override
    public void initLeaderboardsID() {
    }

    @Override
    public void initAchievementsID() {
    }

}
