package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import hu.garvolio.mobiljegy.network.model.password.ChangePasswordItem;
import hu.garvolio.mobiljegy.network.model.pin.BaseCustomerResponse;
import hu.garvolio.mobiljegy.network.model.pin.PinItem;

/**
 * The forgotten-password steps, each on its own screen: asking for a PIN by user name, checking
 * the PIN, setting the new password. The user name is kept in the preferences (a PIN can be
 * entered later), and the checked PIN, which the back end takes with the new password, in
 * {@link #verifiedPin} between the last two screens.
 */
public class PasswordViewModel extends ViewModel {

    static String verifiedPin;

    private final PreferencesProvider preferences;
    private final CustomerRepositoryFacade customers;

    public PasswordViewModel(PreferencesProvider preferences, CustomerRepositoryFacade customers) {
        this.preferences = preferences;
        this.customers = customers;
    }

    /** The back end sends the user a PIN code by e-mail. */
    public LiveData<Resource<Void>> requestPasswordReset(String userName) {
        return customers.deactivate(userName);
    }

    public void setCustomerNumber(String userName) {
        preferences.setPasswordResetUsername(userName);
    }

    /** The user whose PIN is awaited, or null when no reset was asked for. */
    public String getPinCode() {
        return preferences.getPasswordResetUsername();
    }

    public LiveData<Resource<BaseCustomerResponse>> verifyPinCode(String pin) {
        return Transformations.map(customers.verifyPin(getPinCode(), new PinItem(pin)), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                verifiedPin = pin;
            }
            return resource;
        });
    }

    public LiveData<Resource<Void>> changePassword(String customerNumber, String password) {
        return customers.changePassword(customerNumber, verifiedPin, new ChangePasswordItem(password));
    }

    public void clearCustomerNumber() {
        verifiedPin = null;
    }
}
