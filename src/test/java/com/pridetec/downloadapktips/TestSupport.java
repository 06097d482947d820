package com.pridetec.downloadapktips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridetec.downloadapktips.model.FirebaseData;
import com.pridetec.downloadapktips.utils.GetOfflineData;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's statics reset, the JSON host, the bundled config, and the main looper. */
public class TestSupport {

    /**
     * The app's statics outlive a test, so each test starts here: online source, a new host, and
     * no Firebase file.
     */
    public static void reset() throws IOException {
        Config.firebaseData = null;
        Config.onlineOutDataJson = true;
        Config.offlineDataJson = false;
        Config.onlineFirebaseDataJson = false;
        Config.jsonDataUrl = JsonHost.serveDataFile();
        System.clearProperty("firebase.database.file");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The bundled config, loaded by the app's own offline loader. */
    public static FirebaseData loadConfig() {
        // Depends on the offline loader setting Config.firebaseData synchronously. The config is
        // returned so tests can change it.
        new GetOfflineData(RuntimeEnvironment.getApplication()).loadAllData();
        return Config.firebaseData;
    }

    public static void idle(long millis) {
        // Advances the looper's clock and runs tasks due in that span. idle(0) runs only tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for work on other threads (the JSON host, the splash's counter), running the main looper meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean reached = false;
        // At most 400 checks 20 ms apart, about 8 s of real time. The assert fails if none
        // succeeds.
        for (int i = 0; i < 400 && !(reached = done.getAsBoolean()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(reached);
    }

    public static View item(RecyclerView list, int position) {
        // A RecyclerView has no view holders before layout. Positions that don't fit in 1080×4000
        // px give a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
