/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served here: a location in the in-memory tree. Values are stored as Gson writes them; a listener hears of
 * the data on the main thread, after the call, as the real database answers.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference {

    private static final Gson GSON = new Gson();

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    static String[] segments(String path) {
        List<String> parts = new ArrayList<>();
        // A null path counts as empty here, where Firebase's child throws NullPointerException.
        for (String part : (path == null ? "" : path).split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }

    public DatabaseReference child(String pathString) {
        // No key-character check here; Firebase throws on . # $ [ ].
        String[] more = segments(pathString);
        String[] joined = Arrays.copyOf(path, path.length + more.length);
        System.arraycopy(more, 0, joined, path.length, more.length);
        return new DatabaseReference(database, joined);
    }

    private String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /** Replaces the data here with the value as Gson writes it; null removes it. */
    public void setValue(Object value) {
        synchronized (database) {
            // Writing at the root is ignored here, while Firebase replaces the whole database.
            if (path.length == 0) {
                return;
            }
            JsonObject parent = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                JsonElement next = parent.get(path[i]);
                if (next == null || !next.isJsonObject()) {
                    if (value == null) {
                        return;
                    }
                    next = new JsonObject();
                    parent.add(path[i], next);
                }
                parent = next.getAsJsonObject();
            }
            if (value == null) {
                parent.remove(path[path.length - 1]);
            } else {
                parent.add(path[path.length - 1], GSON.toJsonTree(value));
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (database) {
            JsonElement node = database.root;
            for (String part : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            }
            snapshot = new DataSnapshot(getKey(), node == null ? null : node.deepCopy());
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
