/*
 * Stand-in for Places SDK for Android (com.google.android.libraries.places:places), which is not served here. The place search is a server that cannot be had here: the intent opens
 * AutocompleteActivity, which locates what the user types with the device's Geocoder; the getters read
 * what its result carries (the place's coordinates, or the Status of a search that found nothing).
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    static final String EXTRA_PLACE_LAT_LNG = "places/place_lat_lng";
    static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place((LatLng) intent.getParcelableExtra(EXTRA_PLACE_LAT_LNG));
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.ERROR, "No status in the result.");
    }

    public static class IntentBuilder {
        /**
         * Mode and fields are ignored here; the real builder passes them to the search screen,
         * which returns only the fields asked for.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
