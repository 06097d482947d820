/*
 * Wraps the Google Mobile Ads (AdMob) SDK for one interstitial, one rewarded ad and one banner or
 * medium-rectangle view, with unit ids from Config.firebaseData. createInterstitial loads the
 * interstitial, and it reloads each time it closes. After each close the rewarded ad is rebuilt
 * and reloaded by calling createRewarded again with the same Callback. The banner and the medium
 * rectangle share the single adView field, so creating one replaces the other, and the visibility
 * and lifecycle methods act on whichever was created last.
 */
package com.pridetec.downloadapktips.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pridetec.downloadapktips.Config;

public class AdmobAd {

    public interface Callback {
        void onRewarded(Boolean b);

        void onAdLoaded();

        void onAdFailedToLoad();
    }

    private final Activity activity;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private AdView adView;

    public AdmobAd(Activity activity) {
        this.activity = activity;
    }

    public void createInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Config.firebaseData.getAdmobInterUnitId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading again on close keeps an interstitial ready for the next show without
                // another createInterstitial call.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean is_interstitial_ad_loaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void show_interstitial_ad() {
        if (is_interstitial_ad_loaded()) {
            interstitialAd.show();
        }
    }

    public void createRewarded(Callback callback) {
        // Each call builds a new RewardedAd and replaces the field, so is_rewarded_video_loaded
        // reports only on the newest request.
        rewardedAd = new RewardedAd(activity, Config.firebaseData.getAdmobRewardedVideoUnitId());
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                callback.onAdFailedToLoad();
            }
        });
    }

    public boolean is_rewarded_video_loaded() {
        return rewardedAd != null && rewardedAd.isLoaded();
    }

    public void show_rewarded_video(Callback callback) {
        if (!is_rewarded_video_loaded()) {
            return;
        }
        // onRewarded fires only when the user earns the reward, and closing without earning sends
        // nothing. Either way the close starts a new load, which then calls onAdLoaded or
        // onAdFailedToLoad on the same callback.
        rewardedAd.show(activity, new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                callback.onRewarded(true);
            }

            @Override
            public void onRewardedAdClosed() {
                createRewarded(callback);
            }
        });
    }

    public void createBanner(FrameLayout frameLayout) {
        addAdView(frameLayout, AdSize.BANNER, Config.firebaseData.getAdmobBannerUnitId());
    }

    public void createNative(FrameLayout frameLayout) {
        addAdView(frameLayout, AdSize.MEDIUM_RECTANGLE, Config.firebaseData.getAdmobNativeUnitId());
    }

    private void addAdView(FrameLayout frameLayout, AdSize adSize, String adUnitId) {
        // The new view replaces the field, and removeAllViews clears the container first, so the
        // container holds only the latest ad view.
        adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show_banner_ad(boolean show) {
        if (adView != null) {
            adView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The medium rectangle lives in the same adView as the banner, so this toggles whichever of
     * the two was created last.
     */
    public void show_native_ad(boolean show) {
        show_banner_ad(show);
    }

    /**
     * These pass the host's lifecycle on to the ad view, and each does nothing until a banner or
     * rectangle has been created.
     */
    public void onMainResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void onMainPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void onMainDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
