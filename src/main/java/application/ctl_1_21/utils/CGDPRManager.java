/*
 * Asks once whether ads may be personalised and keeps the answer as "yes" or "no" under
 * "gdpr_consent". Ads load at once when an answer is stored. Otherwise a dialog that cannot be
 * cancelled holds them back until a button stores the answer and calls loadADS. Only "yes" counts
 * as accepted, so ads stay non-personalised while no answer exists.
 */
package application.ctl_1_21.utils;

import android.app.Activity;
import android.app.AlertDialog;

import application.ctl_1_21.CDataManager;
import application.ctl_1_21.ads.CAdsManager;

public class CGDPRManager {
    private static final CGDPRManager instance = new CGDPRManager();

    public static CGDPRManager getInstance() { return instance; }

    public void init(Activity oActivity) {
        if (CDataManager.getInstance().getData("gdpr_consent") != null)
            CAdsManager.getInstance().loadADS();
        else
            new AlertDialog.Builder(oActivity).setCancelable(false)
                    .setMessage("Personalised ads?")
                    .setPositiveButton("Accept", (oDialog, iWhich) -> answer("yes"))
                    .setNegativeButton("Decline", (oDialog, iWhich) -> answer("no")).show();
    }

    private void answer(String szAnswer) {
        CDataManager.getInstance().setData("gdpr_consent", szAnswer);
        CAdsManager.getInstance().loadADS();
    }

    public boolean userAccepted() { return "yes".equals(CDataManager.getInstance().getData("gdpr_consent")); }
}
