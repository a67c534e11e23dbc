package hu.garvolio.mobiljegy.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Shows the helper text only while the field has focus, and never together with the error text.
 */
public class CustomTextInputLayout extends TextInputLayout implements View.OnFocusChangeListener, TextWatcher {

    public String savedHelperText;

    // Custom members for error & helper text states
    // No initializer: the super constructor already sets it through setHelperTextEnabled.
    public boolean helperTextEnabled;
    /**
     * The two setters below call each other. Each stores its flag before the cross call, so the
     * nested call returns early and the recursion stops after one step.
     */
    public boolean errorEnabled;

    /**
     * Constructor
     *
     * @param context Context
     */
    public CustomTextInputLayout(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onFocusChange() is overridden to process the visibility logic for the helperText
     * when the EditText gains and loses focus.
     *
     * @param v View
     * @param hasFocus boolean FocusChange
     */
    @Override
    public void onFocusChange(final View v, boolean hasFocus) {
        // The parent layout must supply margin layout params, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.getLayoutParams();

        if(hasFocus) {
            if(!isErrorEnabled()) {
                setHelperText(savedHelperText);
                setHelperTextEnabled(true);
                // The 32 px bottom margin makes room for the helper line while focused; it goes
                // back to 0 on blur.
                params.setMargins(0,0,0,32);
                setLayoutParams(params);
            }
        } else {
            if(!isErrorEnabled()) {
                setHelperTextEnabled(false);
                params.setMargins(0,0,0,0);
                setLayoutParams(params);
            }
        }
    }

    /**
     * Saves the helper text of the EditText, hides it until focus and attaches
     * the focus and text listeners.
     */
    public final void setupEditText() {
        // addView calls this for every child, so it does nothing until the EditText has been
        // added.
        if (getEditText() == null) {
            return;
        }

        // Focus handling is attached only when the layout already has helper text to save.
        if(getHelperText() != null) {
            savedHelperText = getHelperText().toString();
            getEditText().setOnFocusChangeListener(this);
            setHelperTextEnabled(false);
        }

        getEditText().addTextChangedListener(this);
    }

    @Override
    public void setErrorEnabled(boolean errorEnabled) {
        if(this.errorEnabled == errorEnabled) {
            return;
        }

        this.errorEnabled = errorEnabled;

        if(errorEnabled && helperTextEnabled) {
            // If we are enabling the error state, disabling the helper text
            // This avoids both being shown at the same time.
            setHelperTextEnabled(false);
        }

        super.setErrorEnabled(errorEnabled);

        // Restores only text captured by setupEditText; savedHelperText stays null otherwise.
        if(!errorEnabled && !TextUtils.isEmpty(savedHelperText)) {
            setHelperText(savedHelperText);
        }
    }

    /**
     * We overwrite setHelperTextEnabled() so that we can disable the error state per the
     * CustomTextInputLayout's functionality.
     *
     * @param helperTextEnabled boolean
     */
    @Override
    public void setHelperTextEnabled(boolean helperTextEnabled) {
        if(this.helperTextEnabled == helperTextEnabled) {
            return;
        }

        this.helperTextEnabled = helperTextEnabled;

        if(helperTextEnabled && errorEnabled) {
            setErrorEnabled(false);
        }

        super.setHelperTextEnabled(helperTextEnabled);
    }

    /*
     * TextWatcher methods: editing the text clears the error and shows the helper text again
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears the error first, then shows the helper text again while focused.
        setErrorEnabled(false);
        if(!TextUtils.isEmpty(savedHelperText)) {
            onFocusChange(getEditText(), getEditText().hasFocus());
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Super runs first, so getEditText already sees a newly added EditText.
        super.addView(child, index, params);
        setupEditText();
    }
}
