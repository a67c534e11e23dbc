/*
 * Wraps either a product on sale or an already purchased product as a FastAdapter row. The
 * constructor that was used decides the item type, the layout and the data that bind() shows.
 * bind() reads the name, owner, price and description through the shared ProductItem type and
 * writes them with ProductListItemBinding.show(). The expanded flag, flipped through
 * toggleExpanded() in response to ToggleHook taps, picks the full or the short description.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.HashMap;

/**
 * A product in a list: a row of the product list (a product on sale, layout product_list_item,
 * expandable to its description) or a tile of the city screen's last purchases (a purchased
 * product, layout last_purchase_list_item). The facade sources are kept for the
 * owners' art.
 */
public class ProductListItem extends BindingItem<ProductListItem, ProductListItemBinding> {
    private final ProductInfoDetailItem product;
    private final ProductDetailItem productDetailItem;
    private final LiveData<HashMap<String, FacadeElementItem>> owners;
    /**
     * Only rows of products on sale can show the green wallet mark, because the purchased-product
     * constructor always sets this to false.
     */
    private final boolean greenWallet;
    /**
     * This row state is kept on the item itself; when it is true, the next bind shows the full
     * description.
     */
    public boolean expanded;

    public ProductListItem(ProductInfoDetailItem product, LiveData<HashMap<String, FacadeElementItem>> owners,
                           LiveData<HashMap<String, FacadeElementItem>> products, boolean greenWallet) {
        this.product = product;
        this.productDetailItem = null;
        this.owners = owners;
        this.greenWallet = greenWallet;
    }

    public ProductListItem(ProductDetailItem productDetailItem, LiveData<HashMap<String, FacadeElementItem>> owners,
                           LiveData<HashMap<String, FacadeElementItem>> products) {
        this.product = null;
        this.productDetailItem = productDetailItem;
        this.owners = owners;
        this.greenWallet = false;
    }

    public ProductInfoDetailItem getProduct() {
        return product;
    }

    public ProductDetailItem getProductDetailItem() {
        return productDetailItem;
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    @Override
    public int getType() {
        // Exactly one of product and productDetailItem is non-null, so a null check on product
        // tells the two kinds apart. The distinct type ids keep one kind's views from being reused
        // for the other.
        return product != null ? R.id.fastadapter_product_list_item_id : R.id.fastadapter_last_purchase_list_item_id;
    }

    @Override
    public int getLayoutRes() {
        return product != null ? R.layout.product_list_item : R.layout.last_purchase_list_item;
    }


    @Override
    protected void bind(ProductListItemBinding binding) {
        // Both model types are ProductItems, so the rest of bind() works on either kind.
        ProductItem item = product != null ? product : productDetailItem;
        String owner = item.getOwnerName();
        String price = BalanceFormatter.format(item.getCostInfo()) + " " + binding.getRoot().getContext().getString(R.string.lbl_currency);
        binding.show(item.getProductName(), price, owner,
                expanded ? item.getProductDescription() : item.getProductShortDescription(), greenWallet);
    }


    /** Expands or collapses a row when its toggle is tapped. */
    public static class ToggleHook extends ClickEventHook<ProductListItem> {
        private final Consumer<ProductListItem> onToggle;

        public ToggleHook(Consumer<ProductListItem> onToggle) {
            this.onToggle = onToggle;
        }

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Attaches the click only to the toggle view of rows bound with
            // ProductListItemBinding; for any other holder it returns null, and no click is
            // hooked.
            return viewHolder instanceof Holder && ((Holder<?>) viewHolder).binding instanceof ProductListItemBinding
                    ? ((ProductListItemBinding) ((Holder<?>) viewHolder).binding).toggle : null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProductListItem> fastAdapter, ProductListItem item) {
            // What a tap does is left to the consumer given at construction; the hook itself
            // changes no state.
            onToggle.accept(item);
        }
    }
}
