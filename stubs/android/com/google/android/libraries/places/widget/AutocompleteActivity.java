/*
 * Stand-in for Places SDK for Android (com.google.android.libraries.places:places), which is not served here. The place search is a server that cannot be had here, so this screen
 * is a plain search field: the place it answers is what the user typed, located by the device's Geocoder (RESULT_OK with its
 * coordinates), or RESULT_ERROR with a Status when the Geocoder finds nothing; back answers RESULT_CANCELED.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Search a place");
        query = new EditText(this);
        query.setHint("Search a place");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        Button button = new Button(this);
        button.setText("Search");
        button.setOnClickListener(v -> search());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query);
        layout.addView(button);
        setContentView(layout);
    }

    private void search() {
        String text = query.getText().toString().trim();
        List<Address> found = null;
        try {
            // Takes only the first Geocoder match, where the real screen lists suggestions for the
            // user to pick.
            if (!text.isEmpty()) found = new Geocoder(this).getFromLocationName(text, 1);
        } catch (IOException e) {
            found = null;
        }
        if (found == null || found.isEmpty()) {
            Status status = new Status(CommonStatusCodes.ERROR, "No place found for \"" + text + "\".");
            setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        } else {
            LatLng latLng = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE_LAT_LNG, latLng));
        }
        finish();
    }
}
