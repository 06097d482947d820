/*
 * Keeps an append-only list of strings in the default SharedPreferences. A counter key,
 * Status_size, holds the count, and each entry is stored under Status_0, Status_1 and so on.
 * saveArray appends one entry, and loadArray returns them all in insertion order.
 */
package com.pridetec.downloadapktips.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class PrefIsShow {

    public static boolean saveArray(Context c, String array) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        // Example: with Status_size at 2, this writes the string to Status_2 and raises the count
        // to 3. Equal strings are stored again as separate entries.
        int size = prefs.getInt("Status_size", 0);
        editor.putInt("Status_size", size + 1);
        editor.remove("Status_" + size);
        editor.putString("Status_" + size, array);
        // Both the new count and the new entry go into this one commit, which writes synchronously
        // and returns whether the write succeeded.
        return editor.commit();
    }

    public static List<String> loadArray(Context c) {
        List<String> mDbArray = new ArrayList<String>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        mDbArray.clear();
        // Reads indices 0 to Status_size - 1. An index with no stored string adds null, and with
        // no saved count the list comes back empty.
        int size = prefs.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            String array = prefs.getString("Status_" + i, null);
            mDbArray.add(array);
        }
        return mDbArray;
    }

}
