/*
 * Exposes the city screen's views from the superclass's views array and shows the view model's
 * selected city on the city button.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_city: the selected city's name on its button, tags, last purchases, login prompt (written by hand). */
public class FragmentCityBinding extends PlainBinding {
    public final TextView cityButton;
    public final RecyclerView tagRecyclerView;
    public final RecyclerView productRecyclerView;
    public final View loginButton;
    public final View loginLayout;
    public final ProgressBar tagProgress;
    public final View purchaseLayout;
    public final View updateLayout;
    public final TextView purchaseLabel;
    public ProductPurchaseViewModel viewModel;

    /**
     * Indexes 1 to 9 are cast to fixed types, so a layout whose view at an index has another type
     * throws ClassCastException here.
     */
    public FragmentCityBinding(DataBindingComponent component, View root) {
        super(component, root, 10);
        cityButton = (TextView) views[1];
        tagRecyclerView = (RecyclerView) views[2];
        productRecyclerView = (RecyclerView) views[3];
        loginButton = (View) views[4];
        loginLayout = (View) views[5];
        tagProgress = (ProgressBar) views[6];
        purchaseLayout = (View) views[7];
        updateLayout = (View) views[8];
        purchaseLabel = (TextView) views[9];
    }

    public void setViewModel(ProductPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        // Updates follow the binding's lifecycle owner through LiveData. A null city clears the
        // button text instead of keeping the previous name.
        viewModel.getSelectedCity().observe(getLifecycleOwner(), city -> cityButton.setText(city != null ? city.getCityName() : null));
    }
}
