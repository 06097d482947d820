/*
 * Covers SplashActivity under Robolectric. It must show the version and an animation, load the
 * config from the source the Config flags select, and then open StartActivity with the rating
 * extra. Malformed config from the URL loader must be reported by toast, and malformed config from
 * either the URL or the Firebase loader must leave Config.firebaseData null. The splash's counter
 * and the URL load run off the main thread, so those tests poll with await. The offline and
 * Firebase paths are checked after setup or a single idle.
 */
package com.pridetec.downloadapktips;

import static com.pridetec.downloadapktips.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pridetec.downloadapktips.activity.SplashActivity;
import com.pridetec.downloadapktips.activity.StartActivity;
import com.pridetec.downloadapktips.utils.GetFirebaseData;
import com.pridetec.downloadapktips.utils.GetOutData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Holds the intent that the await lambda finds, so the later assertions can read it.
     */
    private final Intent[] next = new Intent[1];

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void splashLoadsTheConfigThenOpensTheStartScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("V: 1.0", ((TextView) splash.findViewById(R.id.text_v)).getText().toString());
        assertNotNull(splash.findViewById(R.id.app_name).getAnimation());

        // By the time the next screen starts, the splash's counter text has reached "-- 100 --".
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra(SplashActivity.INTENT_RATING, false));
        assertEquals("-- 100 --", ((TextView) splash.findViewById(R.id.loading)).getText().toString());
        assertEquals("admob", Config.firebaseData.getModeAdsBanner());
        assertEquals("facebook-interstitial", Config.firebaseData.getFacebookInterUnitId());
    }

    @Test
    public void theFlagsPickTheSource() throws Exception {
        // The assertion comes straight after setup, so the offline load must finish inside setup.
        Config.onlineOutDataJson = false;
        Config.offlineDataJson = true;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("appodeal-app-key", Config.firebaseData.getAppodealAppKey());

        // Cleared so the Firebase assertions can only pass if that loader sets the config itself.
        Config.firebaseData = null;
        Config.offlineDataJson = false;
        Config.onlineFirebaseDataJson = true;
        System.setProperty("firebase.database.file", JsonHost.DATA_FILE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.idle(0);
        assertEquals("rate", Config.firebaseData.getModeButtonAdsAction());
        assertEquals("0", Config.firebaseData.getModeOffVersion());
    }

    @Test
    public void malformedConfigIsReportedAndNotLoaded() throws Exception {
        // A config object holding only mode_ads_banner fails parsing. reset left firebaseData
        // null, and it must stay null.
        Config.jsonDataUrl = JsonHost.serve("{\"config\": {\"mode_ads_banner\": \"admob\"}}".getBytes(StandardCharsets.UTF_8));
        new GetOutData(RuntimeEnvironment.getApplication()).loadAllData();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
        assertNull(Config.firebaseData);

        // A temp file with truncated JSON makes the Firebase loader fail parsing as well.
        File broken = File.createTempFile("firebase", ".json");
        Files.write(broken.toPath(), "{\"config\": ".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", broken.getPath());
        new GetFirebaseData(RuntimeEnvironment.getApplication()).loadAllData();
        TestSupport.idle(0);
        assertNull(Config.firebaseData);
    }
}
