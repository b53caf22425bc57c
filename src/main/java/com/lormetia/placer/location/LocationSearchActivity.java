package com.lormetia.placer.location;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lormetia.escan.R;

/**
 * The place picker that Placer starts. The user types the address and the position (prefilled
 * from the caller's "lat", "lng" and "area" extras) and confirms; the result carries "address"
 * and the boxed doubles "Lat" and "Lng". Leaving without confirming returns no data.
 */
public class LocationSearchActivity extends AppCompatActivity {

    private EditText edtAddress;
    private EditText edtLat;
    private EditText edtLng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.placer_activity_location_search);

        edtAddress = findViewById(R.id.placer_edt_address);
        edtLat = findViewById(R.id.placer_edt_lat);
        edtLng = findViewById(R.id.placer_edt_lng);
        Button btnConfirm = findViewById(R.id.placer_btn_confirm);

        // The caller sends lat and lng as strings, and area as "area, city country".
        Intent intent = getIntent();
        if (intent.getStringExtra("area") != null) {
            edtAddress.setText(intent.getStringExtra("area"));
        }
        if (intent.getStringExtra("lat") != null) {
            edtLat.setText(intent.getStringExtra("lat"));
        }
        if (intent.getStringExtra("lng") != null) {
            edtLng.setText(intent.getStringExtra("lng"));
        }

        btnConfirm.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String address = edtAddress.getText().toString().trim();
        if (address.isEmpty()) {
            edtAddress.setError(getString(R.string.placer_err_empty_address));
            return;
        }
        Double lat = parseCoordinate(edtLat, 90);
        Double lng = parseCoordinate(edtLng, 180);
        if (lat == null || lng == null) {
            return;
        }

        Intent result = new Intent();
        result.putExtra("address", address);
        result.putExtra("Lat", (double) lat);
        result.putExtra("Lng", (double) lng);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * A number within +/- limit, or null with the field marked.
     */
    @Nullable
    private Double parseCoordinate(EditText field, double limit) {
        try {
            double value = Double.parseDouble(field.getText().toString().trim());
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException ignored) {
        }
        field.setError(getString(R.string.placer_err_invalid_coordinate));
        return null;
    }
}
