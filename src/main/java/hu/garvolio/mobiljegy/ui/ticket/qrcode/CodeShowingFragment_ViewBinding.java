/*
 * Assigns the four CodeShowingFragment views found in source to its fields, and routes debounced
 * close_button clicks to onCloseClicked with the clicked view. unbind() may run only once: it
 * clears the stored fragment, nulls the four fields and removes the close listener.
 */
package hu.garvolio.mobiljegy.ui.ticket.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding implementation for the CodeShowingFragment
 */
public class CodeShowingFragment_ViewBinding implements Unbinder {
    public CodeShowingFragment fragment;

    /**
     * Kept only so unbind() can detach the close listener; the fragment has no field for this
     * button.
     */
    public View closeButtonView;

    public CodeShowingFragment_ViewBinding(final CodeShowingFragment fragment, View source) {
        this.fragment = fragment;

        fragment.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCodeView'", ImageView.class);
        fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        fragment.codeIsUnavailable = Utils.findRequiredViewAsType(source, R.id.code_is_unavailable, "field 'codeIsUnavailable'", TextView.class);
        fragment.codeInstructions = Utils.findRequiredViewAsType(source, R.id.code_instructions, "field 'codeInstructions'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on because onCloseClicked uses it to look up
                // navigation.
                fragment.onCloseClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CodeShowingFragment fragment = this.fragment;
        // A second unbind() finds the fragment already cleared and throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.qrCodeView = null;
        fragment.progressBar = null;
        fragment.codeIsUnavailable = null;
        fragment.codeInstructions = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
