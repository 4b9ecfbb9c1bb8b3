/*
 * Hosts the game as a local web page in a full-screen WebView and bridges it to native managers.
 * onCreate first runs the four subclass init hooks so that settings are filled in. It then serves
 * the APK's assets and resources through a WebViewAssetLoader, exposes WebAppInterface to the page
 * as "Android" and loads the game page. Last, it initializes the data, purchase, screen, ads,
 * communicator, play-service and GDPR managers with this activity. Messages leave through
 * sendMessage, which calls a JavaScript function, and arrive through receiveMessage, which hands
 * them to CCommunicatorManager.
 */
package application.ctl_1_21;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebViewAssetLoader;

import application.ctl_1_21.ads.CAdsManager;
import application.ctl_1_21.play_services.CPlayService;
import application.ctl_1_21.screen.CScreenManager;
import application.ctl_1_21.utils.CGDPRManager;
import application.ctl_1_21.utils.CLogManager;
import application.ctl_1_21.utils.ICustomEventListener;
import application.ctl_1_21.utils.ctl_utils;
import application.ctl_1_21.utils.webview_plugin.MyWebViewClient;
import application.ctl_1_21.utils.webview_plugin.WebAppInterface;

import com.braratra.application.BuildConfig;
import com.braratra.application.R;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class CTLMainActivity extends AppCompatActivity {

    /**
     * Set on every onCreate, so getInstance returns the most recently created activity and returns
     * null before the first onCreate.
     */
    private static CTLMainActivity instance;
    WebView _oWebView;
    FrameLayout  _oBannerContainer;
    Context _oContext;
    /**
     * Keeps "en" only until onCreate overwrites it with the system locale tag.
     */
    String szLang = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity replaces the stored one, so the managers below use its WebView.
        instance = this;

        _oContext = this;
        // toLanguageTag yields the BCP 47 form, for example "it-IT" for Italian in Italy.
        szLang = Locale.getDefault().toLanguageTag();

        // Window features must be requested before setContentView, so this call and the fullscreen
        // flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        // These hooks run before any manager init below, so the values they put into settings and
        // PURCHASINGS_INFO exist when the managers start.
        initSettings();
        initLeaderboardsID();
        initAchievementsID();
        initPurchasingsInfo();

        _oWebView = findViewById(R.id.webview);

        // Requests under /assets/ and /res/ on the loader's domain map to the APK's assets folder
        // and resources, so the URL below resolves to assets/game/index.html.
        final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this))
                .addPathHandler("/res/", new WebViewAssetLoader.ResourcesPathHandler(this))
                .build();

        _oWebView.setWebViewClient(new MyWebViewClient(this, assetLoader));
        _oWebView.setWebContentsDebuggingEnabled(true);

        // Page scripts reach the native WebAppInterface methods through the global object named
        // "Android".
        _oWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        _oWebView.loadUrl("https://appassets.androidplatform.net/assets/game/index.html");

        final WebSettings webSettings = _oWebView.getSettings();
        // Enable DOM storageAPI
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);

        /**
         * START LOG ACTIVE SECTION
         */
        CLogManager.getInstance().showLog("main_activity_log", "webViewLoaded");
        /**
         * END LOG ACTIVE SECTION
         */

        /**
         * START ADS ACTIVE SECTION
         */
        _oBannerContainer = findViewById(R.id.framelayout);
            /**
         * END ADS ACTIVE SECTION
         */


        CDataManager.getInstance().init(instance);

        /**
         * START NOTIFICATIONS ACTIVE SECTION
         */
        /**
         * END NOTIFICATIONS ACTIVE SECTION
         */

        /**
         * START PURCHASES ACTIVE SECTION
         */
        CPurchaseManager.getInstance().init(instance, _oContext);

        /**
         * END PURCHASES ACTIVE SECTION
         */

        CScreenManager.getInstance().init(instance, _oWebView, _oBannerContainer);
        // The screen and ads managers receive the same banner container.
        CAdsManager.getInstance().init(instance, _oContext, _oBannerContainer);
        CCommunicatorManager.getInstance().init();
        CPlayService.getInstance().init(instance, _oContext);

        /**
         * START GDPR POPUP SECTION
         */
        CLogManager.getInstance().showLog("main_activity_log", "GDRP_LIBRARY_ACTIVE");

        //Init GDPR
        CGDPRManager.getInstance().init(instance);
        /**
         * END GDPR POPUP SECTION
         */
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides the navigation bar again each time the activity returns to the foreground.
        CScreenManager.getInstance().showNavBar(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs after the window is attached, which happens later than onCreate.
        CScreenManager.getInstance().setSafeArea();

    }

    /************************************************************************************
     * MOST USEFUL FUNCTIONS TO WORK WITH                                               *
     ************************************************************************************/
    public static CTLMainActivity getInstance() {
        return instance;
    }

    public void initLeaderboardsID() {
    }

    public void initAchievementsID() {
    }

    public void initSettings() {
    }

    public void initPurchasingsInfo() {
    }

    public JSONObject getInitGameData(Object oSavedGame) {

        boolean bAdsFreePurchased = CPurchaseManager.getInstance().userRemovedAds();
        HashMap<String, Object> oPurchaseInfo = CPurchaseManager.getInstance().getPurchaseInfo();
        // A null purchase map becomes an empty string; otherwise the map is serialized as JSON
        // text, so purchase_info is always a string.
        String szPurchaseInfo = oPurchaseInfo != null ? ctl_utils.createJSON(oPurchaseInfo).toString() : "";
        String szUserName = CPlayService.getInstance().getUserName();
        // A null saved game passes through as null; a non-String object would throw
        // ClassCastException.
        String szSaveGameData = (String) oSavedGame;

        return ctl_utils.createJSON(new HashMap<String, Object>() {{
            put("ads_free_purchased", bAdsFreePurchased);
            put("version", BuildConfig.VERSION_NAME);
            put("invite_link", "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
            put("fullscreen_active", false);
            put("save_data", szSaveGameData);
            put("username", szUserName);
            put("purchase_info", szPurchaseInfo);
        }});
    }

    public void initData() {
        // The callback runs only when the play service delivers the saved game, so no init data
        // reaches the page before then.
        CPlayService.getInstance().getSavedGame(new ICustomEventListener() {
            public void call(Object oSavedGame) {
                // The init data goes to the page first, then the banner state is set. A remove-ads
                // purchase overrides SHOW_BANNER, which only decides between enabling and
                // disabling the banner.
                CCommunicatorManager.getInstance().sendAppData(getInitGameData(oSavedGame));

                /**
                 * ENABLE/DISABLE BANNER
                 */

                if (CPurchaseManager.getInstance().userRemovedAds())
                    CAdsManager.getInstance().removeAds();
                else
                if (settings.SHOW_BANNER)
                    CAdsManager.getInstance().enableBanner();
                else
                    CAdsManager.getInstance().disableBanner();

            }
        });
    }

    public void loadADS() {

        CAdsManager.getInstance().loadADS();
    }

    /**
     * Builds a call such as externalToGameReceiveMessage('save',{"a":1}). The action goes inside
     * single quotes and szJSONData is inserted raw, so it must be a valid JavaScript expression.
     * The call is posted to the UI thread because WebView methods must run there.
     */
    public void sendMessage(String szAction, String szJSONData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            _oWebView.evaluateJavascript("externalToGameReceiveMessage('" + szAction + "'," + szJSONData + ")", null);
        }
        });
    }

    public void receiveMessage(String szMessage) {
        // Passes the raw message text to the communicator unparsed.
        CCommunicatorManager.getInstance().manageMessage(szMessage);
    }

    public void openExternalURL(String szUrl) {

        // ACTION_VIEW lets the system pick a handler; if none exists, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(szUrl)));
    }
/**
 * PICK CURRENT SYSTEM LANGUAGE
 */
    public String getSystemLanguage(){
        // Returns the tag captured in onCreate, so a locale change shows up only after the
        // activity is recreated.
        return szLang;
    }

    public void closeApp(){
        // Ends the whole process rather than finishing this activity.
        System.exit(0);
    }
}
