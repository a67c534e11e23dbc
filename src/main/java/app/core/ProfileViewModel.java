package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customeruser.CustomerUserItem;
import hu.garvolio.mobiljegy.network.model.password.ChangePasswordItem;

/**
 * The profile screen: loads the signed-in user and the customer's data (name, e-mail, phone),
 * saves them, and changes the password when a new one is given.
 */
public class ProfileViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final CustomerRepositoryFacade customers;
    private UserData user;

    public ProfileViewModel(PreferencesProvider preferences, CustomerRepositoryFacade customers) {
        this.preferences = preferences;
        this.customers = customers;
    }

    public LiveData<Resource<CustomerUserItem>> getUserResult() {
        return customers.getCustomerUser();
    }

    public LiveData<Resource<CustomerItem>> getProfileResult() {
        return customers.getCustomer();
    }

    /** The signed-in user, as the session holds it. */
    public void setUser(CustomerUserItem customerUser) {
        user = preferences.getUserData();
    }

    /** The customer's data: the screen's name field shows the customer's name. */
    public void setUser(CustomerItem customer) {
        user = new UserData(customer, customer.getCustomerName());
        user.customerUserId = preferences.getUserData().getCustomerUserId();
    }

    public UserData getUserData() {
        return user;
    }

    /** Saves the name, e-mail and phone of the user's customer; the session's copy follows on success. */
    public LiveData<Resource<CustomerItem>> updateProfile(String id, String name, String email, String phone) {
        CustomerItem customer = new CustomerItem();
        customer.setCustomerName(name);
        customer.setEmail(email);
        customer.setPhoneNumber(phone);
        return Transformations.map(customers.updateCustomer(customer), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                UserData stored = preferences.getUserData();
                stored.name = resource.getData().getCustomerName();
                stored.email = resource.getData().getEmail();
                stored.phone = resource.getData().getPhoneNumber();
                preferences.setUserData(stored, true);
            }
            return resource;
        });
    }

    /** Changes the password; with no new password (null) there is nothing to change. */
    public LiveData<Resource<Void>> changeCredentials(String email, String password) {
        if (password == null) {
            return new MutableLiveData<>(Resource.success(null));
        }
        UserData session = preferences.getUserData();
        return customers.changePassword(session.getCustomerId(), session.getCustomerUserId(), new ChangePasswordItem(password));
    }
}
