/*
 * Holds the ID setup layout's views, taken from the superclass's views array, and lets an ID
 * number arriving through LiveData prefill the input.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

/** Binding of fragment_id_setup: the ID card type and number (written by hand). */
public class FragmentIdSetupBinding extends PlainBinding {
    public final View backButton;
    public final View idCardTypeButton;
    public final TextView idCardTypeValue;
    public final EditText idNumberInput;
    public final TextInputLayout idNumberLayout;
    public final View submitButton;
    public ProductPurchaseViewModel viewModel;

    public FragmentIdSetupBinding(DataBindingComponent component, View root) {
        super(component, root, 7);
        backButton = (View) views[1];
        idCardTypeButton = (View) views[2];
        idCardTypeValue = (TextView) views[3];
        // The layout sits at index 4 and its input at index 5; swapping them would make the casts
        // fail at construction.
        idNumberLayout = (TextInputLayout) views[4];
        idNumberInput = (EditText) views[5];
        submitButton = (View) views[6];
    }

    public void setViewModel(ProductPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The number field starts with the number given. */
    public void setIdNumber(MutableLiveData<String> idNumber) {
        idNumber.observe(getLifecycleOwner(), number -> {
            // Writes only into an empty field, so a later emission never overwrites what the user
            // has typed. Once the field holds text, new values no longer reach it.
            if (idNumberInput.getText().length() == 0) idNumberInput.setText(number);
        });
    }
}
