/*
 * The page's JavaScript calls these methods, and each forwards to the CTLMainActivity method of
 * the same name. The tests find this object under the name "Android". Such calls arrive on a
 * WebView thread, not the main thread.
 */
package application.ctl_1_21.utils.webview_plugin;

import android.webkit.JavascriptInterface;

import application.ctl_1_21.CTLMainActivity;

public class WebAppInterface {
    private final CTLMainActivity _oActivity;

    public WebAppInterface(CTLMainActivity oActivity) { _oActivity = oActivity; }

    @JavascriptInterface
    public void initData() { _oActivity.initData(); }

    @JavascriptInterface
    public void loadADS() { _oActivity.loadADS(); }

    @JavascriptInterface
    public void receiveMessage(String szMessage) { _oActivity.receiveMessage(szMessage); }

    @JavascriptInterface
    public void openExternalURL(String szUrl) { _oActivity.openExternalURL(szUrl); }

    @JavascriptInterface
    public String getSystemLanguage() { return _oActivity.getSystemLanguage(); }

    @JavascriptInterface
    public void closeApp() { _oActivity.closeApp(); }
}
