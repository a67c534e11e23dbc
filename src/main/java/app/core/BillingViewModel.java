package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegFinishItem;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegItem;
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
    private QuickRegFinishItem quickRegistration;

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

    /**
     * Quick registration, step one: signs the user up (or finds the signed-in customer who has no
     * billing data yet) under the form's user name and password. The answer is kept for step two.
     */
    public LiveData<Resource<QuickRegFinishItem>> quickRegister() {
        RegistrationItem item = getRegistrationItem();
        UserData user = preferences.getUserData();
        if (item.getUserName() == null && user != null) {
            item.setUserName(user.getUsername());
        }
        QuickRegItem signUp = new QuickRegItem();
        signUp.setUserName(item.getUserName());
        signUp.setPassword(item.getPassword());
        signUp.setEmail(item.getEmail());
        signUp.setPhone(item.getPhoneNumber());
        signUp.setLanguage(item.getLanguage());
        signUp.setStatement(item.getStatement());
        return Transformations.map(customers.quickRegistration(signUp), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                quickRegistration = resource.getData();
            }
            return resource;
        });
    }

    /** Quick registration, step two: the billing data; the answer is the session's token (JWT). */
    public LiveData<Resource<String>> completeQuickRegistration() {
        RegistrationItem item = getRegistrationItem();
        QuickRegFinishItem finish = quickRegistration;
        finish.setUserName(item.getUserName());
        finish.setPassword(item.getPassword());
        finish.setCustomerName(item.getCustomerName());
        finish.setCorporation(item.isCorporation());
        finish.setLanguage(item.getLanguage());
        finish.setFrontEndURL(item.getFrontEndURL());
        if (item.getPhoneNumber() != null) {
            finish.setPhoneNumber(item.getPhoneNumber());
        }
        finish.setDefaultBillingAddress(item.getDefaultBillingAddress());
        finish.setDefaultPostAddress(item.getDefaultPostAddress());
        return customers.completeQuickRegistration(finish);
    }
}
