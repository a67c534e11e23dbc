/*
 * Abstract data-binding class for an item layout that holds an icon view and a label view. The
 * constructor forwards its first three arguments to ViewDataBinding, and subclasses supply
 * setViewModel for an ItemViewModel.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public ItemViewModel viewModel;
    public final ImageView iconImage;
    public final TextView labelText;

    public ItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.labelText = textView;
    }

    public abstract void setViewModel(ItemViewModel viewModel);
}
