/*
 * Compares tags by name with case ignored, so "bus" sorts before "Tram".
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.product.TagItem;

import java.util.Comparator;

/** Orders tags by name, ignoring case. */
public class TagItemComparator implements Comparator<TagItem> {
    @Override
    public int compare(TagItem a, TagItem b) {
        // A null name becomes the text "null" instead of throwing.
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getName()), String.valueOf(b.getName()));
    }
}
