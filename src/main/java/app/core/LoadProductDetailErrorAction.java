package app.core;

import androidx.fragment.app.Fragment;

/** {@link RetryAction} under the name the city screen uses for one of its loads. */
public class LoadProductDetailErrorAction extends RetryAction {

    public LoadProductDetailErrorAction(Fragment fragment, Resource<?> resource) {
        super(fragment, resource);
    }
}
