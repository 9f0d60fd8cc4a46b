/* Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served here: why a read was cancelled. */
package com.google.firebase.database;

public class DatabaseError {

    /**
     * Firebase's error also carries a code.
     */
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
