package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.main.MainActivity;

/** The app component's injector of MainActivity. */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
