/*
 * Waits behind a non-cancelable progress dialog until an interstitial from the configured network
 * is ready or a time limit passes, then hands the result to a Callback. execute shows the dialog,
 * sets a deadline and posts check to the main looper. check polls every CHECK_INTERVAL ms and
 * posts itself again while nothing is loaded and time remains. Two network names from
 * Config.firebaseData are tried, the main one and the mix one, and either one being ready ends the
 * wait.
 */
package com.pridetec.downloadapktips.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.R;

public class AdsManager {

    public interface Callback {
        void processData(Boolean isLoadedAnyAd);
    }

    /**
     * Poll period in ms; with seconds = 5 the check runs about ten times, 5000 / 500, before it
     * gives up.
     */
    private static final long CHECK_INTERVAL = 500;

    private final Activity activity;
    private final int seconds;
    private final AdmobAd admobAd;
    private final AppodealAd appodealAd;
    private final FacebookAd facebookAd;
    private final UnityAd unityAd;
    private final AdColonyAd adColonyAd;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog dialog;
    private long deadline;

    public AdsManager(Activity activity, int seconds, AdmobAd admobAd, AppodealAd appodealAd, FacebookAd facebookAd,
                      UnityAd unityAd, AdColonyAd adColonyAd, Callback callback) {
        this.activity = activity;
        this.seconds = seconds;
        this.admobAd = admobAd;
        this.appodealAd = appodealAd;
        this.facebookAd = facebookAd;
        this.unityAd = unityAd;
        this.adColonyAd = adColonyAd;
        this.callback = callback;
    }

    public void execute() {
        dialog = ProgressDialog.show(activity, null, activity.getString(R.string.ads_loading), true, false);
        // uptimeMillis is not moved by changes to the wall clock. With seconds = 3 the deadline
        // lands 3000 ms ahead, and multiplying by a long keeps large values from overflowing an
        // int.
        deadline = SystemClock.uptimeMillis() + seconds * 1000L;
        handler.post(this::check);
    }

    private void check() {
        boolean loaded = isLoaded(Config.firebaseData.getModeAdsInterstitial())
                || isLoaded(Config.firebaseData.getModeAdsInterstitialMix());
        if (!loaded && SystemClock.uptimeMillis() < deadline) {
            handler.postDelayed(this::check, CHECK_INTERVAL);
            return;
        }
        // The callback runs with the result whether or not the dialog could be dismissed.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        callback.processData(loaded);
    }

    /**
     * An unknown network name counts as not loaded, so such a mode ends the wait only by timeout.
     * A null name throws here, because a switch on a String calls hashCode.
     */
    private boolean isLoaded(String network) {
        switch (network) {
            case Config.Admob:
                return admobAd.is_interstitial_ad_loaded();
            case Config.Facebook:
                return facebookAd.is_interstitial_ad_loaded();
            case Config.Appodeal:
                return appodealAd.is_interstitial_ad_loaded();
            case Config.Unity:
                return unityAd.is_interstitial_ad_loaded();
            case Config.AdColony:
                return adColonyAd.is_interstitial_ad_loaded();
            default:
                return false;
        }
    }
}
