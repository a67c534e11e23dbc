/*
 * Shows one string as a row of the dialog_list_item layout in a FastAdapter list. The adapter
 * tells this item kind apart by getType, inflates its row from getLayoutRes and wraps the row
 * through getViewHolder. The holder sets the text in bindView and clears it in unbindView, so a
 * recycled row never keeps the previous item's value.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import hu.garvolio.mobiljegyapp.R;

/**
 * A row of a plain text list (NMFRListDialog): shows its value.
 */
public class ListItem extends AbstractItem<ListItem, ListItem.ViewHolder> {

    public final String value;

    public ListItem(String value) {
        this.value = value;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getType() {
        // FastAdapter keys view types by this id, so it must differ from that of any other item
        // kind in the same adapter.
        return R.id.fastadapter_dialog_list_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_list_item;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ListItem> {

        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.list_item);
        }

        @Override
        public void bindView(ListItem item, List<Object> payloads) {
            text.setText(item.value);
        }

        @Override
        public void unbindView(ListItem item) {
            text.setText(null);
        }
    }
}
