/*
 * Turns the repository's product list into the sorted, duplicate-free list of tags offered for
 * filtering. The tags of all products are gathered into one list, skipping null products, null tag
 * holders and null tag lists. The list is then deduplicated through a HashSet and sorted with
 * TagItemComparator. The selected city is read from the view model each time a new product list
 * arrives.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.RelatedTags;
import hu.garvolio.mobiljegy.network.model.product.TagItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import androidx.arch.core.util.Function;

import com.annimon.stream.Stream;

public class TagListMapper implements Function<List<ProductInfoDetailItem>, List<TagItem>> {

    private final ProductPurchaseViewModel viewModel;

    public TagListMapper(ProductPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<TagItem> apply(List<ProductInfoDetailItem> x) {
        HashSet<TagItem> hashSetTags = new HashSet<>(Stream.of(x)
                .withoutNulls()
                .map(ProductInfoDetailItem::getRelatedTags)
                .withoutNulls()
                .map(RelatedTags::getTag)
                .withoutNulls()
                .reduce(new ArrayList<TagItem>(), TagListMapper::addAllTags));

        List<TagItem> tags = new ArrayList<>(hashSetTags);
        Collections.sort(tags, new TagItemComparator());

        // Local railway tags are only offered for Budapest
        if (AppFlags.localRailwayEnabled
                && viewModel.getSelectedCity().getValue() != null
                && "BUDAPEST".equalsIgnoreCase(((ProductCityItem) viewModel.getSelectedCity().getValue()).getCityId())) {

            // Added after sorting, so these two stay at the end, tickets before passes.
            tags.add(new TagItem(AppContextHolder.context.getResources().getString(R.string.local_railway_suburban_railway_tickets), ListMode.TICKETS));
            tags.add(new TagItem(AppContextHolder.context.getResources().getString(R.string.local_railway_suburban_railway_passes), ListMode.PASSES));

        }
        return new ArrayList<>(tags);
    }

    /**
     * Reduce step: appends one product's tags to the single accumulator list and returns that same
     * list.
     */
    public static ArrayList addAllTags(ArrayList x, List<TagItem> y) {
        x.addAll(y);
        return x;
    }
}
