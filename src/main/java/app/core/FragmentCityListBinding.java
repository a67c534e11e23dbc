/*
 * Exposes the city list screen's views, cast from the superclass's views array at indexes 1 to 5,
 * and stores the view model.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_city_list: the city picker with its letter index and search field (written by hand). */
public class FragmentCityListBinding extends PlainBinding {
    public final View backButton;
    public final RecyclerView cityList;
    public final RecyclerView indexList;
    public final TextView indexLetterPopup;
    public final EditText searchInput;
    public ProductPurchaseViewModel viewModel;

    /**
     * A view whose type differs from its cast here makes construction fail with
     * ClassCastException.
     */
    public FragmentCityListBinding(DataBindingComponent component, View root) {
        super(component, root, 6);
        backButton = (View) views[1];
        cityList = (RecyclerView) views[2];
        indexList = (RecyclerView) views[3];
        indexLetterPopup = (TextView) views[4];
        searchInput = (EditText) views[5];
    }

    /**
     * Only stores the model and attaches no observers or listeners, so no view updates come from
     * this binding.
     */
    public void setViewModel(ProductPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
