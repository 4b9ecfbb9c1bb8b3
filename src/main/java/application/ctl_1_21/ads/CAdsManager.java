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

    public void init(android.app.Activity oActivity, Context oContext, FrameLayout oBannerContainer) {
        bAdsRemoved = CPurchaseManager.getInstance().userRemovedAds();
        _oBanner = null;
        if (!settings.ADMOB_ADS_ENABLED) return;
        _oBanner = new Ad(settings.ADMOB_BANNER_ID, bNonPersonalised()).banner(oContext);
        _oBanner.setVisibility(View.GONE);
        oBannerContainer.addView(_oBanner);
    }

    private boolean bNonPersonalised() { return !CGDPRManager.getInstance().userAccepted(); }

    public void enableBanner() { if (_oBanner != null && !bAdsRemoved) _oBanner.setVisibility(View.VISIBLE); }

    public void disableBanner() { if (_oBanner != null) _oBanner.setVisibility(View.GONE); }

    public void removeAds() {
        bAdsRemoved = true;
        disableBanner();
    }

    public void loadADS() {
        _oInterstitial = new Ad(settings.ADMOB_INTERSTITIAL_ID, bNonPersonalised());
        _oRewarded = new Ad(settings.ADMOB_REWARDED_ID, bNonPersonalised());
        if (!bAdsRemoved) new Ad(settings.ADMOB_OPENAPP_ID, bNonPersonalised()).show(null);
    }

    public void showInterstitial() {
        if (bAdsRemoved || _oInterstitial == null) return;
        _oInterstitial.show(null);
        _oInterstitial = new Ad(settings.ADMOB_INTERSTITIAL_ID, bNonPersonalised());
    }

    public void showRewarded() {
        if (_oRewarded != null)
            _oRewarded.show(() -> CTLMainActivity.getInstance().sendMessage("ad_rewarded", "{}"));
    }
}
