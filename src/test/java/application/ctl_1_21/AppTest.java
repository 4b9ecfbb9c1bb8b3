/*
 * Robolectric tests drive the app as the page would, by calling the "Android" interface and
 * reading the last JavaScript sent back to the WebView. Every test starts from a new activity.
 * Several tests call create() again partway through to check what survives recreation, such as
 * stored data, consent and purchase status. Ad.SHOWN is cleared on each create, and Billing.OWNED
 * is emptied at the end of removeAdsPurchase, so counts and ownership start known.
 */
package application.ctl_1_21;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.*;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

import adnetwork.Ad;
import application.ctl_1_21.ads.*;
import application.ctl_1_21.screen.CScreenManager;
import billing.Billing;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.shadows.*;

/** Managers outlive each test. */
public class AppTest extends StartApp {
    /**
     * Only the most recent script is returned, so each check must come right after the step it
     * checks.
     */
    String sent() { return shadowOf(_oActivity._oWebView).getLastEvaluatedJavascript(); }

    /**
     * Every action carries "remove_ads" as its data, which saveGame stores as the saved game and
     * purchase reads as a label.
     */
    void message(String szAction) { _oAndroid.receiveMessage("{\"action\":\"" + szAction + "\",\"data\":\"remove_ads\"}"); }

    @Test
    public void start() throws Exception {
        int iFullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN, iNavHidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(iFullScreen, _oActivity.getWindow().getAttributes().flags & iFullScreen);
        assertTrue(_oActivity._oWebView.getSettings().getJavaScriptEnabled() && _oActivity._oWebView.getSettings().getDomStorageEnabled());
        // The proxy answers every method with the last loaded URL, which is enough because the
        // client only calls getUrl. The assert shows that this URL is served from game/index.html.
        WebResourceRequest oRequest = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (oProxy, oMethod, aArgs) -> Uri.parse(shadowOf(_oActivity._oWebView).getLastLoadedUrl()));
        assertArrayEquals(_oActivity.getAssets().open("game/index.html").readAllBytes(),
                shadowOf(_oActivity._oWebView).getWebViewClient().shouldInterceptRequest(null, oRequest).getData().readAllBytes());
        CScreenManager.getInstance().showNavBar(true);
        assertEquals(0, _oActivity.getWindow().getDecorView().getSystemUiVisibility() & iNavHidden);
        // Recreating the activity hides the navigation bar again, undoing showNavBar(true).
        create();
        assertEquals(iNavHidden, _oActivity.getWindow().getDecorView().getSystemUiVisibility() & iNavHidden);
    }

    @Test
    public void pageMessages() throws Exception {
        _oAndroid.initData();
        assertTrue(sent().contains("\"save_data\":null") && sent().contains("\"version\":\"2.05\"") && banner().isShown());
        // "remove_ads" becomes the saved game. The unknown action, the non-JSON text and the
        // purchase without data are each only logged, so none of them may throw.
        message("save_game");
        message("dance");
        _oAndroid.receiveMessage("not json");
        _oAndroid.receiveMessage("{\"action\":\"purchase\"}");
        // The saved game survives recreation because it is read back from preferences.
        create();
        _oAndroid.initData();
        assertTrue(sent().contains("\"save_data\":\"remove_ads\""));
        _oAndroid.openExternalURL("https://example.com");
        assertEquals("https://example.com", shadowOf(_oActivity).getNextStartedActivity().getDataString());
        assertEquals(java.util.Locale.getDefault().toLanguageTag(), _oAndroid.getSystemLanguage());
        // The message is sent from a worker thread, and the test expects it in the page only after
        // the main looper is idled.
        Thread oThread = new Thread(() -> CTLMainActivity.getInstance().sendMessage("ping", "1"));
        oThread.start();
        oThread.join();
        ShadowLooper.idleMainLooper();
        assertEquals("externalToGameReceiveMessage('ping',1)", sent());
    }

    @Test
    public void consentThenAds() {
        CAdsManager oAds = CAdsManager.getInstance();
        // Storing null removes the key, so the new activity shows the dialog and no ad has been
        // shown yet.
        CDataManager.getInstance().setData("gdpr_consent", null);
        create();
        assertTrue(Ad.SHOWN.isEmpty());
        // Decline stores "no" and loads ads, and the open-app ad makes one shown ad. Two
        // interstitials (the second a replacement) and the rewarded ad then bring the count to
        // four.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (String szAction : "show_interstitial show_interstitial show_rewarded".split(" "))
            message(szAction);
        assertTrue(sent().contains("'ad_rewarded'"));
        // After removeAds, loadADS skips the open-app ad and the interstitial is refused, but the
        // rewarded ad still shows. That gives five, non-personalised because consent was declined.
        oAds.removeAds();
        oAds.loadADS();
        message("show_interstitial");
        message("show_rewarded");
        assertEquals(5, Ad.SHOWN.size());
        assertTrue(Ad.SHOWN.get(4).bNonPersonalised);
        Object oDialog = ShadowAlertDialog.getLatestAlertDialog();
        // With consent stored, no new dialog appears and ads load at once. init read the flag from
        // billing, which owns nothing, so the open-app ad shows and the count is one.
        create();
        assertSame(oDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, Ad.SHOWN.size());
        oAds.enableBanner();
        assertTrue(banner().isShown());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ((View) banner().getParent()).getLayoutParams()).gravity);
        oAds.removeAds();
        oAds.enableBanner();
        assertFalse(banner().isShown());
        FrameLayout oContainer = (FrameLayout) banner().getParent();
        // With ads disabled, init returns before adding a banner, so the container keeps only the
        // old one.
        settings.BANNER_POS = AdsBannerPosition.Top;
        settings.ADMOB_ADS_ENABLED = false;
        CScreenManager.getInstance().init(_oActivity, null, oContainer);
        oAds.init(null, _oActivity, oContainer);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) oContainer.getLayoutParams()).gravity);
        assertEquals(1, oContainer.getChildCount());
    }

    @Test
    public void removeAdsPurchase() {
        // Billing owns nothing, so the status stays "not_purchased". Once the product is in OWNED,
        // the same purchase reports "purchased".
        message("purchase");
        assertTrue(sent().contains("\"status\":\"not_purchased\""));
        Billing.OWNED.add("adfree_nonogram");
        message("purchase");
        assertTrue(sent().contains("\"status\":\"purchased\""));
        // The new activity takes its status while the product is still owned. Clearing OWNED
        // afterwards therefore still leaves ads removed and the banner hidden at initData.
        create();
        Billing.OWNED.clear();
        _oAndroid.initData();
        assertTrue(sent().contains("\"ads_free_purchased\":true") && !banner().isShown());
    }
}
