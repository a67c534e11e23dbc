/*
 * Declares the dagger-android injector for NotificationFragment; the empty nested Builder extends
 * AndroidInjector.Builder so the component can create it.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.settings.notification.NotificationFragment;

/** The app component's injector of NotificationFragment. */
public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

    abstract class Builder extends AndroidInjector.Builder<NotificationFragment> {
    }
}
