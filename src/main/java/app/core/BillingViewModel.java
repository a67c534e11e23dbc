package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The billing-information step of the sign-up: the country and postcode lists of the form, and
 * sending the finished RegistrationItem (a new customer), or the billing data of a signed-in
 * customer who has none yet (quick registration).
 */
public class BillingViewModel extends RegistrationViewModel {

    private final PreferencesProvider preferences;

    public BillingViewModel(PreferencesProvider preferences, CustomerRepositoryFacade customers,
                            MutableLiveData<RegistrationItem> draft) {
        super(customers, draft);
        this.preferences = preferences;
    }

    /** The countries of res/raw/country_code.json, in file order. */
    public LiveData<List<Country>> loadCountries(InputStream json) {
        MutableLiveData<List<Country>> countries = new MutableLiveData<>();
        try (Reader reader = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            countries.setValue(new Gson().fromJson(reader, new TypeToken<List<Country>>() {
            }.getType()));
        } catch (IOException e) {
            countries.setValue(new ArrayList<>());
        }
        return countries;
    }

    /** The "postcode;city" lines of res/raw/zip_codes.txt. */
    public LiveData<List<String>> parseZipCodes(InputStream text) {
        MutableLiveData<List<String>> zipCodes = new MutableLiveData<>();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(text, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            lines.clear();
        }
        zipCodes.setValue(lines);
        return zipCodes;
    }

    /** Registers the new customer; the back end then sends the activation e-mail. */
    public LiveData<Resource<RegistrationItem>> register() {
        return customers.register(getRegistrationItem());
    }

    /** Sends the signed-in customer's billing data (the form's item under the user's name). */
    public LiveData<Resource<RegistrationItem>> quickRegister() {
        RegistrationItem item = getRegistrationItem();
        UserData user = preferences.getUserData();
        if (item.getUserName() == null && user != null) {
            item.setUserName(user.getUsername());
        }
        return customers.createRegistration(item);
    }

    /**
     * The session token that the back end answers once a quick registration is complete. No call
     * of the back end answers it yet, so this reports that as an error.
     */
    public LiveData<Resource<String>> completeQuickRegistration() {
        MutableLiveData<Resource<String>> answer = new MutableLiveData<>();
        answer.setValue(Resource.error(new UnsupportedOperationException("The back end does not finish a quick registration")));
        return answer;
    }
}
