/*
 * Lets the user pick an identifier type from those the cart product requires and enter an
 * identifier number. Both are written to the activity-scoped purchase view model only on a valid
 * submit. The chosen type lives in selectedIdentifier, which is seeded from the view model when
 * the view is created and then changed by the dialog, so backing out leaves the view model
 * untouched. The number is held in idNumber, which is seeded in onCreate and handed to the layout.
 */
package hu.garvolio.mobiljegy.ui.purchase.id;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import hu.garvolio.mobiljegy.network.model.product.IdentifierItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.FragmentIdSetupBinding;
import app.core.ProductPurchaseViewModel;
import app.core.SessionProvider;
import app.core.InputValidator;


public class IdSetupFragment extends BaseFragment {

    public SessionProvider viewModelFactory;
    public ProductPurchaseViewModel viewModel;
    public FragmentIdSetupBinding binding;
    /**
     * Seeded from the stored text and given to the binding. The submit reads the input view
     * directly rather than this value.
     */
    public MutableLiveData<String> idNumber = new MutableLiveData<>();
    /**
     * Refreshed from the cart product on every onCreateView, and read by both the dialog and the
     * index lookup.
     */
    public List<IdentifierItem> identifiers;
    public IdentifierItem selectedIdentifier = null;

    /**
     * Index of the identifier currently selected on this screen, matched on id ignoring case. It
     * reads selectedIdentifier, not the view model. Returns -1 when none is selected or it is not
     * offered, which leaves the dialog with nothing checked.
     */
    public final int getSelectedIdentifierIndex() {
        if (selectedIdentifier == null) {
            return -1;
        }

        for (int i = 0; i < identifiers.size(); i++) {
            if (identifiers.get(i).getIdentifierId().equalsIgnoreCase(selectedIdentifier.getIdentifierId())) {
                return i;
            }
        }
        return -1;
    }

    public final void showIdentifierDialog() {

        int selectedIdentifierIndex = getSelectedIdentifierIndex();
        List<CharSequence> identifierText = new ArrayList<>();

        for (IdentifierItem item : identifiers) {
            identifierText.add(item.getIdentifierName());
        }

        // The labels keep the order of identifiers, so the index the dialog reports maps straight
        // back through identifiers.get.
        final CharSequence[] items = identifierText.toArray(new CharSequence[identifierText.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.lbl_id_card_type));
        // A tap only changes the local selection and its label. The view model is written on
        // submit.
        builder.setSingleChoiceItems(items, selectedIdentifierIndex, (dialog, item) -> {
            IdentifierItem selected = identifiers.get(item);
            selectedIdentifier = selected;
            binding.idCardTypeValue.setText(selected.getIdentifierName());
            dialog.dismiss();
        });

        // A null listener means Cancel just closes the dialog and keeps the previous choice.
        builder.setNegativeButton(getResources().getString(R.string.lbl_cancel), null);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProductPurchaseViewModel.class);
        // postValue hands the value on to the main thread later rather than setting it at once. A
        // missing stored text becomes an empty string.
        idNumber.postValue(viewModel.getIdentifierText().getValue() != null ? viewModel.getIdentifierText().getValue() : "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_id_setup, container, false);
        View view = binding.getRoot();

        identifiers = viewModel.getCartProductInfo().getRequiredIdentifiers().getIdentifier();

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setIdNumber(idNumber);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.idCardTypeButton.setOnClickListener(this::onIdCardTypeClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);

        // Re-read on each new view, so a choice made in the dialog but not yet submitted gives way
        // to the stored one when the view is recreated.
        selectedIdentifier = viewModel.getIdentifier().getValue();

        if (selectedIdentifier != null) {
            binding.idCardTypeValue.setText(selectedIdentifier.getIdentifierName());
        }

        return view;
    }

    public final void onIdCardTypeClick(View view) {
        showIdentifierDialog();
    }

    public final void onSubmitClick(View view) {

        // The number is taken from the input view at the moment of the tap.
        boolean isValid = InputValidator.IdNumber.isValid(binding.idNumberInput.getText().toString());

        boolean valid = InputValidator.validateField(binding.idNumberLayout, isValid ? null : getString(R.string.lbl_id_setup_validation_error));

        // This check runs independently of the number check, so one tap can show both the field
        // error and the toast.
        if (selectedIdentifier == null) {
            Toast.makeText(getContext(), getString(R.string.lbl_please_add_id_number), Toast.LENGTH_LONG).show();
        }

        // Only when both checks pass are the text and the type stored and the screen popped.
        if (valid && selectedIdentifier != null) {
            viewModel.setIdentifierText(binding.idNumberInput.getText().toString());
            viewModel.setIdentifier(selectedIdentifier);
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    public final void onBackClick(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }
}
