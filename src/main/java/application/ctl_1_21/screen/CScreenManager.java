/*
 * Places the banner container, hides or shows the navigation bar and pads the content view around
 * a display cutout. init must run first, because the other methods use the activity it stores.
 */
package application.ctl_1_21.screen;

import android.app.Activity;
import android.view.*;
import android.widget.FrameLayout;

import application.ctl_1_21.settings;
import application.ctl_1_21.ads.AdsBannerPosition;

public class CScreenManager {
    private static final CScreenManager instance = new CScreenManager();
    private Activity _oActivity;

    public static CScreenManager getInstance() { return instance; }

    /**
     * The container's layout params must be FrameLayout.LayoutParams, or the cast throws. A
     * BANNER_POS of null or Bottom both give bottom gravity.
     */
    public void init(Activity oActivity, android.webkit.WebView oWebView, FrameLayout oBannerContainer) {
        _oActivity = oActivity;
        ((FrameLayout.LayoutParams) oBannerContainer.getLayoutParams()).gravity = settings.BANNER_POS == AdsBannerPosition.Top ? Gravity.TOP : Gravity.BOTTOM;
    }

    public void showNavBar(boolean bShow) {
        // These flags replace any others set on the decor view. With immersive sticky, a swipe
        // shows the bar only briefly.
        _oActivity.getWindow().getDecorView().setSystemUiVisibility(bShow ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setSafeArea() {
        View oContent = _oActivity.findViewById(android.R.id.content);
        // Insets are null while the view is not attached. In that case, as when there is no
        // cutout, the padding resets to zero.
        WindowInsets oInsets = oContent.getRootWindowInsets();
        DisplayCutout oCutout = oInsets != null ? oInsets.getDisplayCutout() : null;
        if (oCutout == null)
            oContent.setPadding(0, 0, 0, 0);
        else
            oContent.setPadding(oCutout.getSafeInsetLeft(), oCutout.getSafeInsetTop(), oCutout.getSafeInsetRight(), oCutout.getSafeInsetBottom());
    }
}
