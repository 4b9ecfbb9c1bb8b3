/*
 * Base class for the tests: before each test it empties Ad.SHOWN, runs MainActivity through
 * Robolectric's full setup and takes the page interface registered as "Android". banner() reads
 * the first child of the banner container, which is where CAdsManager.init adds the banner.
 * AppTest overrides start, so the printing version here runs only when this class is run itself.
 */
package application.ctl_1_21;

import static org.robolectric.Shadows.shadowOf;

import android.view.*;

import application.MainActivity;
import application.ctl_1_21.utils.webview_plugin.WebAppInterface;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: creates MainActivity as Android does and prints what its screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    CTLMainActivity _oActivity;
    WebAppInterface _oAndroid;

    @Before
    public void create() {
        adnetwork.Ad.SHOWN.clear();
        _oActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        _oAndroid = (WebAppInterface) shadowOf(_oActivity._oWebView).getJavascriptInterface("Android");
    }

    View banner() { return ((ViewGroup) _oActivity.findViewById(com.braratra.application.R.id.framelayout)).getChildAt(0); }

    @Test
    public void start() throws Exception {
        System.out.println(shadowOf(_oActivity._oWebView).getLastLoadedUrl() + "\nAndroid: " + (_oAndroid != null) + "\nbanner shown: "
                + banner().isShown() + "\n" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
