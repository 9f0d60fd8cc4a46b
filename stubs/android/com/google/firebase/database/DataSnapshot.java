/* Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served here: a copy of the data at one location, read into a model class by Gson. */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /** The data as an instance of the class, or null when the location holds nothing. */
    public <T> T getValue(Class<T> valueType) {
        // Gson fills fields directly; Firebase's own mapper goes through setters and honours
        // @PropertyName.
        return value == null ? null : GSON.fromJson(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
