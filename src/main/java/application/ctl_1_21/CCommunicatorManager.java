/*
 * Routes JSON messages from the game page to the save, purchase and ad managers, and sends app
 * data back through the activity's sendMessage under the name "app_data". init must run before
 * sendAppData, because sendAppData writes to the activity that init fetches.
 */
package application.ctl_1_21;

import application.ctl_1_21.ads.CAdsManager;
import application.ctl_1_21.play_services.CPlayService;
import application.ctl_1_21.utils.CLogManager;

import org.json.*;

public class CCommunicatorManager {
    private static final CCommunicatorManager instance = new CCommunicatorManager();
    private CTLMainActivity _oActivity;

    public static CCommunicatorManager getInstance() { return instance; }

    public void init() { _oActivity = CTLMainActivity.getInstance(); }

    public void sendAppData(JSONObject oData) { _oActivity.sendMessage("app_data", oData.toString()); }

    /**
     * The "action" field picks the handler, and "data" is read with optString, so it becomes ""
     * when absent. A missing "action" and text that is not JSON both throw JSONException and are
     * only logged, as is an unknown action such as "dance".
     */
    public void manageMessage(String szMessage) {
        try {
            JSONObject oMessage = new JSONObject(szMessage);
            switch (oMessage.getString("action")) {
                case "save_game" -> CPlayService.getInstance().saveGame(oMessage.optString("data"));
                case "purchase" -> CPurchaseManager.getInstance().purchase(oMessage.optString("data"));
                case "show_interstitial" -> CAdsManager.getInstance().showInterstitial();
                case "show_rewarded" -> CAdsManager.getInstance().showRewarded();
                default -> CLogManager.getInstance().showLog("communicator", szMessage);
            }
        } catch (JSONException e) { CLogManager.getInstance().showLog("communicator", szMessage); }
    }
}
