/*
 * Wraps the Facebook Audience Network SDK for one interstitial and one display ad, which is a
 * banner, a native ad or a native banner, with placement ids from Config.firebaseData.
 * createInterstitial loads the interstitial, and it reloads each time it is dismissed. Each
 * display method clears the given container through setContainer, remembers the container and the
 * ad, and adds the view. The banner is added at once, while the native kinds are added only after
 * they load, rendered by the SDK's template views. The visibility toggles and onMainDestroy act on
 * the last container and ad set.
 */
package com.pridetec.downloadapktips.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.pridetec.downloadapktips.Config;

public class FacebookAd {

    private final Activity activity;
    private InterstitialAd interstitialAd;
    /**
     * The last display ad made, of any kind, kept so that onMainDestroy can destroy it.
     */
    private Ad bannerAd;
    private FrameLayout container;

    public FacebookAd(Activity activity) {
        this.activity = activity;
    }

    public void createInterstitial() {
        interstitialAd = new InterstitialAd(activity, Config.firebaseData.getFacebookInterUnitId());
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    public boolean is_interstitial_ad_loaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void show_interstitial_ad() {
        if (is_interstitial_ad_loaded()) {
            interstitialAd.show();
        }
    }

    public void createBanner(FrameLayout frameLayout) {
        AdView adView = new AdView(activity, Config.firebaseData.getFacebookBannerUnitId(), AdSize.BANNER_HEIGHT_50);
        // setContainer runs before addView because it calls removeAllViews, which would otherwise
        // remove the new banner as well.
        setContainer(frameLayout, adView);
        frameLayout.addView(adView);
        adView.loadAd();
    }

    public void createNative(FrameLayout frameLayout) {
        NativeAd nativeAd = new NativeAd(activity, Config.firebaseData.getFacebookNativeUnitId());
        setContainer(frameLayout, nativeAd);
        nativeAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The view is added only on a successful load, so after an error the container
                // stays empty.
                frameLayout.addView(NativeAdView.render(activity, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    public void createNativeBanner(FrameLayout frameLayout) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, Config.firebaseData.getFacebookNativeBannerUnitId());
        setContainer(frameLayout, nativeBannerAd);
        nativeBannerAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // HEIGHT_100 selects the SDK's 100 dp native banner template.
                frameLayout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        });
        nativeBannerAd.loadAd();
    }

    private void setContainer(FrameLayout frameLayout, Ad ad) {
        container = frameLayout;
        bannerAd = ad;
        frameLayout.removeAllViews();
    }

    public void show_banner_ad(boolean show) {
        if (container != null) {
            // This hides the whole container rather than the ad view alone, so GONE also frees its
            // layout space.
            container.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void show_native_ad(boolean show) {
        show_banner_ad(show);
    }

    public void onMainResume() {
    }

    public void onMainPause() {
    }

    public void onMainDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
