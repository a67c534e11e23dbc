/*
 * Wraps one TagItem as a list row: getType returns a fixed id resource as its row type, and
 * getLayoutRes names the layout to inflate. bind then passes the tag to TagListItemBinding, which
 * shows its display name.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.product.TagItem;
import hu.garvolio.mobiljegyapp.R;

/** A tag tile of the city screen (layout tag_list_item). */
public class TagListItem extends BindingItem<TagListItem, TagListItemBinding> {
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

    @Override
    protected void bind(TagListItemBinding binding) {
        binding.setTag(tagItem);
    }
}
