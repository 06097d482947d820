/*
 * Shows one article's image, title and HTML text taken from intent extras, and wraps leaving the
 * screen in interstitial ads. onCreate builds five ad network wrappers. It then places a banner
 * and preloads interstitials for the networks named in Config.firebaseData. Back presses go
 * through showInterstitialAds(true). If the primary network's ad is ready, the screen finishes and
 * the ad shows. Otherwise dialogLoading waits through AdsManager, and its callback either retries
 * with showInterstitialAds(false) or just finishes. The retry falls to the mix network through
 * showInterTwo. Only the Admob and Facebook wrappers get lifecycle calls.
 */
package com.pridetec.downloadapktips.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hsalf.smileyrating.SmileyRating;
import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.R;
import com.pridetec.downloadapktips.ads.AdColonyAd;
import com.pridetec.downloadapktips.ads.AdmobAd;
import com.pridetec.downloadapktips.ads.AdsManager;
import com.pridetec.downloadapktips.ads.AppodealAd;
import com.pridetec.downloadapktips.ads.FacebookAd;
import com.pridetec.downloadapktips.ads.UnityAd;
import com.pridetec.downloadapktips.utils.Utils;
import com.squareup.picasso.Picasso;

public class DetailsActivity extends AppCompatActivity {

    public static final String TAG = "DetailsActivity";


    TextView mTitle, mDescription, mWritten;
    ImageView mImageTop;

    FrameLayout frameLayoutBanner;
    SmileyRating smileyRating;

    AdmobAd admobAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AppodealAd appodealAd;
    AdColonyAd adColonyAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        //-- Define
        mImageTop = findViewById(R.id.image_top);
        mTitle = findViewById(R.id.text_title);
        mDescription = findViewById(R.id.text_description);
        mWritten = findViewById(R.id.text_article);
        frameLayoutBanner = findViewById(R.id.layoutBannerAd);

        //-- Set Toolbar
        setToolbar();

        //-- Smile Rate
        smileyRating = findViewById(R.id.smile_rating);
        // Both calls preselect the top rating so the face starts on its best state.
        smileyRating.setRating(SmileyRating.Type.GREAT, true);
        smileyRating.setRating(5, true);

        // The selected type is ignored. Any selection starts the rating flow in Utils.Rate_App.
        smileyRating.setSmileySelectedListener(type -> {
            Utils.Rate_App(this);
        });


        //-- Get data from intent
        Bundle extras = getIntent().getExtras();
        // The keys must match those set by the sender. With no extras, the views keep their layout
        // defaults, but the ads are still set up below.
        if (extras != null) {
            Picasso.get()
                    .load(extras.getString("image_url"))
                    .placeholder(R.drawable.progress_animation)
                    .fit()
                    .centerInside()
                    .into(mImageTop);
            mTitle.setText(extras.getString("text_title"));
            // The two-argument Html.fromHtml exists from API 24 (N). Older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mDescription.setText(Html.fromHtml(extras.getString("text_description"), Html.FROM_HTML_MODE_LEGACY));
                mWritten.setText(Html.fromHtml(extras.getString("text_article"), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mDescription.setText(Html.fromHtml(extras.getString("text_description")));
                mWritten.setText(Html.fromHtml(extras.getString("text_article")));
            }
        }

        // The wrappers are created after the views are bound, because createBannerAds places its
        // banner into frameLayoutBanner. They must exist before onResume, which calls into admobAd
        // and facebookAd.
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);

