/*
 * Edits the user's billing address: name, optional corporate VAT numbers, country, zip code, city,
 * street, house number, floor and door. The country list and the zip-code table are read from raw
 * resources through the view model; once the countries arrive, the saved address is loaded and the
 * form is filled, with the country code mapped to its displayed name. A picked country is stored
 * in selectedCountry and passed to the zip-code helper, which fills the city from the zip code.
 * Saving validates every field, swaps the form for a progress bar, sends the trimmed values
 * through the view model, and goes back on success.
 */
package hu.garvolio.mobiljegy.ui.settings.address;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegy.network.model.address.AddressItem;
import hu.garvolio.mobiljegy.ui.dialog.NMFRListDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import androidx.lifecycle.ViewModelProviders;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import app.core.InputValidator;
import app.core.AddressViewModel;
import app.core.BaseFragment;
import app.core.Country;
import app.core.ErrorHandler;
import app.core.PatternTextWatcher;
import app.core.RetryAction;
import app.core.SessionProvider;
import app.core.VatNumberFormatter;
import app.core.ZipCodeAutoFill;

/**
 * Widgets live in AddressFragmentViews, bound by ButterKnife in onCreateView and unbound in
 * onDestroyView.
 */
public class AddressFragment extends BaseFragment {

    public SessionProvider viewModelFactory;
    public ZipCodeAutoFill zipCodeHelper;
    public AddressViewModel viewModel;
    /**
     * Stays null until the country list has loaded; the address lookup and the country picker both
     * index into it.
     */
    public List<Country> countries;
    public Unbinder unbinder;
    public AddressFragmentViews views = new AddressFragmentViews();
    public Country selectedCountry;

