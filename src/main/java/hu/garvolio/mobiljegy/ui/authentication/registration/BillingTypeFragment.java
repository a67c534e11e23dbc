/*
 * Lets the user choose between private and company billing during registration, storing the choice
 * on a RegistrationViewModel shared at activity scope and then moving to the billing information
 * screen. onCreateView binds the views and obtains the view model; when the arguments carry
 * QUICK_REG, it relabels the screen and clears any stored registration item. A click on either
 * billing button then creates or reuses the item, sets its corporation flag and navigates on with
 * the same arguments.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;
import hu.garvolio.mobiljegyapp.R;

import app.core.KeyboardUtils;
import app.core.SessionProvider;
import androidx.lifecycle.ViewModelProviders;
import app.core.RegistrationViewModel;
import app.core.BaseFragment;

public class BillingTypeFragment extends BaseFragment {

    @BindView(R.id.toolbar_title) public TextView toolbarTitle;

    @BindView(R.id.private_person_text) public TextView privatePersonTextView;
    @BindView(R.id.company_text) public TextView companyTextView;
    @BindView(R.id.chooser_helper_text) public TextView chooserHelperTextView;

    public Unbinder unbinder;

    public RegistrationViewModel registrationViewModel;

    public SessionProvider viewModelFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the soft keyboard as the screen is built.
        KeyboardUtils.hideKeyboard(getActivity());
        View view = inflater.inflate(R.layout.fragment_billing_type, container, false);

        unbinder = ButterKnife.bind(this, view);
        // Scoping the view model to the activity rather than the fragment lets the following
        // registration screens read the same RegistrationItem.
        registrationViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(RegistrationViewModel.class);

        if (getArguments() != null && getArguments().getBoolean("QUICK_REG", false)) {
            toolbarTitle.setText("");
            privatePersonTextView.setText(R.string.lbl_private_person);
            companyTextView.setText(R.string.lbl_company);
            chooserHelperTextView.setText(R.string.lbl_quick_reg_invoice_method_warning);

            // Clearing the item means a quick registration always starts from a fresh
            // RegistrationItem, built in the click handler below.
            registrationViewModel.setRegistrationItem((RegistrationItem) null);
        }

        return view;
    }

    @OnClick({R.id.company_billing_button, R.id.person_billing_button})
    public void onCompanyButtonClicked(View view) {

        RegistrationItem item = registrationViewModel.getRegistrationItem();

        // A missing item, as after the QUICK_REG reset, is replaced by a new one; otherwise the
        // existing item keeps earlier input and only its corporation flag changes.
        if (item == null) {
            item = new RegistrationItem();
        } else {
            item = registrationViewModel.getRegistrationItem();
        }

        // Both buttons share this handler, so the view id decides the flag: the person button sets
        // false, the company button sets true, and any other id leaves the flag as it was.
        if (view.getId() == R.id.person_billing_button) {
            item.setCorporation(false);
        } else if (view.getId() == R.id.company_billing_button) {
            item.setCorporation(true);
        }

        registrationViewModel.setRegistrationItem(item);

        // The arguments, possibly null, are forwarded unchanged so a QUICK_REG flag reaches the
        // billing information screen.
        if (getArguments() != null) {
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_billingTypeFragment_to_billingInformationFragment, getArguments());
        } else {
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_billingTypeFragment_to_billingInformationFragment, getArguments());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbinder comes from the latest onCreateView, and calling
        // unbind twice on the same Unbinder throws.
        unbinder.unbind();
    }

}
