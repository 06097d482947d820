/*
 * Walks the app from its launcher entry through every screen it opens, under Robolectric and
 * against a JSON server on the loopback interface, printing each screen's visible text and any
 * dialog still showing. launch() resolves the launcher activity, builds it, and then polls the
 * main looper until that activity starts another one. It then prints the screen and repeats with
 * the started intent. The run ends when a screen starts nothing within about ten seconds, or when
 * StartActivity is reached. print() does the text dump as a depth-first walk of the view tree.
 */
package com.pridetec.downloadapktips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridetec.downloadapktips.activity.StartActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, with Robolectric as its host: launches the MAIN/LAUNCHER activity as a phone's launcher does,
 * against the JSON host on 127.0.0.1, and prints each screen reached until the start screen is up.
 * Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Config.jsonDataUrl is a static that the app's loaders read, so it must be set before the
        // first activity is built.
        Config.jsonDataUrl = JsonHost.serveDataFile();
        System.out.println("JSON host: " + Config.jsonDataUrl);
        // Registered before any activity exists, because Picasso takes its context from this
        // provider.
        Robolectric.setupContentProvider(PicassoProvider.class);

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if no MAIN/LAUNCHER activity is declared for this package; if several
        // match, the first is taken.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            // Sleeps 50 ms per round for at most 10000 ms (200 rounds), so background loads can
            // finish, then idles the main looper so their posted results run. For StartActivity
            // the condition fails at once, so next stays null and the run stops after printing
            // that screen.
            for (int waited = 0; next == null && waited < 10000 && !(activity instanceof StartActivity); waited += 50) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // A last idle runs anything posted during the final round before the text is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // The shown-dialogs list keeps dismissed dialogs too, hence the isShowing filter.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("-- dialog");
                    print(dialog.getWindow().getDecorView());
                }
            }
            intent = next;
        }
    }

    /**
     * Returning on a non-VISIBLE view skips its whole subtree. Buttons are TextViews, so their
     * labels print as well.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
