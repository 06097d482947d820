/*
 * Holds app-wide constants and shared static settings. The ad network keys and "0" are compared
 * against the mode strings in FirebaseData. The boolean flags pick which data loaders
 * SplashActivity starts. firebaseData is the configuration object the activities read when they
 * decide which ads to create and show.
 */
package com.pridetec.downloadapktips;

import com.pridetec.downloadapktips.model.FirebaseData;

import java.util.Arrays;
import java.util.List;

public class Config {

    public static final String Admob = "admob";
    public static final String Facebook = "facebook";
    public static final String Unity = "unity";
    public static final String IronSource = "ironsource";
    public static final String AdColony = "adcolony";
    public static final String Appodeal = "appodeal";
    public static final String Vip = "vip";
    public static final String Free = "free";
    public static final String Rate = "rate";
    /**
     * Mode value meaning no ad network. DetailsActivity closes the screen when a mode equals it.
     */
    public static final String NoThing = "0";
    /**
     * Networks that can serve interstitials. A primary interstitial mode outside this list makes
     * DetailsActivity close at once on back.
     */
    public static final List<String> InterstitialNetworks = Arrays.asList(Admob, Facebook, Appodeal, Unity, AdColony);
    public static final String OneSignalAppId = "YOUR_ONESIGNAL_APP_ID";
    /**
     * Activities check this for null. While it is null they create no ads and back only finishes
     * the screen.
     */
    public static FirebaseData firebaseData;
    public static final boolean showNoInternetActivity = true;
    public static final int timeOfDialogAds = 10;
    public static final int SPLASH_DISPLAY_DURATION = 4000;

    public static final String True = "true";
    public static final String False = "false";

    public static boolean onlineFirebaseDataJson = false;
    public static boolean onlineOutDataJson = true;
    /**
     * A "jsonDataUrl" system property, when set, replaces the default address.
     */
    public static String jsonDataUrl = System.getProperty("jsonDataUrl", "https://data.example/Apk_Pure/apkpure_gd.json");

    public static boolean offlineDataJson = false;
}
