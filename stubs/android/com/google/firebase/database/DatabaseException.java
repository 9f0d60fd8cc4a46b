/* Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served here: a database failure as an exception. */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
