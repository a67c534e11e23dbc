/*
 * Binds the product list layout by mapping its 17 tagged views into FormBinding's constructor.
 * Apart from storing the view model it pushes no values, since every rebind hook here is empty or
 * reports nothing pending.
 */
package app.core;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of fragment_product_list; its views carry the tags binding_1..binding_17 in FormBinding's order (written by hand). */
public class FragmentProductListBinding extends FormBinding {
    /**
     * mapBindings fills an 18-slot array from the tagged views. Slot 0 is not passed on, and slots
     * 1 to 17 go to FormBinding in its parameter order.
     */
    public FragmentProductListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 18, null, null));
    }

    private FragmentProductListBinding(DataBindingComponent component, View root, Object[] v) {
        // A view whose type differs from its cast here throws ClassCastException when the binding
        // is created.
        super(component, root, 0, (ImageButton) v[1], (RadioGroup) v[2], (TextView) v[3], (TextView) v[4], (RadioButton) v[5],
                (TextInputLayout) v[6], (LinearLayout) v[7], (RelativeLayout) v[8], (ImageView) v[9], (TextView) v[10],
                (RecyclerView) v[11], (ImageButton) v[12], (TextInputEditText) v[13], (RadioButton) v[14], (Toolbar) v[15],
                (TextView) v[16], (WebView) v[17]);
        setRootTag(root);
    }

    @Override
    public void setViewModel(ProductPurchaseViewModel viewModel) {
        // Only stores the model; no binding work is scheduled.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports nothing pending, which matches the empty executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
