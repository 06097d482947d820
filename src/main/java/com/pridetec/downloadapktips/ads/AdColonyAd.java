/*
 * Wraps the AdColony SDK for one interstitial zone and one rewarded zone, both read from
 * Config.firebaseData. createInterstitial and createRewardedVideo each call AdColony.configure and
 * then request an ad. A filled ad is kept in a field until it is shown, and its onClosed listener
 * requests the next one, so each zone reloads after every show. The rewarded path reports load,
 * failure and earned reward through the Callback given to createRewardedVideo.
 */
package com.pridetec.downloadapktips.ads;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.pridetec.downloadapktips.Config;

public class AdColonyAd {

    public interface Callback {
        void onRewarded(Boolean b);

        void onAdLoaded();

        void onAdFailedToLoad();
    }

    private final Activity activity;
    private AdColonyInterstitial interstitialAd;
    private AdColonyInterstitial rewardedVideoAd;
    /**
     * Set only in createRewardedVideo, before the reward listener and the rewarded request that
     * call it are registered.
     */
    private Callback rewardedCallback;

    public AdColonyAd(Activity activity) {
        this.activity = activity;
    }

    private void configure() {
        AdColony.configure(activity, Config.firebaseData.getAdColonyAppId(),
                Config.firebaseData.getAdColonyInterUnitIdId(), Config.firebaseData.getAdColonyRewardIdUnitIdId());
    }

    public void createInterstitial() {
        configure();
        requestInterstitial();
    }

    private void requestInterstitial() {
        AdColony.requestInterstitial(Config.firebaseData.getAdColonyInterUnitIdId(), new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                interstitialAd = ad;
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                requestInterstitial();
            }
        });
    }

    public boolean is_interstitial_ad_loaded() {
        // An ad that was filled but has since expired counts as not loaded, so the show method
        // does nothing for it.
        return interstitialAd != null && !interstitialAd.isExpired();
    }

    public void show_interstitial_ad() {
        if (is_interstitial_ad_loaded()) {
            interstitialAd.show();
        }
    }

    public void createRewardedVideo(Callback callback) {
        rewardedCallback = callback;
        configure();
        AdColony.setRewardListener(reward -> {
            // The reward listener is global to AdColony, so the zone id is compared to ignore
            // rewards from the interstitial zone; only a successful reward is reported, and a
            // failed one sends nothing.
            if (reward.success() && reward.getZoneID().equals(Config.firebaseData.getAdColonyRewardIdUnitIdId())) {
                rewardedCallback.onRewarded(true);
            }
        });
        requestRewardedVideo();
    }

    private void requestRewardedVideo() {
        AdColony.requestInterstitial(Config.firebaseData.getAdColonyRewardIdUnitIdId(), new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                rewardedVideoAd = ad;
                rewardedCallback.onAdLoaded();
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                rewardedCallback.onAdFailedToLoad();
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                // Requesting again on close keeps a fresh rewarded ad ready, and each new fill
                // calls onAdLoaded again on the same callback.
                requestRewardedVideo();
            }
        });
    }

    public boolean is_rewarded_video_loaded() {
        return rewardedVideoAd != null && !rewardedVideoAd.isExpired();
    }

    public void show_rewarded_video_ad() {
        if (is_rewarded_video_loaded()) {
            rewardedVideoAd.show();
        }
    }
}
