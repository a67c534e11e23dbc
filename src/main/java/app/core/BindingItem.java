/*
 * Gives FastAdapter list rows one view holder that binds the row's layout through data binding.
 * The adapter gets a Holder from getViewHolder, whose constructor binds the inflated view, and
 * bindView then calls the subclass's bind with that binding. The layout id also serves as the row
 * type, unless a subclass overrides getType, as CityItem does.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/** A list row shown through its layout's binding: bind() puts the item into it. */
public abstract class BindingItem<Item extends BindingItem<Item, B>, B extends ViewDataBinding> extends AbstractItem<Item, BindingItem.Holder<B>> {

    /** Rows of one layout are one type. */
    @Override
    public int getType() {
        // Subclasses that use the same layout share one type, so they also share recycled holders.
        return getLayoutRes();
    }

    @NonNull
    @Override
    public Holder<B> getViewHolder(View v) {
        return new Holder<>(v);
    }

    @Override
    public void bindView(Holder<B> holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The base call runs first. bind then refills the same binding each time the row is shown,
        // recycled holders included, and the payloads are not used.
        bind(holder.binding);
    }

    protected abstract void bind(B binding);

    public static class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        Holder(View view) {
            super(view);
            // The view is bound once, when the holder is made, so every later bindView reuses this
            // binding.
            binding = DataBindingUtil.bind(view);
        }
    }
}
