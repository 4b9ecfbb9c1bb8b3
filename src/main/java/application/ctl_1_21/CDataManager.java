/*
 * Keeps string values in the private "data" SharedPreferences, and init must run first because
 * both other methods use what it opens. getData gives null for a key never set, and apply updates
 * memory at once while writing to disk later.
 */
package application.ctl_1_21;

import android.app.Activity;
import android.content.SharedPreferences;

public class CDataManager {
    private static final CDataManager instance = new CDataManager();
    private SharedPreferences _oPreferences;

    public static CDataManager getInstance() { return instance; }

    public void init(Activity oActivity) { _oPreferences = oActivity.getSharedPreferences("data", Activity.MODE_PRIVATE); }

    public String getData(String szKey) { return _oPreferences.getString(szKey, null); }

    public void setData(String szKey, String szValue) { _oPreferences.edit().putString(szKey, szValue).apply(); }
}
