/*
 * Tracks purchase status in settings.PURCHASINGS_INFO, whose values are maps carrying a
 * "server_id". init writes each map's "status" as "purchased" or "not_purchased" from billing
 * ownership. purchase reruns init after buying, hides ads when the remove-ads item is owned and
 * sends the whole table to the page as "purchase_info".
 */
package application.ctl_1_21;

import application.ctl_1_21.ads.CAdsManager;
import application.ctl_1_21.utils.*;

import billing.Billing;

import java.util.*;

public class CPurchaseManager {
    public static final String PRODUCT_TYPE_DURABLE = "durable";
    private static final CPurchaseManager instance = new CPurchaseManager();

    public static CPurchaseManager getInstance() { return instance; }

    /**
     * Neither argument is read, which lets purchase call init(null, null) just to refresh every
     * status.
     */
    public void init(android.app.Activity oActivity, android.content.Context oContext) {
        for (Object oInfo : settings.PURCHASINGS_INFO.values())
            ((Map<String, Object>) oInfo).put("status", Billing.owns((String) ((Map<?, ?>) oInfo).get("server_id")) ? "purchased" : "not_purchased");
    }

    public boolean userRemovedAds() {
        Map<?, ?> oInfo = (Map<?, ?>) settings.PURCHASINGS_INFO.get(settings.LABEL_REMOVE_ADS_DURABLE);
        return oInfo != null && "purchased".equals(oInfo.get("status"));
    }

    public HashMap<String, Object> getPurchaseInfo() { return settings.PURCHASINGS_INFO; }

    /**
     * An unknown label is logged and nothing else happens; this includes the "" that a message
     * without data yields. The status comes from ownership checked again afterwards, not from the
     * return value of Billing.purchase.
     */
    public void purchase(String szLabel) {
        Map<?, ?> oInfo = (Map<?, ?>) settings.PURCHASINGS_INFO.get(szLabel);
        if (oInfo == null) {
            CLogManager.getInstance().showLog("purchase", szLabel);
            return;
        }
        Billing.purchase((String) oInfo.get("server_id"));
        init(null, null);
        if (userRemovedAds())
            CAdsManager.getInstance().removeAds();
        CTLMainActivity.getInstance().sendMessage("purchase_info", ctl_utils.createJSON(getPurchaseInfo()).toString());
    }
}
