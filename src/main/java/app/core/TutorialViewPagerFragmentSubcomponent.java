/*
 * Dagger-android injector for the application tutorial's TutorialViewPagerFragment; Dagger
 * generates the Builder's code, which seeds the fragment and builds this.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.application.TutorialViewPagerFragment;

/** The app component's injector of TutorialViewPagerFragment. */
public interface TutorialViewPagerFragmentSubcomponent extends AndroidInjector<TutorialViewPagerFragment> {

    abstract class Builder extends AndroidInjector.Builder<TutorialViewPagerFragment> {
    }
}
