package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of HelpPage. */
public interface HelpPageSubcomponent extends AndroidInjector<HelpPage> {

    abstract class Builder extends AndroidInjector.Builder<HelpPage> {
    }
}
