package app.core;

import androidx.fragment.app.Fragment;

/** {@link RetryAction} under the name some screens use. */
public class RetryCallback extends RetryAction {

    public RetryCallback(Fragment fragment, Resource<?> resource) {
        super(fragment, resource);
    }
}
