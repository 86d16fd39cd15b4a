// Stand-in for Leku's LocationPickerActivity. There is no map or geocoding service here: the
// screen shows the starting latitude and longitude in two fields to edit, and returns them in the
// "latitude" and "longitude" extras (as doubles) like the real picker.
package com.adevinta.leku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LocationPickerActivity extends Activity {

    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String BACK_PRESSED_RETURN_OK = "back_pressed_return_ok";

    private EditText latitudeField;
    private EditText longitudeField;

    /**
     * Only the start location and the back-press choice change this screen; the other options
     * are for the map, search and address views it doesn't have.
     */
    public static class Builder {
        private Double latitude;
        private Double longitude;
        private boolean returnOkOnBackPressed;

        public Builder withLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public Builder withGeolocApiKey(String apiKey) {
            return this;
        }

        public Builder withSearchZone(String searchZone) {
            return this;
        }

        public Builder withDefaultLocaleSearchZone() {
            return this;
        }

        public Builder shouldReturnOkOnBackPressed() {
            returnOkOnBackPressed = true;
            return this;
        }

        public Builder withStreetHidden() {
            return this;
        }

        public Builder withCityHidden() {
            return this;
        }

        public Builder withZipCodeHidden() {
            return this;
        }

        public Builder withSatelliteViewHidden() {
            return this;
        }

        public Builder withGoogleTimeZoneEnabled() {
            return this;
        }

        public Builder withVoiceSearchHidden() {
            return this;
        }

        public Builder withUnnamedRoadHidden() {
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, LocationPickerActivity.class);
            if (latitude != null) intent.putExtra(LATITUDE, latitude).putExtra(LONGITUDE, longitude);
            return intent.putExtra(BACK_PRESSED_RETURN_OK, returnOkOnBackPressed);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        latitudeField = coordinateField(LATITUDE);
        longitudeField = coordinateField(LONGITUDE);
        root.addView(latitudeField);
        root.addView(longitudeField);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> returnLocation());
        root.addView(done);
        setContentView(root);
    }

    private EditText coordinateField(String name) {
        EditText field = new EditText(this);
        field.setHint(name);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        if (getIntent().hasExtra(name)) field.setText(String.valueOf(getIntent().getDoubleExtra(name, 0.0)));
        return field;
    }

    /** Returns false, leaving the screen open, while a field holds no number. */
    private boolean returnLocation() {
        try {
            double latitude = Double.parseDouble(latitudeField.getText().toString().trim());
            double longitude = Double.parseDouble(longitudeField.getText().toString().trim());
            setResult(RESULT_OK, new Intent().putExtra(LATITUDE, latitude).putExtra(LONGITUDE, longitude));
            finish();
            return true;
        } catch (NumberFormatException e) {
            latitudeField.setError(LATITUDE + ", " + LONGITUDE + "?");
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra(BACK_PRESSED_RETURN_OK, false) || !returnLocation()) {
            super.onBackPressed();
        }
    }
}
