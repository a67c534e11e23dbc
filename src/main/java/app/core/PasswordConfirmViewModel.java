package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;

/**
 * Checks the signed-in user's password again before a payment: the back end's sign-in with the
 * stored user name answers SUCCESS for the right password and refuses a wrong one.
 */
public class PasswordConfirmViewModel extends BaseViewModel {

    /** The back end's sign-in (CustomerRepositoryFacade::login). */
    public interface Login {
        LiveData<Resource<CustomerItem>> login(String username, String password, String clientId);
    }

    public final PreferencesProvider preferences;
    public final Login login;

    public PasswordConfirmViewModel(PreferencesProvider preferences, Login login) {
        this.preferences = preferences;
        this.login = login;
    }

    public LiveData<Resource<CustomerItem>> checkPassword(String password) {
        UserData user = preferences.getUserData();
        return login.login(user == null ? null : user.getUsername(), password, preferences.getSessionId());
    }
}
