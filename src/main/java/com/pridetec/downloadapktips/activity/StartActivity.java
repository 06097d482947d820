/*
 * Start screen that wires its buttons to rating, sharing, the privacy page and a remotely
 * configured extra button, requests banner and interstitial ads from the networks named in
 * Config.firebaseData, and opens MainActivity when the start button is pressed. onCreate finds the
 * views first, then builds the five ad wrappers, and only then calls createBannerAds and
 * createInterstitialAds, which place ads into frameLayoutBanner through those wrappers. Pressing
 * start runs showInterstitialAds(true). A loaded primary interstitial is shown right after
 * MainActivity is launched. Otherwise dialogLoading runs AdsManager, whose callback re-enters
 * showInterstitialAds(false), and that path can fall back to the mix network through showInterTwo.
 * When Config.firebaseData is null, no ads are requested and start simply opens MainActivity.
 */
package com.pridetec.downloadapktips.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.R;
import com.pridetec.downloadapktips.ads.AdColonyAd;
import com.pridetec.downloadapktips.ads.AdmobAd;
import com.pridetec.downloadapktips.ads.AdsManager;
import com.pridetec.downloadapktips.ads.AppodealAd;
import com.pridetec.downloadapktips.ads.FacebookAd;
import com.pridetec.downloadapktips.ads.UnityAd;
import com.pridetec.downloadapktips.utils.Utils;

import java.util.List;

public class StartActivity extends AppCompatActivity {
    private static final String TAG = "StartActivity";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    /**
     * Filled in onCreate with this app's package info including activities; stays null if the
     * lookup throws NameNotFoundException.
     */
    PackageInfo infoApp;
    AdmobAd admobAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AppodealAd appodealAd;
    AdColonyAd adColonyAd;

