/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served here: one database per process, held in memory as a JSON tree that the app's own writes fill
 * (a fresh process starts empty). Nothing is sent to or read from a server.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final JsonObject root = new JsonObject();

    private FirebaseDatabase() {
    }

    /**
     * Needs no initialized FirebaseApp here, unlike Firebase, whose getInstance then throws.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.segments(path));
    }
}