        createBannerAds();
        createInterstitialAds();

    }


    private void setToolbar() {

        ImageView mBtnBack = findViewById(R.id.btn_back);
        LinearLayout mBtnHome = findViewById(R.id.btn_home);
        TextView mTvName = findViewById(R.id.text_name);

        // The toolbar back button takes the same ad path as the system back press.
        mBtnBack.setOnClickListener(view -> {
            showInterstitialAds(true);
        });

        // Home skips any ad. It opens StartActivity and closes this screen.
        mBtnHome.setOnClickListener(view -> {
            Intent intent = new Intent(DetailsActivity.this, StartActivity.class);
            startActivity(intent);
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        showInterstitialAds(true);
    }

    private void back() {
        finish();
    }

    /**
     * Passes every wrapper and Config.timeOfDialogAds (10) to AdsManager. The callback's flag says
     * whether any ad loaded. If true, showInterstitialAds(false) makes one more attempt with no
     * further dialog. If false, the screen just finishes.
     */
    public void dialogLoading() {
        AdsManager runBackground = new AdsManager(
                DetailsActivity.this,
                Config.timeOfDialogAds,
                admobAd,
                appodealAd,
                facebookAd,
                unityAd,
                adColonyAd,
                new AdsManager.Callback() {
                    @Override
                    public void processData(Boolean isLoadedAnyAd) {
                        if (isLoadedAnyAd) {
                            showInterstitialAds(false);
                        } else {
                            back();
                        }
                    }
                }
        );
        runBackground.execute();
    }


    /**
     * A network is preloaded when it is named as either the primary or the mix mode, so at most
     * two networks load. If both modes name the same network, its single branch still creates it
     * only once. A null firebaseData preloads nothing.
     */
    public void createInterstitialAds() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Admob) ||
                    Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Admob)) {
                admobAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Facebook) ||
                    Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Facebook)) {
                facebookAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Appodeal) ||
                    Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Appodeal)) {
                appodealAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Unity) ||
                    Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Unity)) {
                unityAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals(Config.AdColony) ||
                    Config.firebaseData.getModeAdsInterstitialMix().equals(Config.AdColony)) {
                adColonyAd.createInterstitial();
            }
        }
    }


    /**
     * isShowDialog true is the first attempt, which may open the waiting dialog. false is the
     * retry after the wait, which falls back to the mix network instead. Example: primary "admob",
     * mix "facebook", Admob not ready on back leads to dialogLoading. If the callback reports a
     * load and Admob is now ready, the screen finishes and the Admob ad shows. If Admob is still
     * not ready, showInterTwo shows Facebook if Facebook is loaded. The mode strings are
     * dereferenced directly, so FirebaseData must supply non-null values.
     */
    private void showInterstitialAds(boolean isShowDialog) {
        if (isShowDialog) {

            if (Config.firebaseData != null) {
                // A primary mode such as "0" or "vip" is not in the list. The screen finishes, and
                // none of the branches below match it.
                if (!Config.InterstitialNetworks.contains(Config.firebaseData.getModeAdsInterstitial())) {
                    back();
                }

                // The screen is finished first and the ad is shown afterwards. The ad is not
                // waited on before closing.
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Admob)) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        back();
                        admobAd.show_interstitial_ad();
                    } else {
                        // The ad is not ready yet, so the code waits for a load instead of
                        // closing.
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Facebook)) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        back();
                        facebookAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Appodeal)) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        back();
                        appodealAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Unity)) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        back();
                        unityAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.AdColony)) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        back();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
            } else {
                back();
            }
        } else {
            if (Config.firebaseData != null) {
                // This pass tests only "0". A primary value outside the network list matches no
                // branch below, and the screen stays open.
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.NoThing)) {
                    back();
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Admob)) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        back();
                        admobAd.show_interstitial_ad();
                    } else {
                        // The primary network is still not loaded after the wait, so the mix
                        // network is tried.
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Facebook)) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        back();
                        facebookAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Appodeal)) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        back();
                        appodealAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.Unity)) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        back();
                        unityAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals(Config.AdColony)) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        back();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
            } else {
                back();
            }
        }
    }

    /**
     * Called only from the retry pass, after firebaseData was checked for non-null. A mix of "0"
     * finishes the screen. If the mix network's ad is not loaded, nothing happens and the screen
     * stays open.
     */
    private void showInterTwo() {
        if (Config.firebaseData.getModeAdsInterstitialMix().equals(Config.NoThing)) {
            back();
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Admob)) {
            if (admobAd.is_interstitial_ad_loaded()) {
                back();
                admobAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Facebook)) {
            if (facebookAd.is_interstitial_ad_loaded()) {
                back();
                facebookAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Appodeal)) {
            if (appodealAd.is_interstitial_ad_loaded()) {
                back();
                appodealAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals(Config.Unity)) {
            if (unityAd.is_interstitial_ad_loaded()) {
                back();
                unityAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals(Config.AdColony)) {
            if (adColonyAd.is_interstitial_ad_loaded()) {
                back();
                adColonyAd.show_interstitial_ad();
            }
        }
    }


    /**
     * Chooses one banner by getModeAdsBanner. Facebook uses a native banner when isModeAdsNative
     * is true. Unity is created without a separate show call. AdColony and any other value get no
     * banner.
     */
    public void createBannerAds() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsBanner().equals(Config.Admob)) {
                admobAd.createBanner(frameLayoutBanner);
                admobAd.show_banner_ad(true);
            }
            if (Config.firebaseData.getModeAdsBanner().equals(Config.Facebook)) {
                if (Config.firebaseData.isModeAdsNative()) {
                    facebookAd.createNativeBanner(frameLayoutBanner);
                } else {
                    facebookAd.createBanner(frameLayoutBanner);
                    facebookAd.show_banner_ad(true);
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals(Config.Appodeal)) {
                appodealAd.createBanner(frameLayoutBanner);
                appodealAd.show_banner_ad();
            }
            if (Config.firebaseData.getModeAdsBanner().equals(Config.Unity)) {
                unityAd.createBanner(frameLayoutBanner);
            }
        }
    }


    /**
     * Only the Admob and Facebook wrappers receive pause, resume and destroy calls.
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


}
