/*
 * Wraps the Unity Ads SDK for an interstitial, a rewarded video and a banner, with placement ids
 * from Config.firebaseData, and receives the SDK's events itself as its listener. Each create
 * method registers this instance, initializes the SDK and then loads its placement. Ready, finish
 * and error events arrive through the IUnityAdsListener methods. A ready rewarded placement
 * reports onAdLoaded, a finished rewarded show reports whether it completed, and every finished
 * placement is loaded again.
 */
package com.pridetec.downloadapktips.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.pridetec.downloadapktips.Config;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAd implements IUnityAdsListener {

    public interface Callback {
        void onRewarded(Boolean b);

        void onAdLoaded();

        void onAdFailedToLoad();
    }

    private final Activity activity;
    private Callback rewardedCallback;
    /**
     * Set when a rewarded show starts while the video is ready and cleared when it finishes, so a
     * reward is reported only for a show started by this class.
     */
    private boolean showingRewarded;

    public UnityAd(Activity activity) {
        this.activity = activity;
    }

    private void initialize() {
        UnityAds.addListener(this);
        UnityAds.initialize(activity, Config.firebaseData.getUnityGameID(), false);
    }

    public void createInterstitial() {
        initialize();
        UnityAds.load(Config.firebaseData.getUnityAdInterUnitId());
    }

    public boolean is_interstitial_ad_loaded() {
        return UnityAds.isReady(Config.firebaseData.getUnityAdInterUnitId());
    }

    public void show_interstitial_ad() {
        UnityAds.show(activity, Config.firebaseData.getUnityAdInterUnitId());
    }

    public void createRewardedVideo(Callback callback) {
        rewardedCallback = callback;
        initialize();
        UnityAds.load(Config.firebaseData.getUnityAdRewardedVideoUnitId());
    }

    public boolean is_rewarded_video_loaded() {
        return UnityAds.isReady(Config.firebaseData.getUnityAdRewardedVideoUnitId());
    }

    public void show_rewarded_video_ad() {
        // If the video is not ready, the flag stays false and the show still goes to the SDK, but
        // no reward callback follows.
        showingRewarded = is_rewarded_video_loaded();
        UnityAds.show(activity, Config.firebaseData.getUnityAdRewardedVideoUnitId());
    }

    public void createBanner(FrameLayout frameLayout) {
        initialize();
        BannerView bannerView = new BannerView(activity, Config.firebaseData.getUnityAdBannerUnitId(), new UnityBannerSize(320, 50));
        frameLayout.removeAllViews();
        frameLayout.addView(bannerView);
        bannerView.load();
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        // Readiness of the interstitial and banner placements is not reported. rewardedCallback is
        // null until createRewardedVideo runs, so earlier ready events are ignored.
        if (rewardedCallback != null && placementId.equals(Config.firebaseData.getUnityAdRewardedVideoUnitId())) {
            rewardedCallback.onAdLoaded();
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (showingRewarded && placementId.equals(Config.firebaseData.getUnityAdRewardedVideoUnitId())) {
            showingRewarded = false;
            // The reward is true only for COMPLETED; a skipped or failed show reports false.
            rewardedCallback.onRewarded(result == UnityAds.FinishState.COMPLETED);
        }
        // Every finished placement, rewarded or not, is loaded again so that the next show has an
        // ad.
        UnityAds.load(placementId);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Any SDK error, for any placement, is reported as a rewarded load failure once a callback
        // is set.
        if (rewardedCallback != null) {
            rewardedCallback.onAdFailedToLoad();
        }
    }
}
