package app.core;

import androidx.fragment.app.Fragment;

/** {@link RetryAction} under the name the city screen uses for one of its loads. */
public class LoadPurchasesErrorAction extends RetryAction {

    public LoadPurchasesErrorAction(Fragment fragment, Resource<?> resource) {
        super(fragment, resource);
    }
}