    // Shows an error snackbar on the given fragment.
    public static void showError(AddressFragment fragment, String message) {
        fragment.showSnackbar(message);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.fragment_address, container, false);
        unbinder = ButterKnife.bind(views, view);
        views.saveButton.setOnClickListener(this::onSaveClicked);
        views.backButton.setOnClickListener(this::onBackClicked);
        views.countryEditText.setOnClickListener(this::showCountryPicker);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddressViewModel.class);
        // The 13-character limit matches the pattern "########-#-##": 8 digits, a dash, 1 digit, a
        // dash and 2 digits.
        views.vatEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        views.vatEditText.addTextChangedListener(new PatternTextWatcher("########-#-##"));
        VatNumberFormatter.install(views.vatEditText);
        views.groupVatMemberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        views.groupVatMemberEditText.addTextChangedListener(new PatternTextWatcher("########-#-##"));
        VatNumberFormatter.install(views.groupVatMemberEditText);
        // The address is requested only after a non-empty country list has arrived, because
        // filling the form needs the list to turn the saved country code into a name.
        viewModel.loadCountries(getResources().openRawResource(R.raw.country_code)).observe(this, countries -> {
            this.countries = countries;
            if (!countries.isEmpty()) {
                observeAddress();
            }
        });
        // Creates zipCodeHelper, which setSelectedCountry calls, so this must stay in onCreateView
        // before any country can be selected.
        setupZipCodes();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }

    public final void observeAddress() {
        viewModel.getAddressLiveData().observe(this, y -> {
            switch (y.getStatus()) {
                case SUCCESS: {
                    AddressItem address = y.getData();
                    // The corporation flag comes from the loaded address and decides later whether
                    // validateInputs checks the VAT fields.
                    viewModel.setCorporation(y.getData().isCorporation());
                    viewModel.setAddress(address);
                    Optional<Country> matchingCountry = Stream.of(this.countries)
                            .filter(country -> country.getCode().equals(address.getCountry()))
                            .findFirst();
                    // If no country code matches, the country field stays blank and
                    // selectedCountry keeps its previous value, which may be null.
                    if (matchingCountry.isPresent()) {
                        setSelectedCountry(matchingCountry.get());
                        views.countryEditText.setText(matchingCountry.get().getName());
                    }
                    views.nameEditText.setText(address.getCustomerName());
                    // For a corporation the VAT numbers are shown and the country field is locked;
                    // otherwise both VAT layouts are hidden.
                    if (address.isCorporation()) {
                        views.vatEditText.setText(address.getVatNumber());
                        views.groupVatMemberEditText.setText(address.getGroupMemberVatNumber());
                        views.countryEditText.setEnabled(false);
                    } else {
                        views.vatInputLayout.setVisibility(View.GONE);
                        views.groupVatMemberInputLayout.setVisibility(View.GONE);
                    }
                    views.zipEditText.setText(address.getZipCode());
                    views.cityEditText.setText(address.getCity());
                    views.streetEditText.setText(address.getStreet());
                    views.streetNumberEditText.setText(address.getStreetNumber());
                    views.floorEditText.setText(address.getFloor());
                    views.doorEditText.setText(address.getDoor());
                    // The form stays hidden behind the progress bar until the address or an error
                    // arrives.
                    views.inputContainer.setVisibility(View.VISIBLE);
                    views.progressBar.setVisibility(View.GONE);
                    break;
                }
                case ERROR: {
                    views.progressBar.setVisibility(View.GONE);
                    views.inputContainer.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).handleSessionResult(y);
                    // Error handling gets a retry action built from this fragment and the failed
                    // result.
                    ErrorHandler.handle(y, new RetryAction(this, y));
                    break;
                }
                case NETWORK: {
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
                }
            }
        });
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public final void setupZipCodes() {
        zipCodeHelper = new ZipCodeAutoFill();
        viewModel.loadZipCodes(getResources().openRawResource(R.raw.zip_codes)).observe(this, i -> {
            // The helper is attached only when the zip-code table is not empty, so with an empty
            // table the city is never filled in automatically.
            if (!i.isEmpty()) {
                zipCodeHelper.attach(views.zipEditText, views.cityEditText, i, getActivity());
            }
        });
    }

    public final void saveAddress() {
        viewModel.saveAddress(views.nameEditText.getText().toString().trim(),
                        views.vatEditText.getText().toString().trim(),
                        views.groupVatMemberEditText.getText().toString().trim(),
                        getSelectedCountry() != null ? getSelectedCountry().getCode().trim() : null,
                        views.zipEditText.getText().toString().trim(),
                        views.cityEditText.getText().toString().trim(),
                        views.streetEditText.getText().toString().trim(),
                        views.streetNumberEditText.getText().toString().trim(),
                        views.floorEditText.getText().toString().trim(),
                        views.doorEditText.getText().toString().trim()).
                observe(this, y -> {
                    switch (y.getStatus()) {
                        case SUCCESS: {
                            // On success the screen closes first, and the toast still shows
                            // because it is tied to the context rather than to this view.
                            NavHostFragment.findNavController(this).navigateUp();
                            Toast.makeText(requireContext(), getString(R.string.lbl_successful_save),
                                    Toast.LENGTH_LONG).show();
                            break;
                        }
                        case ERROR: {
                            // ERROR and NETWORK both bring the form back from the progress state
                            // that onSaveClicked set.
                            views.progressBar.setVisibility(View.GONE);
                            views.inputContainer.setVisibility(View.VISIBLE);
                            ((MainActivity) getActivity()).handleSessionResult(y);
                            ErrorHandler.handle(y, new RetryAction(this, y));
                            break;
                        }
                        case NETWORK: {
                            views.progressBar.setVisibility(View.GONE);
                            views.inputContainer.setVisibility(View.VISIBLE);
                            ((MainActivity) getActivity()).shakeConnectivityText();
                            break;
                        }
                    }
                });
    }

    public final void showCountryPicker(View v) {
        // Names are built in the list's order, so the index the dialog returns selects the
        // matching Country; this needs the country list to have loaded.
        List<String> countryNames = Stream.of(this.countries).map(Country::getName).toList();
        NMFRListDialog countryPickerDialog = new NMFRListDialog(getActivity(), countryNames,
                getString(R.string.lbl_country),
                (countryName, which) -> {
                    setSelectedCountry(this.countries.get(which));
                    views.countryEditText.setText(getSelectedCountry().getName());
                });
        countryPickerDialog.show();
    }

    public final void onSaveClicked(View v) {
        // Nothing is sent if any field fails; the errors stay shown on their fields.
        if (validateInputs()) {
            views.progressBar.setVisibility(View.VISIBLE);
            views.inputContainer.setVisibility(View.GONE);
            saveAddress();
        }
    }

    public final boolean validateInputs() {
        boolean valid = true;
        if (viewModel.isCorporation()) {
            var isValid = InputValidator.TaxNumber.validateTaxNumber(views.vatEditText.getText().toString().trim());
            // The setFieldError call comes before "&& valid" so it always runs: every field gets
            // its error updated even after an earlier one has failed. For example, a bad name and
            // a bad zip code both show errors, and the result is false.
            valid = setFieldError(views.vatInputLayout, isValid ? null : getString(R.string.lbl_vat_number_validation_error)) && valid;
        }
        if (viewModel.isCorporation()) {
            var isValid = InputValidator.TaxNumber.validateGroupTaxNumber(views.groupVatMemberEditText.getText().toString().trim());
            valid = setFieldError(views.groupVatMemberInputLayout, isValid ? null : getString(R.string.lbl_group_vat_number_validation_error)) && valid;
        }
        var isValid = InputValidator.validateName(views.nameEditText.getText().toString().trim());
        valid = setFieldError(views.nameInputLayout, isValid ? null : getString(R.string.lbl_customer_name_validation_error)) && valid;
        isValid = InputValidator.Address.validateZipCode(views.zipEditText.getText().toString().trim());
        valid = setFieldError(views.zipInputLayout, isValid ? null : getString(R.string.lbl_zip_code_validation_error)) && valid;
        isValid = InputValidator.Address.validateCity(views.cityEditText.getText().toString().trim());
        valid = setFieldError(views.cityInputLayout, isValid ? null : getString(R.string.lbl_city_validation_error)) && valid;
        isValid = InputValidator.Address.validateStreet(views.streetEditText.getText().toString().trim());
        valid = setFieldError(views.streetInputLayout, isValid ? null : getString(R.string.lbl_street_validation_error)) && valid;
        isValid = InputValidator.Address.validateStreetNumber(views.streetNumberEditText.getText().toString().trim());
        valid = setFieldError(views.streetNumberInputLayout, isValid ? null : getString(R.string.lbl_house_number_validation_error)) && valid;
        isValid = InputValidator.Address.validateFloor(views.floorEditText.getText().toString().trim());
        valid = setFieldError(views.floorInputLayout, isValid ? null : getString(R.string.lbl_floor_validation_error)) && valid;
        isValid = InputValidator.Address.validateDoor(views.doorEditText.getText().toString().trim());
        valid = setFieldError(views.doorInputLayout, isValid ? null : getString(R.string.lbl_door_validation_error)) && valid;
        return valid;
    }

    public final void showSnackbar(String title) {
        Snackbar snackbar = Snackbar.make(requireView(), title, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public final void onBackClicked(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * A null or empty message clears the error, turns off the layout's error area and returns
     * true; any other message is shown on the layout and false is returned.
     */
    public final boolean setFieldError(TextInputLayout inputLayout, final String errorMessage) {
        inputLayout.setError(errorMessage);
        if (TextUtils.isEmpty(errorMessage)) {
            inputLayout.setErrorEnabled(false);
        }
        return TextUtils.isEmpty(errorMessage);
    }

    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
        // Keeps the zip-code helper in step with the chosen country; zipCodeHelper must already
        // exist, which setupZipCodes ensures.
        zipCodeHelper.setCountry(selectedCountry);
    }

}
