/*
 * Holds the billing form's views, injected through ButterKnife annotations, and clears a field's
 * error state as soon as the user types into that field. The companion binding class fills every
 * annotated field from the layout and attaches a text watcher to each of the eleven edit texts;
 * each watcher calls the matching handler here. Unbinding nulls the fields again, so they are only
 * usable between bind and unbind. Each handler touches only its own input layout, so editing one
 * field leaves the errors on the others in place.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

/**
 * Has no constructor logic of its own, so every field is null until a binding fills it from an
 * inflated layout.
 */
public class BillingInformationView {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitleTextView;

    /**
     * Each input layout pairs with the edit text declared right after it; the handlers below clear
     * the error on the layout, not on the edit text.
     */
    @BindView(R.id.vatnumber_input_layout)
    public TextInputLayout vatnumberInputLayout;
    @BindView(R.id.vatnumber_edit_text)
    public TextInputEditText vatnumberEditText;
    @BindView(R.id.group_number_input_layout)
    public TextInputLayout groupNumberInputLayout;
    @BindView(R.id.group_number_edit_text)
    public TextInputEditText groupNumberEditText;
    @BindView(R.id.customer_name_input_layout)
    public TextInputLayout customerNameInputLayout;
    @BindView(R.id.customer_name_edit_text)
    public TextInputEditText customerNameEditText;
    @BindView(R.id.phone_number_input_layout)
    public TextInputLayout phoneNumberInputLayout;
    @BindView(R.id.phone_number_edit_text)
    public TextInputEditText phoneNumberEditText;

    @BindView(R.id.country_input_layout)
    public TextInputLayout countryInputLayout;
    @BindView(R.id.country_name_edit_text)
    public TextInputEditText countryNameEditText;
    @BindView(R.id.zipcode_input_layout)
    public TextInputLayout zipcodeInputLayout;
    @BindView(R.id.zipcode_edit_text)
    public TextInputEditText zipcodeEditText;
    @BindView(R.id.city_input_layout)
    public TextInputLayout cityInputLayout;
    @BindView(R.id.city_edit_text)
    public TextInputEditText cityEditText;
    @BindView(R.id.street_input_layout)
    public TextInputLayout streetInputLayout;
    @BindView(R.id.street_edit_text)
    public TextInputEditText streetEditText;
    @BindView(R.id.street_number_input_layout)
    public TextInputLayout streetNumberInputLayout;
    @BindView(R.id.street_number_edit_text)
    public TextInputEditText streetNumberEditText;
    @BindView(R.id.floor_input_layout)
    public TextInputLayout floorInputLayout;
    @BindView(R.id.floor_edit_text)
    public TextInputEditText floorEditText;
    @BindView(R.id.door_input_layout)
    public TextInputLayout doorInputLayout;
    @BindView(R.id.door_edit_text)
    public TextInputEditText doorEditText;

    /**
     * Bound for its owner to use; neither this class nor its binding attaches a listener to it.
     */
    @BindView(R.id.registration_button)
    public MaterialButton registrationButton;

    /**
     * TEXT_CHANGED maps to TextWatcher.onTextChanged, so this runs on every edit, including
     * deletions and programmatic setText calls; disabling the error here hides any message until
     * something turns errors back on.
     */
    @OnTextChanged(value = R.id.vatnumber_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void vatNumberChanged() {
        vatnumberInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.group_number_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void groupNumberChanged() {
        groupNumberInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.customer_name_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void customerNameChanged() {
        customerNameInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.phone_number_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void phoneNumberChanged() {
        phoneNumberInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.country_name_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void countryNameChanged() {
        // The watched edit text is named countryNameEditText, but the layout it clears is
        // countryInputLayout, whose id lacks the "name" part.
        countryInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.zipcode_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void zipcodeChanged() {
        zipcodeInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.city_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void cityChanged() {
        cityInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.street_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void streetChanged() {
        streetInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.street_number_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void streetNumberChanged() {
        streetNumberInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.floor_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void floorChanged() {
        floorInputLayout.setErrorEnabled(false);
    }

    @OnTextChanged(value = R.id.door_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void doorChanged() {
        // This is the last handler; a new form field needs its own annotated pair and handler
        // here, plus a matching lookup, watcher and removal in the binding class.
        doorInputLayout.setErrorEnabled(false);
    }

}
