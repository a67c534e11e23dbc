package app.core;

import android.content.Intent;
import android.provider.CalendarContract;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;

/**
 * The notification settings: the marketing consent (the customer's statement on the back end),
 * the ticket-expiry reminders and calendar entries (kept on the device). The marketing switch may
 * be changed once the customer is loaded; the reminders are the device's own.
 */
public class NotificationViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final CustomerRepositoryFacade customers;
    public final ObservableBoolean marketing = new ObservableBoolean();
    public final ObservableBoolean reminder = new ObservableBoolean();
    /** Whether calendar entries are on; the screen then shows the calendar note. */
    public final MutableLiveData<Boolean> calendarEnabled = new MutableLiveData<>();
    private CustomerItem customer;
    private Statement statement;

    public NotificationViewModel(PreferencesProvider preferences, CustomerRepositoryFacade customers) {
        this.preferences = preferences;
        this.customers = customers;
        reminder.set(preferences.isLocalNotificationEnabled());
        calendarEnabled.setValue(preferences.isCalendarNotificationEnabled());
    }

    public LiveData<Resource<CustomerItem>> getCustomer() {
        return customers.getCustomer();
    }

    public void setCustomer(CustomerItem customer) {
        this.customer = customer;
    }

    public void setStatement(Statement statement) {
        this.statement = statement;
    }

    public void setMarketing(boolean marketing) {
        this.marketing.set(marketing);
    }

    public void setReminder(boolean reminder) {
        this.reminder.set(reminder);
    }

    public boolean isMarketingEnabled() {
        return customer != null;
    }

    public boolean isReminderEnabled() {
        return true;
    }

    /** Applies the switch rules again (the screen observes the calendar state). */
    public void refreshPermissionState() {
        calendarEnabled.setValue(calendarEnabled.getValue());
    }

    public void setCalendarEnabled(boolean enabled) {
        calendarEnabled.setValue(enabled);
    }

    public LiveData<Boolean> getCalendarState() {
        return calendarEnabled;
    }

    public Intent getCalendarIntent() {
        return new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build());
    }

    /** Keeps the calendar choice on the device and sends the marketing consent with the customer's statement. */
    public LiveData<Resource<CustomerItem>> save(boolean calendar) {
        preferences.setCalendarNotificationEnabled(calendar);
        Statement answer = new Statement();
        if (statement != null) {
            answer.setBusinessRegulations(statement.isBusinessRegulations());
            answer.setPrivacyStatement(statement.isPrivacyStatement());
        }
        answer.setMarketing(marketing.get());
        StatementRequest request = new StatementRequest();
        request.setStatement(answer);
        return customers.getStatement(request);
    }

    /** The reminder choice, kept on the device once saved. */
    public void setSavedReminder(boolean reminder) {
        preferences.setLocalNotificationEnabled(reminder);
    }
}
