package app.core;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the city field from the postcode typed in a Hungarian address, using the postcode list of
 * res/raw/zip_codes.txt ("postcode;city" lines). Other countries' postcodes are left alone.
 */
public class ZipCodeAutoFill {

    public static final String HUNGARY = "HU";

    private final Map<String, String> cities = new HashMap<>();
    private Country country;

    public void attach(EditText zipCode, EditText city, List<String> zipCodes, Activity activity) {
        for (String line : zipCodes) {
            String[] parts = line.split(";", 2);
            if (parts.length == 2) {
                cities.put(parts[0].trim(), parts[1].trim());
            }
        }
        zipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String found = cityOf(s.toString());
                if (found != null) {
                    city.setText(found);
                }
            }
        });
    }

    /** The city of a postcode in the selected country, or null. */
    public String cityOf(String zipCode) {
        if (country != null && !HUNGARY.equals(country.getCode())) {
            return null;
        }
        return cities.get(zipCode.trim());
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
