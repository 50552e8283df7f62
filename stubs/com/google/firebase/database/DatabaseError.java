package com.google.firebase.database;

/**
 * Stand-in for the realtime database (not served): why a read failed.
 */
public final class DatabaseError {
    /**
     * No getter exposes this message, unlike the real class.
     */
    final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
