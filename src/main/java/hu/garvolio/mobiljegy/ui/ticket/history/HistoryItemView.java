/*
 * Defines one ticket row of the history list. The row keeps the ticket and the shared
 * owner-element LiveData, and its ViewHolder fills the row from them each time FastAdapter binds
 * it. Binding sets the product name and a status label, then looks up the owner logo in the map's
 * current value and loads it with Glide. Because the map is read at bind time, rebinding after the
 * map changes is enough to show new logos.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

public class HistoryItemView extends AbstractItem<HistoryItemView, HistoryItemView.ViewHolder> {
    public ProductDetailItem productDetail;
    /**
     * The LiveData object from TicketViewModel, not a snapshot of it. Rows built before the owner
     * map arrives still see the map on their next bind.
     */
    public LiveData<HashMap<String, FacadeElementItem>> facadeElements;

    public HistoryItemView(ProductDetailItem item, MutableLiveData<HashMap<String, FacadeElementItem>> facadeElements) {
        this.productDetail = item;
        this.facadeElements = facadeElements;
    }

    public static ProductDetailItem productOf(HistoryItemView instance) {
        return instance.productDetail;
    }

    public static LiveData facadeElementsOf(HistoryItemView instance) {
        return instance.facadeElements;
    }

    public ProductDetailItem getProductDetail() {
        return productDetail;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_history_view_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.history_view;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<HistoryItemView> {
        @BindView(R.id.product_name)
        public TextView name;
        @BindView(R.id.owner_logo)
        public ImageView ownerLogo;
        @BindView(R.id.product_sub)
        public TextView sub;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void unbindView(HistoryItemView item) {
            name.setText(null);
            sub.setText(null);
        }

        @Override
        public void bindView(HistoryItemView item, List<Object> payloads) {
            name.setText(HistoryItemView.productOf(item).getProductName());

            // getStatusText returns a string resource id, which setText resolves through the row's
            // context.
            final int statusText = getStatusText(item);
            sub.setText(statusText);

            // The logo is looked up by owner id. When there is no entry, the image view is
            // cleared.
            FacadeElementItem ownerElement = (FacadeElementItem) ((HashMap) HistoryItemView.facadeElementsOf(item).getValue())
                .get(HistoryItemView.productOf(item).getOwnerId());

            if (ownerElement != null) {
                Glide.with(itemView.getContext())
                    .load(ownerElement.getUrl())
                    .into(ownerLogo);
            } else {
                // Clearing the recycled image view keeps it from showing the logo of a row it
                // displayed earlier.
                Glide.with(itemView.getContext()).clear(ownerLogo);
            }
        }

        /**
         * A refund takes priority over everything else. Otherwise only a validity start type equal
         * to "BY_VALIDATION", in any letter case, counts as used. Every other value, null
         * included, gives expired. HistoryTicketDetails.showProductDetails applies the same rule.
         */
        public final int getStatusText(HistoryItemView item) {
            if (productOf(item).isStorno()) {
                return R.string.lbl_refunded_status;
            } else if (!"BY_VALIDATION"
                .equalsIgnoreCase(productOf(item).getValidityInfo().getValidityStartType())
                ) {
                return R.string.lbl_expired_status;
            } else {
                return R.string.lbl_used_status;
            }
        }
    }
}
