/*
 * Holds one entry of the city index: the letter to show and the row of the city list it jumps to.
 * FastAdapter creates the ViewHolder from the layout named by getLayoutRes, binds the letter text
 * into it, and clears the text when the row is unbound.
 */
package hu.garvolio.mobiljegy.ui.purchase.city;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

public class IndexListItem extends AbstractItem<IndexListItem, IndexListItem.ViewHolder> {

    /**
     * This is both the shown text and the lookup key, since positionInShownList compares letters
     * with equals.
     */
    public String letter;
    /**
     * Row in the city list the entry was built from, which is not necessarily the list shown at
     * the moment.
     */
    public int position;

    public IndexListItem(String letter, int position) {
        this.letter = letter;
        this.position = position;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getType() {
        // Serves as the view type, so all index entries share one kind of row.
        return R.id.index_list_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.index_list_item;
    }

    public class ViewHolder extends FastAdapter.ViewHolder<IndexListItem> {

        @BindView(R.id.index_letter_name)
        public TextView indexLetterName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(IndexListItem item, List<Object> payloads) {

            indexLetterName.setText(item.letter);
        }

        @Override
        public void unbindView(IndexListItem item) {
            indexLetterName.setText(null);
        }

    }
}