    FrameLayout frameLayoutBanner;
    RelativeLayout relativeLayoutNoWifi;
    Button btnStart;
    ImageView btnRate, btnShare, btnPrivacy, btnMoreApp;
    TextView btnTryAgain;
    List<DataSnapshot> number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        btnRate = findViewById(R.id.btn_rate);
        btnShare = findViewById(R.id.btn_share);
        btnPrivacy = findViewById(R.id.btn_privacy);
        btnMoreApp = findViewById(R.id.btn_more);
        btnStart = findViewById(R.id.btn_start);
        frameLayoutBanner = findViewById(R.id.layoutBannerAd);


        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAds(true);

            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.Rate_App(StartActivity.this);

            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.share_app(StartActivity.this);

            }
        });
        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, PrivacyPolicyActivity.class));
            }
        });

        btnMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no remote config loaded, tapping this button does nothing at all.
                if (Config.firebaseData == null) {
                    return;
                }
                // The remote value picks the action. "0" disables the button for the rest of this
                // activity's life, "rate" opens the rating flow, and a string URLUtil accepts as a
                // URL opens in a browser via ACTION_VIEW. Any other value is ignored.
                String modeButtonAdsAction = Config.firebaseData.getModeButtonAdsAction();
                if (modeButtonAdsAction.equals("0")) {
                    btnMoreApp.setEnabled(false);
                } else if (modeButtonAdsAction.equals("rate")) {
                    Utils.Rate_App(StartActivity.this);
                } else if (URLUtil.isValidUrl(modeButtonAdsAction)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(modeButtonAdsAction));
                    startActivity(browserIntent);
                }
            }
        });

        // Runs before the ad wrappers exist, which is fine because it only reads the intent,
        // Config and Utils.
        checkUpdate();

        // The wrappers must be built before createBannerAds and createInterstitialAds, and before
        // onResume, onPause and onDestroy, since all of those call into them without null checks.
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);


        createBannerAds();
        createInterstitialAds();
        PackageManager manager = this.getPackageManager();

        try {
            infoApp = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Called last, so on a launch carrying the rating extra the update dialog from checkUpdate
        // is requested before the rating dialog.
        showDialogRating();
    }

    /**
     * Shows the rating dialog only when the launch intent has extras, its "intent_rating" flag is
     * true, and Utils.isShowingDialogRating reports false. A launch with no extras skips both
     * checks.
     */
    private void showDialogRating() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean intentNoti = bundle.getBoolean("intent_rating", false);
            boolean showDialogRating = Utils.isShowingDialogRating(this);
            if (intentNoti && !showDialogRating) {
                Utils.showDialogRating(StartActivity.this);
            }
        }
    }

    private void start() {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
    }

    /**
     * Waits through AdsManager for up to Config.timeOfDialogAds with all five wrappers. A true
     * result retries through showInterstitialAds(false), which never calls dialogLoading again, so
     * a single press loops here at most once. A false result opens MainActivity with no ad.
     */
    public void dialogLoading() {
        AdsManager adsManager = new AdsManager(this, Config.timeOfDialogAds, admobAd, appodealAd, facebookAd, unityAd, adColonyAd, new AdsManager.Callback() {
            @Override
            public void processData(Boolean data) {
                if (data) {
                    showInterstitialAds(false);
                } else {
                    start();
                }
            }
        });
        adsManager.execute();
    }

    /**
     * Loads an interstitial for every network that appears as either the primary or the mix
     * choice. For example, primary "admob" with mix "facebook" loads both, the same name in both
     * slots loads that network once, and unrecognized names load nothing.
     */
    public void createInterstitialAds() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsInterstitial().equals("admob") || Config.firebaseData.getModeAdsInterstitialMix().equals("admob")) {
                admobAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("facebook") || Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
                facebookAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal") || Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
                appodealAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("unity") || Config.firebaseData.getModeAdsInterstitialMix().equals("unity")) {
                unityAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony") || Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
                adColonyAd.createInterstitial();
            }

        }
    }

    /**
     * isDelay is true for a direct button press, which may fall back to the loading dialog. It is
     * false for the retry after that dialog, which falls back to the mix network instead.
     */
    private void showInterstitialAds(boolean isDelay) {
        if (isDelay) {
            if (Config.firebaseData != null) {
                // A primary value missing from Config.InterstitialNetworks opens MainActivity
                // directly without an ad.
                if (!Config.InterstitialNetworks.contains(Config.firebaseData.getModeAdsInterstitial())) {
                    start();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        // MainActivity is started before the ad is shown; the same order is used
                        // for every network below.
                        start();
                        admobAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        start();
                        facebookAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        start();
                        appodealAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        start();
                        unityAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        start();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
            } else {
                start();
            }
        } else {
            if (Config.firebaseData != null) {
                // In the retry path, "0" means no interstitial, so MainActivity opens directly.
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    start();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        start();
                        admobAd.show_interstitial_ad();
                    } else {
                        // Example: primary "unity" still unloaded and mix "admob" loaded leads to
                        // showInterTwo opening MainActivity and then showing the AdMob ad.
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        start();
                        facebookAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        start();
                        appodealAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        start();
                        unityAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        start();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
            } else {
                start();
            }
        }

    }

    /**
     * Only reached from branches where Config.firebaseData is already known to be non-null, so it
     * reads the config without checking. If the mix network's ad is not loaded, or its name
     * matches none of the five, this returns without opening MainActivity. "0" opens MainActivity
     * with no ad.
     */
    private void showInterTwo() {
        //show inter two
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("0")) {
            start();
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("admob")) {
            if (admobAd.is_interstitial_ad_loaded()) {
                start();
                admobAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
            if (facebookAd.is_interstitial_ad_loaded()) {
                start();
                facebookAd.show_interstitial_ad();
            }
        }

        if (Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
            if (appodealAd.is_interstitial_ad_loaded()) {
                start();
                appodealAd.show_interstitial_ad();
            }
        }

        if (Config.firebaseData.getModeAdsInterstitialMix().equals("unity")) {
            if (unityAd.is_interstitial_ad_loaded()) {
                start();
                unityAd.show_interstitial_ad();
            }
        }

        if (Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
            if (adColonyAd.is_interstitial_ad_loaded()) {
                start();
                adColonyAd.show_interstitial_ad();
            }
        }

    }

    /**
     * Only the primary banner mode is used here; the mix setting plays no part in banners. For
     * AdMob, Facebook and Appodeal, isModeAdsNative chooses a native ad over a banner in the same
     * frameLayoutBanner container. Unity ignores that flag and always creates a banner.
     */
    public void createBannerAds() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsBanner().equals("admob")) {
                if (Config.firebaseData.isModeAdsNative()) {
                    admobAd.createNative(frameLayoutBanner);
                    admobAd.show_native_ad(true);
                } else {
                    admobAd.createBanner(frameLayoutBanner);
                    admobAd.show_banner_ad(true);
                }

            }
            if (Config.firebaseData.getModeAdsBanner().equals("facebook")) {
                if (Config.firebaseData.isModeAdsNative()) {
                    facebookAd.createNative(frameLayoutBanner);
                    facebookAd.show_native_ad(true);
                } else {
                    // Facebook's non-native case builds a native banner and makes no separate show
                    // call, unlike the AdMob branches.
                    facebookAd.createNativeBanner(frameLayoutBanner);
                }

            }
            if (Config.firebaseData.getModeAdsBanner().equals("appodeal")) {
                if (Config.firebaseData.isModeAdsNative()) {
                    // Appodeal calls show_banner_ad on both the native and the banner path.
                    appodealAd.createNative(frameLayoutBanner);
                    appodealAd.show_banner_ad();
                } else {
                    appodealAd.createBanner(frameLayoutBanner);
                    appodealAd.show_banner_ad();
                }

            }
            if (Config.firebaseData.getModeAdsBanner().equals("unity")) {
                unityAd.createBanner(frameLayoutBanner);
            }
        }
    }

    /**
     * Only the AdMob and Facebook wrappers are told about resume, pause and destroy; the Appodeal,
     * Unity and AdColony wrappers get no lifecycle calls from this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        admobAd.onMainResume();
        facebookAd.onMainResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        admobAd.onMainDestroy();
        facebookAd.onMainDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        admobAd.onMainPause();
        facebookAd.onMainPause();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Reuses the same "intent_rating" launch extra as showDialogRating. The update dialog appears
     * only when that flag is set, remote config is loaded and isUpdateState is true.
     */
    private void checkUpdate() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean intentNoti = bundle.getBoolean("intent_rating", false);
            if (intentNoti && Config.firebaseData != null) {
                if (Config.firebaseData.isUpdateState()) {
                    Utils.showDialogUpdate(StartActivity.this);
                }
            }
        }
    }
}
