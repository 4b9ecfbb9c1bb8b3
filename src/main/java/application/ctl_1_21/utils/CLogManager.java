/*
 * Writes tagged debug lines through android.util.Log.d.
 */
package application.ctl_1_21.utils;

public class CLogManager {
    private static final CLogManager instance = new CLogManager();

    public static CLogManager getInstance() { return instance; }

    public void showLog(String szTag, String szText) { android.util.Log.d(szTag, szText); }
}
