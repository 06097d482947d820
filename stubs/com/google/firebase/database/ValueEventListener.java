// Stand-in for the Firebase Realtime Database client, not served by Maven Central: receives a node's data.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
