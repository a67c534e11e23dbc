package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of OnboardingPage. */
public interface OnboardingPageSubcomponent extends AndroidInjector<OnboardingPage> {

    abstract class Builder extends AndroidInjector.Builder<OnboardingPage> {
    }
}
