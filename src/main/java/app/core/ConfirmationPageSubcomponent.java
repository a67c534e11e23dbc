package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of ConfirmationPage. */
public interface ConfirmationPageSubcomponent extends AndroidInjector<ConfirmationPage> {

    abstract class Builder extends AndroidInjector.Builder<ConfirmationPage> {
    }
}
