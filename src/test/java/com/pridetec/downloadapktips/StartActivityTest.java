/*
 * Covers StartActivity under Robolectric: where each button leads, and the interstitial rules
 * before MainActivity opens. It also checks that update and rating dialogs appear only with the
 * splash's rating extra, and that each banner network adds one ad view. Tests change firebaseData
 * fields after loadConfig and build a fresh screen each time, because the screen reads them at
 * setup. start() mirrors the splash's launch, and click() and target() turn a button press into
 * one comparable string.
 */
package com.pridetec.downloadapktips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridetec.downloadapktips.activity.MainActivity;
import com.pridetec.downloadapktips.activity.PrivacyPolicyActivity;
import com.pridetec.downloadapktips.activity.SplashActivity;
import com.pridetec.downloadapktips.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The store page that rate, default more and the update dialog must open.
     */
    private static final String STORE_PAGE = "market://details?id=com.pridetec.downloadapktips";

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * fromSplash adds the same extra that SplashActivity sends. idle(0) then runs tasks posted
     * during setup, such as dialogs and ad loads.
     */
    private StartActivity start(boolean fromSplash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        if (fromSplash) {
            intent.putExtra(SplashActivity.INTENT_RATING, true);
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        TestSupport.idle(0);
        return start;
    }

    private static Intent click(StartActivity start, int id) {
        start.findViewById(id).performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Explicit intents are compared by class name and view intents by data URI, so one assertion
     * form covers both.
     */
    private static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void buttonsOpenWhatTheySay() {
        TestSupport.loadConfig();
        StartActivity start = start(false);
        assertEquals(MainActivity.class.getName(), target(click(start, R.id.btn_start)));
        assertEquals(STORE_PAGE, target(click(start, R.id.btn_rate)));
        // Share starts a chooser, and the ACTION_SEND intent it wraps sits in EXTRA_INTENT.
        Intent share = click(start, R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Check out this app: https://play.google.com/store/apps/details?id=com.pridetec.downloadapktips",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(PrivacyPolicyActivity.class.getName(), target(click(start, R.id.btn_privacy)));
    }

    @Test
    public void moreFollowsItsMode() {
        TestSupport.loadConfig();
        // The default mode opens the store page, a URL mode opens that URL, and "0" opens nothing
        // and disables the button.
        assertEquals(STORE_PAGE, target(click(start(false), R.id.btn_more)));

        Config.firebaseData.setModeButtonAdsAction("https://apps.example/more");
        assertEquals("https://apps.example/more", target(click(start(false), R.id.btn_more)));

        Config.firebaseData.setModeButtonAdsAction("0");
        StartActivity start = start(false);
        assertNull(click(start, R.id.btn_more));
        assertFalse(start.findViewById(R.id.btn_more).isEnabled());
    }

    @Test
    public void startGoesThroughTheInterstitialRules() {
        // With no config loaded, with mode "0" and with IronSource, start opens MainActivity
        // directly.
        assertEquals(MainActivity.class.getName(), target(click(start(false), R.id.btn_start)));

        TestSupport.loadConfig().setModeAdsInterstitial("0");
        assertEquals(MainActivity.class.getName(), target(click(start(false), R.id.btn_start)));
        Config.firebaseData.setModeAdsInterstitial(Config.IronSource);
        assertEquals(MainActivity.class.getName(), target(click(start(false), R.id.btn_start)));

        // Unity with an empty unit id falls back to the AdColony mix. A wait dialog shows, and
        // within 500 ms it closes and MainActivity starts.
        Config.firebaseData.setModeAdsInterstitial("unity");
        Config.firebaseData.setUnityAdInterUnitId("");
        Config.firebaseData.setModeAdsInterstitialMix("adcolony");
        StartActivity mix = start(false);
        assertNull(click(mix, R.id.btn_start));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        TestSupport.idle(500);
        assertFalse(wait.isShowing());
        assertEquals(MainActivity.class.getName(), target(shadowOf(mix).getNextStartedActivity()));

        // The Appodeal mix with an empty key starts nothing until timeOfDialogAds seconds have
        // passed: nothing at that time minus one second, and MainActivity by plus one.
        Config.firebaseData.setModeAdsInterstitialMix("appodeal");
        Config.firebaseData.setAppodealAppKey("");
        StartActivity none = start(false);
        assertNull(click(none, R.id.btn_start));
        TestSupport.idle(Config.timeOfDialogAds * 1000L - 1000);
        assertNull(shadowOf(none).getNextStartedActivity());
        TestSupport.idle(2000);
        assertEquals(MainActivity.class.getName(), target(shadowOf(none).getNextStartedActivity()));
    }

    @Test
    public void updateAndRatingDialogsShowOnlyFromTheSplash() {
        // With an update available, a plain start shows no dialog, while a start from the splash
        // shows two, the first titled "New version available".
        TestSupport.loadConfig().setUpdateState(true);
        start(false);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        StartActivity fromSplash = start(true);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        Dialog update = ShadowDialog.getShownDialogs().get(0);
        assertEquals("New version available", ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // button1 is the alert's positive button, and pressing it opens the store page.
        update.findViewById(android.R.id.button1).performClick();
        TestSupport.idle(0);
        assertEquals(STORE_PAGE, target(shadowOf(fromSplash).getNextStartedActivity()));

        // Shown dialogs are not cleared within a test, so a count still at 2 means this start
        // added none.
        Config.firebaseData.setUpdateState(false);
        start(true);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachNetworkPutsItsAdInTheBanner() {
        TestSupport.loadConfig();
        // Four networks times two native settings gives eight screens, and each must put exactly
        // one view in the banner layout.
        for (String network : new String[]{"admob", "facebook", "appodeal", "unity"}) {
            for (boolean nativeAd : new boolean[]{false, true}) {
                Config.firebaseData.setModeAdsBanner(network);
                Config.firebaseData.setModeAdsNative(nativeAd);
                ViewGroup banner = start(false).findViewById(R.id.layoutBannerAd);
                assertEquals(network + " native " + nativeAd, 1, banner.getChildCount());
            }
        }
    }
}
