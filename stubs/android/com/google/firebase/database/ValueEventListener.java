/* Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served here: told of the data at a location. */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
