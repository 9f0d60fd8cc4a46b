/* Stand-in for Places SDK for Android (com.google.android.libraries.places:places), which is not served here: how the search screen is shown. */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * Real SDK also has OVERLAY.
     */
    FULLSCREEN
}
