package app.core;

import dagger.android.support.DaggerFragment;

/** The base of the app's screens: injected by the app component when attached. */
public abstract class BaseFragment extends DaggerFragment {
}
