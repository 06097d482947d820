/*
 * Wraps the static Appodeal SDK, which keeps the ad state itself, so this class holds only the
 * activity and the type of the last banner view made. Each create method calls Appodeal.initialize
 * for one ad type with the app key from Config.firebaseData, and the other methods query or show
 * that type by its constant. Rewarded events go to the Callback given to createRewardedVideo,
 * which is registered before initialize so that the first load already reports to it.
 */
package com.pridetec.downloadapktips.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.pridetec.downloadapktips.Config;

public class AppodealAd {

    public interface Callback {
        void onRewarded(Boolean b);

        void onAdLoaded();

        void onAdFailedToLoad();
    }

    private final Activity activity;
    /**
     * Holds Appodeal.BANNER_VIEW or Appodeal.MREC, whichever addBannerView set last, and
     * show_banner_ad shows that type; it is zero until then.
     */
    private int bannerType;

    public AppodealAd(Activity activity) {
        this.activity = activity;
    }

    public void createInterstitial() {
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.INTERSTITIAL);
    }

    public boolean is_interstitial_ad_loaded() {
        return Appodeal.isLoaded(Appodeal.INTERSTITIAL);
    }

    public void show_interstitial_ad() {
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
    }

    public void createBanner(FrameLayout frameLayout) {
        addBannerView(frameLayout, Appodeal.BANNER_VIEW, Appodeal.getBannerView(activity));
    }

    public void createNative(FrameLayout frameLayout) {
        addBannerView(frameLayout, Appodeal.MREC, Appodeal.getMrecView(activity));
    }

    private void addBannerView(FrameLayout frameLayout, int adType, View view) {
        bannerType = adType;
        frameLayout.removeAllViews();
        // The view from getBannerView or getMrecView is placed in the container before that ad
        // type is initialized.
        frameLayout.addView(view);
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), bannerType);
    }

    public void show_banner_ad() {
        Appodeal.show(activity, bannerType);
    }

    public void createRewardedVideo(Callback callback) {
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {
                callback.onAdLoaded();
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                callback.onAdFailedToLoad();
            }

            @Override
            public void onRewardedVideoFinished(double amount, String name) {
                // onRewarded is sent when the video finishes, with the amount and name ignored;
                // closing sends nothing.
                callback.onRewarded(true);
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
            }
        });
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.REWARDED_VIDEO);
    }

    public boolean isRewardedVideoLoaded() {
        return Appodeal.isLoaded(Appodeal.REWARDED_VIDEO);
    }

    public void showRewardedVideoAd() {
        Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
    }
}
