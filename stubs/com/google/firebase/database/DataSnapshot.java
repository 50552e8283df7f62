package com.google.firebase.database;

import org.json.JSONObject;

/**
 * Stand-in for the realtime database (not served): a snapshot of the value at a path, as parsed
 * JSON. child(String) is a child, getValue() the value itself (null where there is none).
 */
public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String child) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    /**
     * Returns org.json values here, not the real Maps, Lists and Longs.
     */
    public Object getValue() {
        return value;
    }
}
