package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import hu.garvolio.mobiljegy.network.model.customeruser.CustomerUserItem;
import hu.garvolio.mobiljegy.network.model.password.ChangePasswordItem;

/**
 * The password-policy screen: a signed-in user whose password breaks the policy sets a new one
 * (then the policy counts as accepted), or logs out.
 */
public class PasswordPolicyViewModel extends ViewModel {

    private final PreferencesProvider preferences;
    private final CustomerRepositoryFacade customers;
    private CustomerUserItem user;

    public PasswordPolicyViewModel(PreferencesProvider preferences, CustomerRepositoryFacade customers) {
        this.preferences = preferences;
        this.customers = customers;
    }

    /** The signed-in user whose password is to change. */
    public LiveData<Resource<CustomerUserItem>> getPolicy() {
        return customers.getCustomerUser();
    }

    public void setPolicy(CustomerUserItem user) {
        this.user = user;
    }

    public LiveData<Resource<Void>> savePassword(String password) {
        String userName = user != null ? user.getUserName() : preferences.getUserData().getUsername();
        return Transformations.map(customers.changePassword(preferences.getUserData().getCustomerId(), userName,
                new ChangePasswordItem(password)), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                preferences.setCorrectPassword(true);
            }
            return resource;
        });
    }

    public void logout() {
        preferences.clearSession();
    }
}
