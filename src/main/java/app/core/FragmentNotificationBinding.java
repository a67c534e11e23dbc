/*
 * Keeps the notification screen's three switches in step with a NotificationViewModel. Property
 * callbacks on marketing and reminder, and a forever-observer on the calendar state, mark the
 * binding dirty and request a rebind. executeBindings then copies the current values onto the
 * switches. Registration follows the root view's window attachment, so the model is observed only
 * while the view is attached, and its callbacks are removed on detach.
 */
package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import hu.garvolio.mobiljegy.ui.settings.notification.NotificationFragment;
import hu.garvolio.mobiljegyapp.R;

/**
 * The binding of fragment_notification (written by hand; the data-binding compiler generates it):
 * the marketing, reminder and calendar switches follow the view model.
 */
public class FragmentNotificationBinding extends NotificationBinding {

    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };
    /**
     * observeForever gives this observer no lifecycle to end it, so the observe(null) on detach is
     * what removes it.
     */
    private final Observer<Object> calendarObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object value) {
            invalidateAll();
        }
    };
    private NotificationViewModel observed;
    private boolean dirty = true;

    public FragmentNotificationBinding(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.vf_switch), root.findViewById(R.id.tv_notification_alert),
                root.findViewById(R.id.b_push_notification), root.findViewById(R.id.b_local_notification),
                root.findViewById(R.id.b_calendar_notification), root.findViewById(R.id.back_button), root.findViewById(R.id.save_button));
        root.setTag(null);
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Reads the viewModel field at attach time, so a model set before attachment
                // starts being observed here.
                observe(viewModel);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                observe(null);
            }
        });
    }

    /**
     * Unhooks the previously observed model before hooking the new one, so at most one model holds
     * these callbacks and repeated calls register no duplicates. Passing null only unhooks.
     */
    private void observe(NotificationViewModel model) {
        if (observed != null) {
            observed.marketing.removeOnPropertyChangedCallback(rebind);
            observed.reminder.removeOnPropertyChangedCallback(rebind);
            observed.getCalendarState().removeObserver(calendarObserver);
        }
        observed = model;
        if (model != null) {
            model.marketing.addOnPropertyChangedCallback(rebind);
            model.reminder.addOnPropertyChangedCallback(rebind);
            model.getCalendarState().observeForever(calendarObserver);
            // Forces a rebind so the switches take the new model's values at once instead of
            // waiting for its next change.
            invalidateAll();
        }
    }

    @Override
    public void setFragment(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setViewModel(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
        // If the view is already attached, the attach listener will not fire again, so observation
        // starts here; otherwise onViewAttachedToWindow starts it.
        if (getRoot().isAttachedToWindow()) {
            observe(viewModel);
        }
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are handled here; the view model and fragment are set only through their
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the values are copied, so a change that arrives during binding marks the
        // binding dirty again.
        dirty = false;
        if (viewModel != null) {
            marketingSwitch.setChecked(viewModel.marketing.get());
            reminderSwitch.setChecked(viewModel.reminder.get());
            // A null calendar state leaves the switch unchecked.
            calendarSwitch.setChecked(Boolean.TRUE.equals(viewModel.getCalendarState().getValue()));
        }
    }
}
