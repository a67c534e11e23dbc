package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of TutorialPage. */
public interface TutorialPageSubcomponent extends AndroidInjector<TutorialPage> {

    abstract class Builder extends AndroidInjector.Builder<TutorialPage> {
    }
}
