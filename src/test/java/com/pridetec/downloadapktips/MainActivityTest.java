/*
 * Exercises MainActivity's article list under Robolectric. It covers loading posts from each data
 * source, reporting malformed JSON, the no-network panel, the toolbar, and opening free and VIP
 * articles under different ad settings. Every test starts from fresh statics and the bundled
 * config. It then changes Config flags or firebaseData fields before building the activity,
 * because the activity reads them during setup. The helpers build the list and wait for its
 * adapter, lay the list out so rows exist, and click a row, returning whatever it started.
 */
package com.pridetec.downloadapktips;

import static com.pridetec.downloadapktips.TestSupport.await;
import static com.pridetec.downloadapktips.TestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridetec.downloadapktips.activity.DetailsActivity;
import com.pridetec.downloadapktips.activity.MainActivity;
import com.pridetec.downloadapktips.activity.StartActivity;
import com.pridetec.downloadapktips.utils.PrefIsShow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters here: reset clears Config.firebaseData and serves the data file, and
     * loadConfig then fills firebaseData again.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.loadConfig();
    }

    /** The article list once its posts are shown. */
    private static RecyclerView listed() throws InterruptedException {
        // await polls up to 400 times at 20 ms, so the adapter has about eight seconds to appear
        // before the test fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null);
        assertEquals(View.GONE, main.findViewById(R.id.progress_loading).getVisibility());
        return list;
    }

    /**
     * The row is laid out and bound first, so the label's visibility reflects the post's VIP
     * state.
     */
    private static boolean vip(RecyclerView list, int position) {
        return item(list, position).findViewById(R.id.text_vip).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns null when the click started nothing, for example when an unlock dialog or an ad wait
     * comes first.
     */
    private static Intent open(RecyclerView list, int position) {
        item(list, position).performClick();
        return shadowOf((MainActivity) list.getContext()).getNextStartedActivity();
    }

    @Test
    public void listsTheServedPostsWithTheirVipMarks() throws Exception {
        RecyclerView list = listed();
        // The served data file holds four posts, and the second and fourth are marked VIP.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("How to install an APK safely",
                ((TextView) item(list, 0).findViewById(R.id.text_title_article)).getText().toString());
        assertFalse(vip(list, 0));
        assertTrue(vip(list, 1));
        assertFalse(vip(list, 2));
        assertTrue(vip(list, 3));
    }

    @Test
    public void eachSourceListsThePosts() throws Exception {
        // Each flag pair switches the loader: first the bundled asset, then the Firebase loader
        // reading the same data file named by the system property.
        Config.onlineOutDataJson = false;
        Config.offlineDataJson = true;
        assertEquals(4, listed().getAdapter().getItemCount());

        Config.offlineDataJson = false;
        Config.onlineFirebaseDataJson = true;
        System.setProperty("firebase.database.file", JsonHost.DATA_FILE);
        RecyclerView list = listed();
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(vip(list, 1));
    }

    @Test
    public void malformedPostsAreReported() throws Exception {
        // A body whose posts member is an empty object fails parsing. The error is shown as a
        // toast, and the list never gets an adapter.
        Config.jsonDataUrl = JsonHost.serve("{\"posts\": {}}".getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
        assertEquals(null, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void aFailedLoadShowsTheNoNetworkPanel() throws Exception {
        // Keeps the host and port but asks for a path the server has no handler for, so the load
        // fails with a 404.
        Config.jsonDataUrl = Config.jsonDataUrl.replace("data.json", "missing.json");
        MainActivity outData = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> outData.findViewById(R.id.progress_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, outData.findViewById(R.id.layout_no_wifi).getVisibility());

        Config.onlineOutDataJson = false;
        Config.onlineFirebaseDataJson = true;
        // Names a file that does not exist. This path is checked after only running due
        // main-looper tasks, without polling as await does.
        System.setProperty("firebase.database.file", "missing.json");
        MainActivity firebase = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(0);
        assertEquals(View.GONE, firebase.findViewById(R.id.progress_loading).getVisibility());
        assertEquals(View.VISIBLE, firebase.findViewById(R.id.layout_no_wifi).getVisibility());
    }

    @Test
    public void offlineOrSwitchedOffShowsTheNoNetworkPanel() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the panel shows at setup and the retry button stays enabled.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.layout_no_wifi).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.recycler_view).getVisibility());
        assertTrue(offline.findViewById(R.id.btn_try_again).isEnabled());

        // Both "all" and "1" as the off-version mode give the panel with the retry button
        // disabled.
        for (String mode : new String[]{"all", "1"}) {
            Config.firebaseData.setModeOffVersion(mode);
            MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(View.VISIBLE, off.findViewById(R.id.layout_no_wifi).getVisibility());
            assertFalse(off.findViewById(R.id.btn_try_again).isEnabled());
        }
    }

    @Test
    public void toolbarGoesBackAndHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_back).performClick();
        assertTrue(main.isFinishing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.findViewById(R.id.btn_home).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    @Test
    public void aFreeArticleOpensItsDetails() throws Exception {
        // Position 2 is a free post. Its title, description, HTML article and image URL travel as
        // extras to DetailsActivity.
        Intent details = open(listed(), 2);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Update apps without losing data", details.getStringExtra("text_title"));
        assertEquals("Install over the old version with the same signature.", details.getStringExtra("text_description"));
        assertTrue(details.getStringExtra("text_article").contains("<b>over</b>"));
        assertEquals("https://images.example/apk/update.png", details.getStringExtra("image_url"));

        // In IronSource interstitial mode, the click opens the details at once.
        Config.firebaseData.setModeAdsInterstitial(Config.IronSource);
        assertEquals(DetailsActivity.class.getName(), open(listed(), 0).getComponent().getClassName());
        Config.firebaseData.setModeAdsInterstitial(Config.Admob);

        // With an empty AdMob unit id the click starts nothing at first, and the details open
        // within 500 ms of looper time.
        Config.firebaseData.setAdmobInterUnitId("");
        RecyclerView waiting = listed();
        assertEquals(null, open(waiting, 0));
        TestSupport.idle(500);
        assertEquals(DetailsActivity.class.getName(), shadowOf((MainActivity) waiting.getContext())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRewardedVideoOfEachNetworkUnlocksAVipArticle() throws Exception {
        // reset and loadConfig run again each round, so every network starts from fresh statics
        // and config.
        for (String network : new String[]{"admob", "appodeal", "unity", "adcolony"}) {
            TestSupport.reset();
            TestSupport.loadConfig().setModeAdsRewardedVideo(network);
            RecyclerView list = listed();
            // The network name is the assertion message, so a failure says which network broke.
            assertEquals(network, null, open(list, 3));
            Dialog dialog = ShadowDialog.getLatestDialog();
            Button unlock = dialog.findViewById(R.id.btn_unlock);
            assertEquals("Watch video to unlock", unlock.getText().toString());
            unlock.performClick();
            assertFalse(dialog.isShowing());
            TestSupport.idle(0);
            // The unlocked position is saved as the string "3". The VIP mark clears both in the
            // current list and in a newly built one.
            assertEquals(network, Collections.singletonList("3"), PrefIsShow.loadArray(list.getContext()));
            assertFalse(network, vip(list, 3));
            assertFalse(vip(listed(), 3));
            // reset does not touch preferences, so they are cleared here to leave position 3
            // locked for the next network.
            PreferenceManager.getDefaultSharedPreferences(list.getContext()).edit().clear().commit();
        }
    }

    @Test
    public void theUnlockButtonWaitsForTheVideoAndCloseDismisses() throws Exception {
        // With an empty rewarded unit id, the unlock button stays "Loading..." and disabled.
        // Closing the dialog dismisses it and saves nothing.
        Config.firebaseData.setAdmobRewardedVideoUnitId("");
        open(listed(), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button unlock = dialog.findViewById(R.id.btn_unlock);
        assertEquals("Loading...", unlock.getText().toString());
        assertFalse(unlock.isEnabled());
        dialog.findViewById(R.id.clear_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PrefIsShow.loadArray(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
