/*
 * Static helpers for activities: opening the app's store page, sharing a store link, a one-time
 * rating dialog, a remotely worded update dialog, a connectivity check and reading a text asset.
 * The rating flag lives in the default SharedPreferences under one key. showDialogRating writes it
 * and isShowingDialogRating reads it, so a caller can check the flag to show the dialog only once.
 */
package com.pridetec.downloadapktips.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    private static final String PREF_DIALOG_RATING = "dialog_rating_shown";

    public static void Rate_App(Activity activity) {
        try {
            // The market scheme opens the Play Store app. When no app handles it,
            // ActivityNotFoundException falls back to the web page from storeLink.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // This second startActivity is outside the try, so it throws if nothing can open the
            // web link either.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
        }
    }

    public static void share_app(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is appended directly after share_text, so that string must supply its own
        // trailing space or separator.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + storeLink(activity));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
    }

    private static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static boolean isShowingDialogRating(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_DIALOG_RATING, false);
    }

    public static void showDialogRating(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> Rate_App(activity))
                .setNegativeButton(R.string.later, null)
                .show();
        // The flag is written as soon as the dialog is shown, so pressing Later or dismissing it
        // still counts as shown.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean(PREF_DIALOG_RATING, true).apply();
    }

    public static void showDialogUpdate(Activity activity) {
        // When isUpdateClosed is false, the back key and taps outside cannot dismiss the dialog,
        // and the only way out is the update button.
        new AlertDialog.Builder(activity)
                .setTitle(Config.firebaseData.getUpdateTitle())
                .setMessage(Config.firebaseData.getUpdateMsg())
                .setCancelable(Config.firebaseData.isUpdateClosed())
                .setPositiveButton(R.string.update_now, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(Config.firebaseData.getUpdateAction()))))
                .show();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which reads as
        // offline; a connected network may still lack internet access.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Decodes the whole asset as UTF-8 and returns null if it is missing or unreadable;
     * try-with-resources closes the stream in both cases.
     */
    public static String readJsonFromAssets(Context context, String fileName) {
        try (InputStream input = context.getAssets().open(fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream. Only the bytes read in each pass are
            // written, so a last chunk of 100 of the 8192 bytes adds just 100.
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            return output.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
