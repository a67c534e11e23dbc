package app.core;

import androidx.fragment.app.Fragment;

/** {@link RetryAction} under the name the city screen uses for one of its loads. */
public class LoadCitiesErrorAction extends RetryAction {

    public LoadCitiesErrorAction(Fragment fragment, Resource<?> resource) {
        super(fragment, resource);
    }
}
