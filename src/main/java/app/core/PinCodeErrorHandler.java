/*
 * Shows validation errors on a PIN code fragment: a reason code becomes text through the
 * fragment's context, and a failure shows the message of the resource's error.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.PinCodeFragment;

public class PinCodeErrorHandler implements ValidationErrorListener
{
    public final PinCodeFragment fragment;
    public final Resource errorSource;

    public PinCodeErrorHandler(PinCodeFragment fragment, Resource errorSource)
    {
        this.fragment = fragment;
        this.errorSource = errorSource;
    }

    @Override
    public void onError(ReasonCode reasonCode)
    {
        // requireContext throws if the fragment is not attached, so this must run while it is.
        PinCodeFragment.showErrorMessage(fragment, fragment.requireContext().getString(reasonCode.getMessageResId()));
    }

    @Override
    public void onFailure()
    {
        PinCodeFragment.showErrorMessage(fragment, errorSource.getError().getMessage());
    }
}
