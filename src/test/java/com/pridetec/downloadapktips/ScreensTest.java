/*
 * Covers the details screen and the privacy policy screen under Robolectric. The details screen
 * must render its HTML extras as plain text, show an image and one banner child, link a smiley
 * click to the store page and go home. Its back action must follow the interstitial rules. setUp
 * only resets the statics; each test loads the config itself, so one case runs with
 * Config.firebaseData still null.
 */
package com.pridetec.downloadapktips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridetec.downloadapktips.activity.DetailsActivity;
import com.pridetec.downloadapktips.activity.PrivacyPolicyActivity;
import com.pridetec.downloadapktips.activity.StartActivity;
import com.pridetec.downloadapktips.utils.PrivacyPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The details screen and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * The extras carry HTML markup, so the assertions show that tags are stripped when displayed.
     */
    private DetailsActivity details() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("text_title", "How to install an APK safely")
                .putExtra("text_description", "Allow <b>trusted</b> sources.")
                .putExtra("text_article", "<p>Open <i>Settings</i>.</p>")
                .putExtra("image_url", "https://images.example/apk/install.png");
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /**
     * Trimmed because HTML paragraphs render with trailing line breaks.
     */
    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void detailsShowTheArticleAndRate() {
        TestSupport.loadConfig();
        DetailsActivity details = details();
        assertEquals("How to install an APK safely", text(details, R.id.text_title));
        assertEquals("Allow trusted sources.", text(details, R.id.text_description));
        assertEquals("Open Settings.", text(details, R.id.text_article));
        assertNotNull(((ImageView) details.findViewById(R.id.image_top)).getDrawable());
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.layoutBannerAd)).getChildCount());

        ViewGroup smileys = details.findViewById(R.id.smile_rating);
        // Before any tap, the fifth smiley is at full opacity; tapping the second one opens the
        // store page.
        assertEquals(1f, smileys.getChildAt(4).getAlpha(), 0f);
        smileys.getChildAt(1).performClick();
        Intent rate = shadowOf(details).getNextStartedActivity();
        assertEquals("market://details?id=com.pridetec.downloadapktips", rate.getDataString());

        details.findViewById(R.id.btn_home).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesThroughTheInterstitialRules() {
        // With no config loaded, back finishes at once.
        DetailsActivity noConfig = details();
        noConfig.onBackPressed();
        assertTrue(noConfig.isFinishing());

        TestSupport.loadConfig();
        DetailsActivity loaded = details();
        // idle(0) runs tasks posted during setup before back is pressed.
        TestSupport.idle(0);
        loaded.findViewById(R.id.btn_back).performClick();
        assertTrue(loaded.isFinishing());

        // An empty AdMob unit with mix "0" makes back wait. It has not finished at timeOfDialogAds
        // seconds minus one, and has finished by plus one: the two idles total that time in
        // milliseconds plus 1000.
        Config.firebaseData.setAdmobInterUnitId("");
        Config.firebaseData.setModeAdsInterstitialMix("0");
        DetailsActivity waiting = details();
        TestSupport.idle(0);
        waiting.onBackPressed();
        TestSupport.idle(Config.timeOfDialogAds * 1000L - 1000);
        assertFalse(waiting.isFinishing());
        TestSupport.idle(2000);
        assertTrue(waiting.isFinishing());

        // In IronSource mode, back finishes at once.
        Config.firebaseData.setModeAdsInterstitial(Config.IronSource);
        DetailsActivity unsupported = details();
        unsupported.onBackPressed();
        assertTrue(unsupported.isFinishing());
    }

    @Test
    public void privacyPolicyShowsThePolicyAndCloses() {
        // The shown text must equal PrivacyPolicy.get() exactly, and the close button finishes the
        // screen.
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(PrivacyPolicy.get(), ((TextView) privacy.findViewById(R.id.msg_privacy_policy)).getText().toString());
        privacy.findViewById(R.id.btn_close).performClick();
        assertTrue(privacy.isFinishing());
    }
}
