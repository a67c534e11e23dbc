package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of product_list_separator_text_item: a heading between product groups (written by hand). */
public class ProductListSeparatorTextItemBinding extends PlainBinding {
    public ProductListSeparatorTextItemBinding(DataBindingComponent component, View root) {
        super(component, root, 2);
    }
}
