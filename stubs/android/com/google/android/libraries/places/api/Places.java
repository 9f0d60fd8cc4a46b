/* Stand-in for Places SDK for Android (com.google.android.libraries.places:places), which is not served here. Places is a server that cannot be had here: this keeps only whether initialize() was called. */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        // Ignores context and key; the real SDK uses the key for requests.
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
