package hu.garvolio.mobiljegy.ui.settings.address;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ButterKnife fills these fields in AddressFragment.onCreateView, and they are unbound in
 * onDestroyView. inputContainer and progressBar are switched opposite each other while the address
 * loads and saves.
 */
public class AddressFragmentViews {

    @BindView
    public ProgressBar progressBar;
    @BindView
    public ImageButton backButton;
    @BindView
    public TextInputLayout countryInputLayout;
    @BindView
    public TextInputEditText countryEditText;
    @BindView
    public MaterialButton saveButton;
    @BindView
    public TextInputLayout vatInputLayout;
    @BindView
    public TextInputEditText vatEditText;
    @BindView
    public TextInputLayout groupVatMemberInputLayout;
    @BindView
    public TextInputEditText groupVatMemberEditText;
    @BindView
    public TextInputLayout nameInputLayout;
    @BindView
    public TextInputEditText nameEditText;
    @BindView
    public TextInputLayout zipInputLayout;
    @BindView
    public TextInputEditText zipEditText;
    @BindView
    public TextInputLayout cityInputLayout;
    @BindView
    public TextInputEditText cityEditText;
    @BindView
    public TextInputLayout streetInputLayout;
    @BindView
    public TextInputEditText streetEditText;
    @BindView
    public TextInputLayout streetNumberInputLayout;
    @BindView
    public TextInputEditText streetNumberEditText;
    @BindView
    public TextInputLayout floorInputLayout;
    @BindView
    public TextInputEditText floorEditText;
    @BindView
    public TextInputLayout doorInputLayout;
    @BindView
    public TextInputEditText doorEditText;
    @BindView
    public LinearLayout inputContainer;
}
