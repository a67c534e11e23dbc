/*
 * Connects the PIN code fragment to its layout. It fills the input layout and edit text fields and
 * attaches a text watcher whose afterTextChanged forwards the current text to
 * onPinCodeTextChanged. It also routes back button clicks to onBackButtonClicked. unbind removes
 * exactly that watcher and that listener and clears the fields.
 */
package hu.garvolio.mobiljegy.ui.authentication.forgotpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PinCodeFragment_ViewBinding implements Unbinder {
    public PinCodeFragment target;

    public View pinCodeEditTextView;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    public TextWatcher pinCodeTextWatcher;
    public View backButtonView;

    public PinCodeFragment_ViewBinding(final PinCodeFragment target, View source) {
        this.target = target;

        target.pinCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.pin_code_input_layout, "field 'pinCodeInputLayout'", TextInputLayout.class);
        // Found as a plain view first, since it serves both as a field and as the source of text
        // change events.
        pinCodeEditTextView = Utils.findRequiredView(source, R.id.pin_code_edit_text, "field 'pinCodeEditText' and method 'onPinCodeTextChanged'");
        target.pinCodeEditText = Utils.castView(pinCodeEditTextView, R.id.pin_code_edit_text, "field 'pinCodeEditText'", TextInputEditText.class);

        pinCodeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Forwards after every change, deletions included; castParam passes the Editable
                // on as the CharSequence the fragment method expects.
                target.onPinCodeTextChanged(Utils.castParam(editable, "afterTextChanged", 0, "onPinCodeTextChanged", 0, CharSequence.class));
            }
        };
        ((TextView) pinCodeEditTextView).addTextChangedListener(pinCodeTextWatcher);

        backButtonView = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
        // Back taps are debounced like the other bound buttons.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PinCodeFragment target = this.target;
        // Fails on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinCodeInputLayout = null;
        target.pinCodeEditText = null;

        ((TextView) pinCodeEditTextView).removeTextChangedListener(pinCodeTextWatcher);
        // The watcher was removed from the view just before this line, so the released fragment
        // gets no more text callbacks.
        pinCodeTextWatcher = null;
        pinCodeEditTextView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
