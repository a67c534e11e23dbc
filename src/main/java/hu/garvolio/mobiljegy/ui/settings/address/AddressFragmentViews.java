/*
 * Holds the address screen's widgets; AddressFragment passes an instance to ButterKnife.bind
 * together with the inflated layout, which fills each annotated field with the view of the given
 * id.
 */
package hu.garvolio.mobiljegy.ui.settings.address;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

public class AddressFragmentViews {

    /**
     * The progress bar and the input container are toggled as a pair, so one of them shows while
     * an address is loading or saving and the other while the form can be edited.
     */
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.back_button)
    public ImageButton backButton;
    /**
     * The country field opens the country picker instead of taking typed text and is disabled for
     * corporate addresses.
     */
    @BindView(R.id.country_input_layout)
    public TextInputLayout countryInputLayout;
    @BindView(R.id.country_edit_text)
    public TextInputEditText countryEditText;
    @BindView(R.id.save_button)
    public MaterialButton saveButton;
    /**
     * Both VAT layouts are hidden for non-corporate addresses, and their edit texts are limited to
     * the 13-character dashed format.
     */
    @BindView(R.id.vat_input_layout)
    public TextInputLayout vatInputLayout;
    @BindView(R.id.vat_edit_text)
    public TextInputEditText vatEditText;
    @BindView(R.id.group_vat_member_input_layout)
    public TextInputLayout groupVatMemberInputLayout;
    @BindView(R.id.group_vat_member_edit_text)
    public TextInputEditText groupVatMemberEditText;
    /**
     * Each input layout shows the error message for its edit text when validation fails and is
     * cleared when the value passes.
     */
    @BindView(R.id.name_input_layout)
    public TextInputLayout nameInputLayout;
    @BindView(R.id.name_edit_text)
    public TextInputEditText nameEditText;
    @BindView(R.id.zip_input_layout)
    public TextInputLayout zipInputLayout;
    @BindView(R.id.zip_edit_text)
    public TextInputEditText zipEditText;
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
     * The container holding the whole form; it is hidden while the progress bar shows.
     */
    @BindView(R.id.input_container)
    public LinearLayout inputContainer;
}
