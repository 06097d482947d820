// Stand-in for the Firebase Realtime Database client, not served by Maven Central. The database is the JSON file
// that the system property firebase.database.file names; with none set, the database is empty.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.file"), "");
    }
}
