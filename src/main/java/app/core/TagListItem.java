package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import hu.garvolio.mobiljegy.network.model.product.TagItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;

/** A tag tile of the city screen (layout tag_list_item). */
public class TagListItem extends AbstractItem<TagListItem, TagListItem.ViewHolder> {
    private final TagItem tagItem;

    public TagListItem(TagItem tagItem) {
        this.tagItem = tagItem;
    }

    public TagItem getTagItem() {
        return tagItem;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_tag_list_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tag_list_item;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.binding.setTag(tagItem);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TagListItemBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
