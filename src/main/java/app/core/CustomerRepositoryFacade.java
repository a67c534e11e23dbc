/*
 * Forwards customer account calls to a CustomerRepository, and each call returns LiveData wrapping
 * a Resource. For calls about the current customer it reads the customer, customer-user or address
 * ids from the session's user data, so callers do not pass them. The other calls pass their
 * arguments through unchanged. The session must hold user data before any session-based call is
 * made.
 */
package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.address.AddressItem;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.customer.UsernameCheckItem;
import hu.garvolio.mobiljegy.network.model.customeruser.CustomerUserItem;
import hu.garvolio.mobiljegy.network.model.password.ChangePasswordItem;
import hu.garvolio.mobiljegy.network.model.pin.BaseCustomerResponse;
import hu.garvolio.mobiljegy.network.model.pin.PinItem;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegFinishItem;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegItem;
import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;
import hu.garvolio.mobiljegy.network.model.version.VersionResponse;

public class CustomerRepositoryFacade {

    public PreferencesProvider session;

    public CustomerRepository repository;

    public CustomerRepositoryFacade(PreferencesProvider session, CustomerRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    /**
     * Takes all of its inputs from the caller and does not read the session.
     */
    public LiveData<Resource<CustomerItem>> login(String username, String password, String clientId) {
        return repository.login(username, password, clientId);
    }

    public LiveData<Resource<CustomerItem>> getCustomer() {
        // The id is read at call time, so the request follows the current session; if getUserData
        // returns null this throws NullPointerException.
        return repository.getCustomer(session.getUserData().getCustomerId());
    }

    public LiveData<Resource<CustomerUserItem>> getCustomerUser() {
        // getUserData is called once for each id, so both ids come from separate reads of the
        // session.
        return repository.getCustomerUser(session.getUserData().getCustomerId(), session.getUserData().getCustomerUserId());
    }

    public LiveData<Resource<Long>> getServerTime() {
        return repository.getServerTime();
    }

    public LiveData<Resource<VersionResponse>> getVersion() {
        return repository.getVersion();
    }

    public LiveData<Resource<BaseCustomerResponse>> verifyPin(String clientId, PinItem body) {
        return repository.verifyPin(clientId, body);
    }

    public LiveData<Resource<Void>> deactivate(String clientId) {
        return repository.deactivate(clientId);
    }

    public LiveData<Resource<Void>> resendActivation(String clientId) {
        return repository.resendActivation(clientId);
    }

    /**
     * Unlike getCustomer or updateCustomer, this method takes the customer id from the caller
     * rather than from the session.
     */
    public LiveData<Resource<Void>> changePassword(String customerId, String clientId, ChangePasswordItem body) {
        return repository.changePassword(customerId, clientId, body);
    }

    public LiveData<Resource<RegistrationItem>> register(RegistrationItem body) {
        return repository.register(body);
    }

    public LiveData<Resource<AddressItem>> getAddress() {
        // Both the customer id and the address id come from the session, so this fetches the
        // address stored for the current user.
        return repository.getAddress(session.getUserData().getCustomerId(), session.getUserData().getAddressId());
    }

    public LiveData<Resource<AddressItem>> updateAddress(String clientId, AddressItem body) {
        // Only the customer id comes from the session; the clientId and the body come from the
        // caller.
        return repository.updateAddress(session.getUserData().getCustomerId(), clientId, body);
    }

    public LiveData<Resource<CustomerItem>> updateCustomer(CustomerItem customer) {
        return repository.updateCustomer(session.getUserData().getCustomerId(), customer);
    }

    public LiveData<Resource<CustomerUserItem>> updateCustomerUser(CustomerUserItem customerUser) {
        // User data is read once, so both ids come from the same UserData object.
        UserData userData = session.getUserData();
        return repository.updateCustomerUser(userData.getCustomerId(), userData.getCustomerUserId(), customerUser);
    }

    public LiveData<Resource<RegistrationItem>> createRegistration(RegistrationItem registrationItem) {
        return repository.createRegistration(registrationItem);
    }

    public LiveData<Resource<QuickRegFinishItem>> quickRegistration(QuickRegItem item) {
        return repository.quickRegistration(item);
    }

    public LiveData<Resource<String>> completeQuickRegistration(QuickRegFinishItem item) {
        return repository.completeQuickRegistration(item);
    }

    public LiveData<Resource<UsernameCheckItem>> checkUsername(String clientId) {
        return repository.checkUsername(clientId);
    }

    public LiveData<Resource<CustomerItem>> getStatement(StatementRequest req) {
        // The statement is requested for the session's customer, with the filters given in req.
        return repository.getStatement(session.getUserData().getCustomerId(), req);
    }

}
