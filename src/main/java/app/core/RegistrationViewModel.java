package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hu.garvolio.mobiljegy.network.model.customer.UsernameCheckItem;
import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;

/**
 * The sign-up in progress: the registration form hands its RegistrationItem here, the billing
 * type and billing information steps fill it in. The item is held in {@code draft}, which
 * SessionProvider shares with BillingViewModel, as the steps use both view models.
 */
public class RegistrationViewModel extends ViewModel {

    protected final CustomerRepositoryFacade customers;
    protected final MutableLiveData<RegistrationItem> draft;

    public RegistrationViewModel(CustomerRepositoryFacade customers, MutableLiveData<RegistrationItem> draft) {
        this.customers = customers;
        this.draft = draft;
    }

    public LiveData<Resource<UsernameCheckItem>> checkUsernameAvailability(String userName) {
        return customers.checkUsername(userName);
    }

    /** Keeps the form's item for the next steps; the back end gets it from BillingViewModel.register(). */
    public void register(RegistrationItem item) {
        setRegistrationItem(item);
    }

    public RegistrationItem getUser() {
        return getRegistrationItem();
    }

    public RegistrationItem getRegistrationItem() {
        return draft.getValue();
    }

    public void setRegistrationItem(RegistrationItem item) {
        draft.setValue(item);
    }
}
