package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hu.garvolio.mobiljegy.network.model.product.TagItem;

/** Binding of tag_list_item: the tag's name without its order prefix (written by hand). */
public class TagListItemBinding extends PlainBinding {
    public TagItem tag;

    public TagListItemBinding(DataBindingComponent component, View root) {
        super(component, root, 2);
    }

    public void setTag(TagItem tag) {
        this.tag = tag;
        ((TextView) views[1]).setText(tag.getDisplayName());
    }
}
