package hu.garvolio.mobiljegy.ui.ticket.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import app.core.hp;
import app.core.ip;

/**
 * ButterKnife binding implementation for the CodeShowingFragment
 */
public class CodeShowingFragment_ViewBinding implements Unbinder {
    public CodeShowingFragment fragment;

    public View closeButtonView;

    /**
     * The close button gets no field on the fragment. The handler passes the clicked view on to
     * onCloseClicked.
     */
    public CodeShowingFragment_ViewBinding(final CodeShowingFragment fragment, View source) {
        this.fragment = fragment;

        fragment.qrCodeView = ip.b(source, R.id.qr_code, "field 'qrCodeView'", ImageView.class);
        fragment.progressBar = ip.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        fragment.codeIsUnavailable = ip.b(source, R.id.code_is_unavailable, "field 'codeIsUnavailable'", TextView.class);
        fragment.codeInstructions = ip.b(source, R.id.code_instructions, "field 'codeInstructions'", TextView.class);
        View view = ip.a(source, R.id.close_button, "method 'onCloseClicked'");
        closeButtonView = view;
        view.setOnClickListener(new hp() {
            @Override
            public void a(View v) {
                fragment.onCloseClicked(v);
            }
        });
    }

    @Override
    public void a() {
        CodeShowingFragment fragment = this.fragment;
        // Can run only once. A second call throws IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.qrCodeView = null;
        fragment.progressBar = null;
        fragment.codeIsUnavailable = null;
        fragment.codeInstructions = null;

        // The listener captures the fragment, so it is removed before the view reference is
        // dropped.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
