/* Stand-in for Places SDK for Android (com.google.android.libraries.places:places), which is not served here: a place, with the fields the app asks for. */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    /**
     * Only two of the real SDK's many fields.
     */
    public enum Field {
        ID, LAT_LNG
    }

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
