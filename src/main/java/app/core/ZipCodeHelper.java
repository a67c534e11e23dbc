package app.core;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

/**
 * Fills the city field from the zip-code list when a known zip code of the selected country
 * (Hungary until one is chosen) is typed.
 */
public class ZipCodeHelper {

    /** One line of the zip-code list: country code, zip code, city. */
    public static class ZipCode {
        public final String country;
        public final String zip;
        public final String city;

        public ZipCode(String country, String zip, String city) {
            this.country = country;
            this.zip = zip;
            this.city = city;
        }
    }

    private String countryCode = "HU";

    public void setCountry(Country country) {
        countryCode = country == null ? null : country.getCode();
    }

    public void fill(EditText zipField, EditText cityField, List<ZipCode> zipCodes, Activity activity) {
        zipField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String zip = s.toString().trim();
                for (ZipCode code : zipCodes) {
                    if (code.zip.equals(zip) && code.country.equals(countryCode)) {
                        cityField.setText(code.city);
                        return;
                    }
                }
            }
        });
    }
}
