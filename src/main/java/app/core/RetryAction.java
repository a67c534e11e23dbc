package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletCodeReaderFragment;

/**
 * The usual answer to a refused call: shows the reason's message, or the error's own text when
 * the back end gave no known reason, on the screen that made the call. RetryCallback and
 * RetryListener are this class under other names. For a refused deposit code it hands the code
 * back to the deposit-code reader, whose error escalation retries it.
 */
public class RetryAction implements ValidationErrorListener {

    public final Fragment fragment;
    public final Resource<?> resource;
    public String depositCode;

    public RetryAction(Fragment fragment, Resource<?> resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    public RetryAction(GreenWalletCodeReaderFragment fragment, String depositCode) {
        this(fragment, (Resource<?>) null);
        this.depositCode = depositCode;
    }

    @Override
    public void onError(ReasonCode reason) {
        if (depositCode != null) {
            onFailure();
            return;
        }
        if (fragment.getContext() != null) {
            show(fragment.getString(reason.getMessageResId()));
        }
    }

    @Override
    public void onFailure() {
        if (depositCode != null) {
            GreenWalletCodeReaderFragment.dispatchDepositError((GreenWalletCodeReaderFragment) fragment, depositCode);
            return;
        }
        Throwable error = resource == null ? null : resource.getError();
        show(error == null ? null : error.getMessage());
    }

    public void show(String message) {
        View view = fragment.getView();
        if (view != null && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
