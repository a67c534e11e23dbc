package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of NotificationPage. */
public interface NotificationPageSubcomponent extends AndroidInjector<NotificationPage> {

    abstract class Builder extends AndroidInjector.Builder<NotificationPage> {
    }
}
