/*
 * Declares the Dagger Android injector for DeeplinkActivity, created through the nested abstract
 * Builder that Dagger implements.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.simple.DeeplinkActivity;

/** The app component's injector of DeeplinkActivity. */
public interface DeeplinkActivitySubcomponent extends AndroidInjector<DeeplinkActivity> {

    abstract class Builder extends AndroidInjector.Builder<DeeplinkActivity> {
    }
}
