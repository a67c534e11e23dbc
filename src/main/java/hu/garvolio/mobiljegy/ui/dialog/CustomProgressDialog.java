/*
 * Modal loading dialog with no title bar and a transparent window, showing a white indeterminate
 * spinner next to a label taken from a string resource. It is not cancelable, so back presses and
 * outside taps leave it open until code dismisses it.
 */
package hu.garvolio.mobiljegy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.garvolio.mobiljegyapp.R;

public class CustomProgressDialog extends Dialog {
    @BindView(R.id.dialog_progressbar)
    public ProgressBar dialogProgressbar;
    @BindView(R.id.dialog_label)
    public TextView titleView;

    public CustomProgressDialog(@NonNull Context context, int titleResId) {
        super(context);
        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        // Binding runs only once the content view exists, so the label and the spinner can be
        // found.
        ButterKnife.bind(this);
        titleView.setText(titleResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        dialogProgressbar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Both setTitle overloads write to the label, because the window has no title bar to receive
     * the text.
     */
    @Override
    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
