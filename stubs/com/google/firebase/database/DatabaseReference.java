// Stand-in for the Firebase Realtime Database client, not served by Maven Central: a path into the JSON tree;
// listeners get the node on the main thread, read from the database file when they are added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {

    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(file, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            DataSnapshot root;
            try {
                root = new DataSnapshot(file == null ? new JSONObject()
                        : new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            listener.onDataChange(path.isEmpty() ? root : root.child(path));
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
        return listener;
    }
}
