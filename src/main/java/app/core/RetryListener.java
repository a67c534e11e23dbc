package app.core;

import androidx.fragment.app.Fragment;

/** {@link RetryAction} under the name some screens use. */
public class RetryListener extends RetryAction {

    public RetryListener(Fragment fragment, Resource<?> resource) {
        super(fragment, resource);
    }
}
