package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of LegalPage. */
public interface LegalPageSubcomponent extends AndroidInjector<LegalPage> {

    abstract class Builder extends AndroidInjector.Builder<LegalPage> {
    }
}
