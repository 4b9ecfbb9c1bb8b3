/*
 * Owns the banner and the interstitial, rewarded and open-app ads, and gates all but the rewarded
 * ad on a remove-ads flag. init builds the banner hidden and takes the flag from purchase status.
 * loadADS prepares the full-screen ads, and the show methods do nothing until it has run.
 */
package application.ctl_1_21.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import application.ctl_1_21.*;
import application.ctl_1_21.utils.CGDPRManager;

import adnetwork.Ad;

public class CAdsManager {
    private static final CAdsManager instance = new CAdsManager();
    private View _oBanner;
    private Ad _oInterstitial, _oRewarded;
    private boolean bAdsRemoved;

    public static CAdsManager getInstance() { return instance; }

    /**
     * The flag is read again from purchase status here, so a later init undoes a removeAds call
     * when the item is not owned.
     */
    public void init(android.app.Activity oActivity, Context oContext, FrameLayout oBannerContainer) {
        bAdsRemoved = CPurchaseManager.getInstance().userRemovedAds();
        _oBanner = null;
        if (!settings.ADMOB_ADS_ENABLED) return;
        _oBanner = newAd(settings.ADMOB_BANNER_ID).banner(oContext);
        _oBanner.setVisibility(View.GONE);
        oBannerContainer.addView(_oBanner);
    }

    // Every ad request follows the stored consent answer.
    private Ad newAd(String szId) { return new Ad(szId, !CGDPRManager.getInstance().userAccepted()); }

    public void enableBanner() { if (_oBanner != null && !bAdsRemoved) _oBanner.setVisibility(View.VISIBLE); }

    public void disableBanner() { if (_oBanner != null) _oBanner.setVisibility(View.GONE); }

    public void removeAds() {
        bAdsRemoved = true;
        disableBanner();
    }

    /**
     * The open-app ad is shown at once unless ads were removed, while the other two wait for their
     * show calls.
     */
    public void loadADS() {
        _oInterstitial = newAd(settings.ADMOB_INTERSTITIAL_ID);
        _oRewarded = newAd(settings.ADMOB_REWARDED_ID);
        if (!bAdsRemoved) newAd(settings.ADMOB_OPENAPP_ID).show(null);
    }

    public void showInterstitial() {
        if (bAdsRemoved || _oInterstitial == null) return;
        _oInterstitial.show(null);
        // A fresh ad replaces the shown one, so the next call shows a new ad.
        _oInterstitial = newAd(settings.ADMOB_INTERSTITIAL_ID);
    }

    /**
     * The remove-ads flag is not checked here, and the same ad object stays until loadADS runs
     * again. Its end sends "ad_rewarded" with "{}" to the page.
     */
    public void showRewarded() {
        if (_oRewarded != null)
            _oRewarded.show(() -> CTLMainActivity.getInstance().sendMessage("ad_rewarded", "{}"));
    }
}
