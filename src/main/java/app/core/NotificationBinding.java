/*
 * Holds the notification settings layout's views as public final fields, each set once by the
 * constructor. It also holds the fragment and view model that the layout's expressions read. Those
 * two stay protected so the implementing subclass can read them, and it must implement both
 * setters. Anyone holding the binding reaches the switches, the warning text, the flipper and the
 * two buttons directly, with no lookups by id.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import hu.garvolio.mobiljegy.ui.settings.notification.NotificationFragment;

/** The data binding of fragment_notification: its views, and the screen and view model it shows. */
public abstract class NotificationBinding extends ViewDataBinding {

    public final ViewFlipper contentFlipper;
    public final TextView calendarWarningView;
    public final SwitchCompat marketingSwitch;
    public final SwitchCompat reminderSwitch;
    public final SwitchCompat calendarSwitch;
    public final ImageButton backButton;
    public final Button saveButton;

    /**
     * Null until set through setFragment or setViewModel in the subclass.
     */
    protected NotificationFragment fragment;
    protected NotificationViewModel viewModel;

    protected NotificationBinding(Object component, View root, int localFieldCount, ViewFlipper contentFlipper,
                                  TextView calendarWarningView, SwitchCompat marketingSwitch, SwitchCompat reminderSwitch,
                                  SwitchCompat calendarSwitch, ImageButton backButton, Button saveButton) {
        // The base class gets the binding component, the layout root and the count of fields it
        // observes for changes.
        super(component, root, localFieldCount);
        this.contentFlipper = contentFlipper;
        this.calendarWarningView = calendarWarningView;
        this.marketingSwitch = marketingSwitch;
        this.reminderSwitch = reminderSwitch;
        this.calendarSwitch = calendarSwitch;
        this.backButton = backButton;
        this.saveButton = saveButton;
    }

    public abstract void setFragment(NotificationFragment fragment);

    public abstract void setViewModel(NotificationViewModel viewModel);
}
