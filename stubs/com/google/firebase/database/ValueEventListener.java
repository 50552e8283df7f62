package com.google.firebase.database;

/**
 * Stand-in for the realtime database (not served): a value listener. onDataChange takes each
 * snapshot, onCancelled an error.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
