/*
 * Registration step that collects address details into the RegistrationItem of an activity-scoped
 * BillingViewModel. For corporations it also collects tax numbers, and in quick registration a
 * phone number. Arguments choose the mode: with QUICK_REG the password from the arguments goes
 * into the item, the phone field is shown, and the button runs quickRegister and then
 * completeQuickRegistration, which saves the returned data with the user name. Otherwise the
 * button runs register. Both paths validate every field first and then copy the form into the
 * item. Country and zip code lists come from raw resources, and each country selection is pushed
 * into the zip code auto-fill.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import hu.garvolio.mobiljegy.network.model.common.DefaultBillingAddress;
import hu.garvolio.mobiljegy.network.model.common.DefaultPostAddress;
import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.dialog.NMFRListDialog;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.Analytics;
import app.core.BaseFragment;
import app.core.BillingViewModel;
import app.core.Country;
import app.core.ErrorHandler;
import app.core.VatNumberFormatter;
import app.core.InputValidator;
import app.core.AppLanguageStore;
import app.core.PatternTextWatcher;
import app.core.PreferencesProvider;
import app.core.RegistrationAnalytics;
import app.core.RetryListener;
import app.core.SessionProvider;
import com.annimon.stream.Stream;
import app.core.UserData;
import androidx.lifecycle.ViewModelProviders;
import app.core.ZipCodeAutoFill;

public class BillingInformationFragment extends BaseFragment {

    @Inject public PreferencesProvider authManager;
    @Inject public SessionProvider viewModelFactory;

    /**
     * ButterKnife binds to this holder rather than to the fragment, so every view is reached
     * through it.
     */
    public BillingInformationView views = new BillingInformationView();

    /**
     * Set only in quick registration, from the USER_NAME argument. It is saved with the returned
     * data once completeQuickRegistration succeeds.
     */
    public String userName;
    /**
     * Starts as the first country of the loaded list and changes through the country picker.
     * setSelectedCountry keeps zipCodeAutoFill in step with it.
     */
    public Country selectedCountry;
    /**
     * Null until the country list loads, and onCountryClicked does nothing while it is null.
     */
    public List<Country> countries;
    public BillingViewModel viewModel;
    /**
     * Returned by the bind call in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public ZipCodeAutoFill zipCodeAutoFill;

    @Override
    public void onDestroyView() {
        // Unbinding before the superclass call drops the holder's references to the views of this
        // view lifecycle.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_billing_information, container, false);
        unbinder = ButterKnife.bind(views, rootView);
        viewModel = ViewModelProviders
                .of(requireActivity(), viewModelFactory).get(BillingViewModel.class);
        // Default handler, which the quick registration branch below replaces.
        views.registrationButton.setOnClickListener(this::onRegisterClicked);

        // With no arguments neither branch runs, so the phone field keeps the visibility set in
        // the layout, and validation and copying follow that visibility.
        if (getArguments() != null) {
            boolean quickRegistration = getArguments().getBoolean("QUICK_REG", false);
            if (quickRegistration) {
                userName = getArguments().getString("USER_NAME");
                String password = getArguments().getString("PASSWORD");
                // The password arrives in the arguments and is written straight into the shared
                // registration item.
                viewModel.getRegistrationItem().setPassword(password);
                views.registrationButton.setOnClickListener(this::onQuickRegisterClicked);
                // The phone field's visibility also decides whether validateForm checks the phone
                // number and whether updateRegistrationItem copies it.
                views.phoneNumberInputLayout.setVisibility(View.VISIBLE);
                views.toolbarTitleTextView.setText("");
                views.registrationButton.setText(R.string.lbl_next);
            } else {
                views.phoneNumberInputLayout.setVisibility(View.GONE);
            }
        }

        views.countryNameEditText.setOnClickListener(this::onCountryClicked);
        // The corporation flag is read from the shared item, so it must be set before this view is
        // created. It decides whether the tax number fields are shown, validated and copied.
        if (viewModel.getRegistrationItem().isCorporation()) {
            // The 13-character limit matches the length of the pattern "########-#-##", which is 8
            // + 1 + 1 + 1 + 2 characters.
            views.vatnumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            views.vatnumberEditText.addTextChangedListener(new PatternTextWatcher("########-#-##"));

            VatNumberFormatter.install(views.vatnumberEditText);
            views.vatnumberInputLayout.setVisibility(View.VISIBLE);
            views.groupNumberInputLayout.setVisibility(View.VISIBLE);

            // The group member number gets the same length limit, pattern watcher and formatter as
            // the tax number.
            views.groupNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            views.groupNumberEditText.addTextChangedListener(new PatternTextWatcher("########-#-##"));

            VatNumberFormatter.install(views.groupNumberEditText);
        } else {
            views.vatnumberInputLayout.setVisibility(View.GONE);
            views.groupNumberInputLayout.setVisibility(View.GONE);
        }

        // The first country of the raw list becomes the default selection. For corporations the
        // field is then disabled, so that default cannot be changed through the picker.
        viewModel.loadCountries(getResources().openRawResource(R.raw.country_code))
                .observe(this, countries -> {
                    this.countries = countries;
                    views.countryNameEditText.setText(countries.get(0).getName());
                    // setSelectedCountry calls into zipCodeAutoFill, which loadZipCodes creates
                    // further down in onCreateView. This relies on the callback arriving after
                    // that point.
                    setSelectedCountry(this.countries.get(0));
                    if (viewModel.getRegistrationItem().isCorporation()) {
                        views.countryNameEditText.setEnabled(false);
                    }
                });

        loadZipCodes();

        return rootView;
    }

    /**
     * A new ZipCodeAutoFill is made on each call. The zip and city fields are linked only when the
     * parsed list is not empty, so an empty list leaves them as plain inputs.
     */
    public final void loadZipCodes() {
        zipCodeAutoFill = new ZipCodeAutoFill();
        // Links the zip code and city fields using the bundled zip code list
        viewModel.parseZipCodes(getResources()
                .openRawResource(R.raw.zip_codes))
                .observe(this, completions -> {
                    if (!completions.isEmpty()) {
                        Log.d("", "ZIP: " + completions.toString());
                        zipCodeAutoFill.attach(views.zipcodeEditText, views.cityEditText,
                                completions, requireActivity());
                    }
                });
    }

    /**
     * Validation and the copy into the item run first. On SUCCESS the progress dialog stays open
     * and is handed to observeQuickRegistration, which dismisses it when the second call ends.
     * Errors here only show a snackbar.
     */
    public final void onQuickRegisterClicked(View view) {
        if (!validateForm()) {
            return;
        }

        updateRegistrationItem();

        CustomProgressDialog progressDialog = new CustomProgressDialog(requireContext(),
                R.string.lbl_loading);
        viewModel.quickRegister().observe(this, resource -> {
            switch (resource.getStatus()) {
                case INIT:
                case LOADING:
                    progressDialog.show();
                    break;
                case SUCCESS:
                    observeQuickRegistration(progressDialog);
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    showErrorSnackbar(resource.getError().getMessage());
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                    break;
            }
        });
    }

    /**
     * Unlike the quick path, an ERROR here goes to ErrorHandler together with a RetryListener
     * built from this fragment and the failed resource. Success is logged to analytics before the
     * navigation.
     */
    public final void onRegisterClicked(View view) {
        if (!validateForm()) {
            return;
        }

        updateRegistrationItem();

        CustomProgressDialog progressDialog = new CustomProgressDialog(requireContext(),
                R.string.lbl_loading);
        viewModel.register().observe(this, resource -> {
            switch (resource.getStatus()) {
                case INIT:
                case LOADING:
                    progressDialog.show();
                    break;
                case SUCCESS:
                    progressDialog.dismiss();
                    logRegistrationSuccess();
                    NavHostFragment.findNavController(this).navigate(R.id.action_billingInformationFragment_to_registrationFinished);
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    ErrorHandler.handleError(resource, new RetryListener(this, resource));
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                    break;
            }
        });
    }

    public final void logRegistrationSuccess() {
        logRegistrationEvent(true, null);
    }

    /**
     * Has no INIT or LOADING case, so the dialog passed in stays shown until a final status
     * arrives. On success the returned data becomes the jwt of a UserData together with userName.
     * FROM_QUICK_REG set to true then tells the finished screen which path led there.
     */
    public final void observeQuickRegistration(CustomProgressDialog progressDialog) {
        viewModel.completeQuickRegistration()
                .observe(this, resource -> {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            progressDialog.dismiss();
                            String jwt = resource.getData();
                            authManager.saveUserData(new UserData(jwt, userName),
                                    true);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("FROM_QUICK_REG", true);
                            NavHostFragment.findNavController(this).navigate(R.id.action_billingInformationFragment_to_registrationFinished, bundle);
                            break;
                        case ERROR:
                            progressDialog.dismiss();
                            showErrorSnackbar(resource.getError().getMessage());
                            break;
                        case NETWORK:
                            progressDialog.dismiss();
                            showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                            break;
                    }
                });
    }

    /**
     * Must run after validateForm, because the address builders copy the fields exactly as they
     * stand. The language is the app language code upper-cased, so "en" would be sent as "EN".
     */
    public final void updateRegistrationItem() {

        viewModel.getRegistrationItem()
                .setLanguage(AppLanguageStore.get(requireContext()).getCode().toUpperCase());
        viewModel.getRegistrationItem()
                .setCustomerName(views.customerNameEditText.getText().toString());

        viewModel.getRegistrationItem()
                .setLanguage(AppLanguageStore.get(requireContext())
                        .getCode().toUpperCase());

        // The phone number and the front-end URL value are set only when the phone field is
        // visible, as in quick registration.
        if (views.phoneNumberInputLayout.getVisibility() == View.VISIBLE) {
            viewModel.getRegistrationItem()
                    .setPhoneNumber(views.phoneNumberEditText.getText().toString().trim());
            viewModel.getRegistrationItem()
                    .setFrontEndURL("frontendURL");
        }


        // Both addresses must be in the item before applyVatNumbers, which reads them back from
        // it.
        viewModel.getRegistrationItem().setDefaultBillingAddress(buildDefaultBillingAddress());
        viewModel.getRegistrationItem().setDefaultPostAddress(buildDefaultPostAddress());

        applyVatNumbers();
    }

    /**
     * Filled from the same fields as the billing address. The two differ only in the type tag, "P"
     * here and "B" there. getSelectedCountry must be non-null, which holds once the country list
     * has loaded.
     */
    public final DefaultPostAddress buildDefaultPostAddress() {
        DefaultPostAddress postAddress = new DefaultPostAddress();
        postAddress.setCity(views.cityEditText.getText().toString());
        postAddress.setCorporation(viewModel.getRegistrationItem().isCorporation());
        postAddress.setCountry(getSelectedCountry().getCode());
        postAddress.setCustomerName(views.customerNameEditText.getText().toString());
        postAddress.setDoor(views.doorEditText.getText().toString());
        postAddress.setFloor(views.floorEditText.getText().toString());
        postAddress.setStreet(views.streetEditText.getText().toString());
        postAddress.setStreetNumber(views.streetNumberEditText.getText().toString());
        postAddress.setZipCode(views.zipcodeEditText.getText().toString());
        postAddress.setType("P");

        return postAddress;
    }

    public final DefaultBillingAddress buildDefaultBillingAddress() {
        DefaultBillingAddress billingAddress = new DefaultBillingAddress();
        billingAddress.setCity(views.cityEditText.getText().toString());
        billingAddress.setCorporation(viewModel.getRegistrationItem().isCorporation());
        billingAddress.setCountry(getSelectedCountry().getCode());
        billingAddress.setCustomerName(views.customerNameEditText.getText().toString());
        billingAddress.setDoor(views.doorEditText.getText().toString());
        billingAddress.setFloor(views.floorEditText.getText().toString());
        billingAddress.setStreet(views.streetEditText.getText().toString());
        billingAddress.setStreetNumber(views.streetNumberEditText.getText().toString());
        billingAddress.setZipCode(views.zipcodeEditText.getText().toString());
        billingAddress.setType("B");

        return billingAddress;
    }

    /**
     * Corporations get the tax number on both addresses, and the group member number on both only
     * when that field has text. A field holding only spaces still passes, because the second check
     * looks at the untrimmed text. For other users the billing address has both numbers set to
     * null.
     */
    public final void applyVatNumbers() {
        if (viewModel.getRegistrationItem().isCorporation()) {
            viewModel.getRegistrationItem()
                    .getDefaultBillingAddress().setVatNumber(views.vatnumberEditText.getText().toString());
            viewModel.getRegistrationItem()
                    .getDefaultPostAddress().setVatNumber(views.vatnumberEditText.getText().toString());
            if (!views.groupNumberEditText.getText().toString().trim().isEmpty() || !"".equals(views.groupNumberEditText.getText().toString())) {
                viewModel.getRegistrationItem()
                        .getDefaultBillingAddress().setGroupMemberVatNumber(views.groupNumberEditText.getText().toString());
                viewModel.getRegistrationItem()
                        .getDefaultPostAddress().setGroupMemberVatNumber(views.groupNumberEditText.getText().toString());
            }
        } else {
            viewModel.getRegistrationItem().getDefaultBillingAddress().setVatNumber(null);
            viewModel.getRegistrationItem().getDefaultBillingAddress().setGroupMemberVatNumber(null);
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all invalid fields show their
     * errors at once. validateField gets null for a valid field and an error text otherwise, and
     * returns whether the field is valid. Tax numbers are checked only for corporations, and the
     * phone number only while its field is visible.
     */
    public final boolean validateForm() {
        boolean isValid = true;
        if (viewModel.getRegistrationItem().isCorporation()) {
            if (!InputValidator.validateField(views.vatnumberInputLayout,
                    InputValidator.TaxNumber.validateTaxNumber(views.vatnumberEditText.getText().toString()) ? null
                            : getString(R.string.lbl_vat_number_validation_error))) {
                isValid = false;
            }
            // The group number is optional: an empty field skips validateField entirely because
            // the && short-circuits.
            if (!views.groupNumberEditText.getText().toString().isEmpty()
                    && !InputValidator.validateField(views.groupNumberInputLayout,
                    InputValidator.TaxNumber.validateGroupTaxNumber(views.groupNumberEditText.getText().toString()) ? null
                            : getString(R.string.lbl_group_vat_number_validation_error))) {
                isValid = false;
            }
        }

        if (views.phoneNumberInputLayout.getVisibility() == View.VISIBLE) {
            if (!InputValidator.validateField(views.phoneNumberInputLayout,
                    InputValidator.validatePhone(views.phoneNumberEditText.getText().toString()) ? null
                            : getString(R.string.lbl_phone_validation_error))) {
                isValid = false;
            }
        }

        if (!InputValidator.validateField(views.customerNameInputLayout,
                InputValidator.validateName(views.customerNameEditText.getText().toString()) ? null
                        : getString(R.string.lbl_customer_name_validation_error))) {
            isValid = false;
        }

        // The country only has to be non-empty; no further rule applies to it.
        if (!InputValidator.validateField(views.countryInputLayout,
                !views.countryNameEditText.getText().toString().isEmpty() ? null
                        : getString(R.string.lbl_country_validation_error))) {
            isValid = false;
        }

        if (!InputValidator.validateField(views.zipcodeInputLayout,
                InputValidator.Address.validateZipCode(views.zipcodeEditText.getText().toString()) ? null
                        : getString(R.string.lbl_zip_code_validation_error))) {
            isValid = false;
        }

        if (!InputValidator.validateField(views.cityInputLayout,
                InputValidator.Address.validateCity(views.cityEditText.getText().toString()) ? null
                        : getString(R.string.lbl_city_validation_error))) {
            isValid = false;
        }

        if (!InputValidator.validateField(views.streetInputLayout,
                InputValidator.Address.validateStreet(views.streetEditText.getText().toString()) ? null
                        : getString(R.string.lbl_street_validation_error))) {
            isValid = false;
        }

        if (!InputValidator.validateField(views.streetNumberInputLayout,
                InputValidator.Address.validateStreetNumber(views.streetNumberEditText.getText().toString()) ? null
                        : getString(R.string.lbl_house_number_validation_error))) {
            isValid = false;
        }

        if (!InputValidator.validateField(views.floorInputLayout,
                InputValidator.Address.validateFloor(views.floorEditText.getText().toString()) ? null
                        : getString(R.string.lbl_floor_validation_error))) {
            isValid = false;
        }

        if (!InputValidator.validateField(views.doorInputLayout,
                InputValidator.Address.validateDoor(views.doorEditText.getText().toString()) ? null
                        : getString(R.string.lbl_door_validation_error))) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Does nothing until the country list loads. The picker lists names in list order, so the
     * clicked index maps straight back into countries; for example, which = 2 selects the third
     * country.
     */
    public final void onCountryClicked(View view) {
        if (countries == null) {
            return;
        }
        List<String> countryList = Stream
                .of(countries)
                .map(Country::getName)
                .toList();

        NMFRListDialog nmfrListDialog = new NMFRListDialog(requireActivity(), countryList,
                getString(R.string.lbl_country), (dialog, which) -> {
            setSelectedCountry(countries.get(which));
            views.countryNameEditText.setText(getSelectedCountry().getName());
        });
        nmfrListDialog.show();
    }

    /**
     * Failed-registration counterpart of logRegistrationSuccess, passing the message on to the
     * event.
     */
    public final void logFailure(String message) {
        logRegistrationEvent(false, message);
    }

    /**
     * Sends one analytics event with the success flag, the user name, the corporation flag and,
     * when given, the message. Booleans become text through string concatenation, so true is sent
     * as "true". Any exception while building or sending the event is swallowed, so logging does
     * not interrupt the registration flow.
     */
    public final void logRegistrationEvent(Boolean success, String message) {
        try {
            RegistrationItem registrationItem = viewModel.getRegistrationItem();
            List<Pair<RegistrationAnalytics.Keys, String>> pairs = new ArrayList<>();
            pairs.add(new Pair<>(RegistrationAnalytics.Keys.SUCCESS, success + ""));
            pairs.add(new Pair<>(RegistrationAnalytics.Keys.USER_NAME, registrationItem.getUserName()));
            pairs.add(new Pair<>(RegistrationAnalytics.Keys.CORPORATION, registrationItem.isCorporation() + ""));
            if (message != null) {
                pairs.add(new Pair<>(RegistrationAnalytics.Keys.MESSAGE, message));
            }

            Analytics.logEventWithParams(RegistrationAnalytics.EVENT_NAME, pairs);
        } catch (Exception ignored) {
        }
    }

    /**
     * Long snackbar on the fragment's root view with an error background. requireView throws if
     * the view is gone.
     */
    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(requireView(), message,
                Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * zipCodeAutoFill must already exist when this is called, because the new country is forwarded
     * to it straight away.
     */
    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
        zipCodeAutoFill.setCountry(selectedCountry);
    }
}
