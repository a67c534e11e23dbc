/*
 * Shows one purchased ticket as a row in a FastAdapter list. bindView fills the row from the
 * ticket's ProductDetailItem: name and number, owner and product logos looked up in the facade
 * maps, a formatted validity end, and either the active-ticket controls or the invalid/suspended
 * panel. The three facade maps are shared holders supplied by the caller and read only at bind
 * time, so a row shows whatever they held when it was last bound. Clicks on the row's four buttons
 * are collected by ClickListener and passed to an ActionListener with the tapped item.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.HashMap;
import java.util.List;

import app.core.AppContextHolder;
import app.core.DimensionUtils;
import app.core.ListUtils;
import app.core.ObservableField;

public class PurchasedTicketItemView extends AbstractItem<PurchasedTicketItemView, PurchasedTicketItemView.ViewHolder> {

    /**
     * Source of every value the row displays; exposed through getDetail.
     */
    private ProductDetailItem productDetail;
    /**
     * Text shown in numberTextView, unchanged.
     */
    private String number;

    /**
     * Map lookups use different keys: the owner map by the ticket's owner id, and the item and
     * favorite maps by product id. Each holder must contain a map when bindView runs, because
     * getValue() is dereferenced directly.
     */
    private LiveData<HashMap<String, FacadeElementItem>> ownerFacades;
    private LiveData<HashMap<String, FacadeElementItem>> itemFacades;
    private ObservableField<HashMap<String, FacadeElementItem>> favoriteFacades;

    public PurchasedTicketItemView(ProductDetailItem productDetail, String number, ObservableField<HashMap<String, FacadeElementItem>> ownerFacades, ObservableField<HashMap<String, FacadeElementItem>> itemFacades, ObservableField<HashMap<String, FacadeElementItem>> favoriteFacades) {
        this.productDetail = productDetail;
        this.number = number;
        this.ownerFacades = ownerFacades;
        this.itemFacades = itemFacades;
        this.favoriteFacades = favoriteFacades;
    }

    public ProductDetailItem getDetail() {
        return productDetail;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell this row type apart from other row types when recycling
        // holders.
        return R.id.fastadapter_purchased_ticket_view_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.purchased_ticket_view;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<PurchasedTicketItemView> {
        public View itemView;

        @BindView(R.id.product_name)
        public TextView name;
        @BindView(R.id.informationButton)
        public TextView informationButton;
        @BindView(R.id.secretButton)
        public MaterialButton secretButton;
        @BindView(R.id.assignButton)
        public MaterialButton assignButton;
        @BindView(R.id.disruptionView)
        public View disruptionView;
        @BindView(R.id.validity_container)
        public View validityContainer;
        @BindView(R.id.validity_icon)
        public ImageView validityIcon;
        @BindView(R.id.validity_text)
        public TextView validityText;
        @BindView(R.id.endOfValidityText)
        public TextView endOfValidityText;
        @BindView(R.id.buttonContainer)
        public RelativeLayout buttonContainer;
        @BindView(R.id.remainingDeviceChangeText)
        public TextView remainingDeviceChangeText;
        @BindView(R.id.ticket_container)
        public RelativeLayout ticketContainer;
        @BindView(R.id.invalid_token_container)
        public RelativeLayout invalidTicketContainer;
        @BindView(R.id.assign_container)
        public LinearLayout assignContainer;
        @BindView(R.id.suspended_container)
        public LinearLayout suspendedContainer;
        @BindView(R.id.ticket_device_name)
        public TextView ticketDeviceName;
        @BindView(R.id.number_text)
        public TextView numberTextView;
        @BindView(R.id.validity_end_container)
        public LinearLayout validityEndContainer;
        @BindView(R.id.distanceBaseContainer)
        public LinearLayout distanceBaseContainer;
        @BindView(R.id.owner_logo)
        public ImageView ownerLogo;
        @BindView(R.id.item_logo)
        public ImageView itemLogo;
        @BindView(R.id.stationsName)
        public TextView stationsName;
        @BindView(R.id.favoriteSubwayButton)
        public View favoriteSubwayButton;
        @BindView(R.id.favoriteSubwayButtonView)
        public Group favoriteSubwayButtonView;

        @BindDrawable(R.drawable.ic_state_invalid)
        public Drawable invalidDrawable;
        @BindDrawable(R.drawable.qr_rounded_invalid)
        public Drawable invalidBorderDrawable;

        public ViewHolder(View view) {
            // itemView is copied into this field before ButterKnife.bind, which fills the
            // annotated fields through PurchasedTicketItemView$ViewHolder_ViewBinding.
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(PurchasedTicketItemView item, List<Object> payloads) {
            name.setText(item.getDetail().getProductName());
            numberTextView.setText(item.number);
            ownerLogo.layout(0,0,0,0);
            FacadeElementItem facadeElementItem;
            // After the two lookups, facadeElementItem holds the product's item facade or null,
            // and the rescan-label check further down reads that value. Its earlier owner-facade
            // value is overwritten and not used again.
            if ((facadeElementItem = item.ownerFacades.getValue().get(item.getDetail().getOwnerId())) != null) {
                Glide.with(itemView.getContext())
                        .load(facadeElementItem.getUrl())
                        .into(ownerLogo);
            }
            if ((facadeElementItem = item.itemFacades.getValue().get(item.getDetail().getProductId())) != null) {
                Glide.with(itemView.getContext())
                        .load(facadeElementItem.getUrl())
                        .into(itemLogo);
            }

            // The end-of-validity row starts out shown for any non-suspended ticket that has a
            // nonzero end or is distance based. The later steps can still hide it or show it
            // again.
            if (!"SUSPENDED".equalsIgnoreCase(item.getDetail().getTicketValidity()) && (item.getDetail().getValidityEnd() != 0L || item.getDetail().getValidityInfo().isDistanceBased())) {
                // The end type picks the format: SYSDATE gives date plus hours and minutes,
                // END_OF_DAY gives the date only, and any other type gives the spaced pattern with
                // seconds.
                String text = "SYSDATE".equalsIgnoreCase(item.getDetail().getValidityInfo().getValidityEndType()) ? DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", item.getDetail().getValidityEnd()) :
                        "END_OF_DAY".equalsIgnoreCase(item.getDetail().getValidityInfo().getValidityEndType()) ? DimensionUtils.formatDate("yyyy.MM.dd.", item.getDetail().getValidityEnd()) :
                                DimensionUtils.formatDate("yyyy. MM. dd. HH:mm:ss", item.getDetail().getValidityEnd());
                endOfValidityText.setText(text);
                validityEndContainer.setVisibility(View.VISIBLE);
            } else {
                validityEndContainer.setVisibility(View.GONE);
            }
            // A row counts as active only when the ticket has a token and its validity is VALID
            // (case-insensitive). Any other combination, including VALID with no token, goes to
            // the dimmed branch.
            if (item.getDetail().getTokenId() != null && "VALID".equalsIgnoreCase(item.getDetail().getTicketValidity())) {

                ticketContainer.setAlpha(1);
                validityContainer.setVisibility(View.VISIBLE);
                invalidTicketContainer.setVisibility(View.GONE);
                informationButton.setVisibility(View.VISIBLE);
                secretButton.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);

                // With validation-started validity, the label switches to rescan only when the
                // product's item facade exists and says not to show the validity end. A missing
                // facade keeps the default scan label.
                if ("BY_VALIDATION".equalsIgnoreCase(item.getDetail().getValidityInfo().getValidityStartType()) && (facadeElementItem != null && !facadeElementItem.getUiViewData().isShowValidityEnd())) {
                    secretButton.setText(R.string.lbl_rescan_code);
                } else {
                    secretButton.setText(R.string.lbl_scan_code_for_ride);
                }

                // For a distance-based ticket that has route details, the scan button is hidden
                // and the route name is shown in its place. Without details, the distance
                // container's visibility is left as it was.
                if (item.getDetail().getValidityInfo().isDistanceBased()) {
                    if (item.getDetail().getTransportDistanceDetails() != null) {
                        secretButton.setVisibility(View.GONE);
                        stationsName.setText(item.getDetail().getTransportDistanceDetails().getSeparatedRouteName());
                        distanceBaseContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    distanceBaseContainer.setVisibility(View.GONE);
                }

            } else {

                // Dimmed branch: suspended tickets show only the suspended panel. All other
                // tickets show the assign panel, and its button depends on the remaining device
                // changes.
                ticketContainer.setAlpha(0.5f);
                if ("SUSPENDED".equalsIgnoreCase(item.getDetail().getTicketValidity())) {
                    suspendedContainer.setVisibility(View.VISIBLE);
                    assignContainer.setVisibility(View.GONE);
                } else {
                    suspendedContainer.setVisibility(View.GONE);
                    assignContainer.setVisibility(View.VISIBLE);
                    // A null count is treated as 0. For example, 2 fills the formatted string and
                    // shows both the text and the assign button, while null or 0 hides both.
                    Integer remainingDeviceChange = item.getDetail().getRemainingDeviceChange() != null ? item.getDetail().getRemainingDeviceChange() : 0;

                    if (remainingDeviceChange > 0) {
                        String str = AppContextHolder.context.getResources().getString(R.string.lbl_count_of_remaining_device_change, remainingDeviceChange);
                        remainingDeviceChangeText.setText(str);
                        remainingDeviceChangeText.setVisibility(View.VISIBLE);
                        assignButton.setVisibility(View.VISIBLE);
                    } else {
                        remainingDeviceChangeText.setVisibility(View.GONE);
                        assignButton.setVisibility(View.GONE);
                    }
                }

                invalidTicketContainer.setVisibility(View.VISIBLE);
                // A device name like X appears as "(X)", and a missing one as "-".
                ticketDeviceName.setText(item.getDetail().getDeviceName() != null ? "(" + item.getDetail().getDeviceName() + ")" : "-");

                validityEndContainer.setVisibility(View.GONE);
                // INVISIBLE, not GONE, keeps the space these views take up, so the row's layout
                // stays aligned while the controls are hidden.
                secretButton.setVisibility(View.INVISIBLE);
                validityContainer.setVisibility(View.INVISIBLE);
                informationButton.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.INVISIBLE);
            }

            // The final visibility of the end-of-validity row depends on the start type. BY_USER
            // keeps what the earlier steps decided. BY_VALIDATION is decided below from the
            // favorite facade alone, even when the ticket is dimmed. Every other type ends up
            // hidden.
            if (!"BY_USER".equalsIgnoreCase(item.getDetail().getValidityInfo().getValidityStartType())) {
                validityEndContainer.setVisibility(View.GONE);
            }

            // From this point, facadeElementItem refers to the favorite map entry for the product,
            // not the item facade used earlier.
            facadeElementItem = item.favoriteFacades.getValue().get(item.getDetail().getProductId());
            // Reset first, because a recycled holder may still show the button from a previous
            // ticket. It is shown again only when the favorite facade allows it and the ticket has
            // a token.
            favoriteSubwayButtonView.setVisibility(View.GONE);
            if (facadeElementItem != null && facadeElementItem.getUiViewData().isShowFavoriteSubway() && item.getDetail().getTokenId() != null) {
                favoriteSubwayButtonView.setVisibility(View.VISIBLE);
            }
            if ("BY_VALIDATION".equalsIgnoreCase(item.getDetail().getValidityInfo().getValidityStartType())) {
                if (facadeElementItem != null && facadeElementItem.getUiViewData().isShowValidityEnd()) {
                    validityEndContainer.setVisibility(View.VISIBLE);
                } else {
                    validityEndContainer.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void unbindView(PurchasedTicketItemView item) {
            // Only the texts and logos are cleared here. Visibility and alpha are left unchanged,
            // because bindView sets them again on every bind.
            name.setText(null);
            ticketDeviceName.setText(null);
            numberTextView.setText(null);
            stationsName.setText(null);
            itemLogo.setImageBitmap(null);
            ownerLogo.setImageBitmap(null);
        }

        /**
         * Dispatches clicks from the buttons registered in onBindMany to the ActionListener, so
         * the adapter needs only one hook for all of this row's buttons.
         */
        public static class ClickListener extends ClickEventHook<IItem> {

            public ActionListener listener;

            public ClickListener(ActionListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                // Each check matches a distinct view id, so one click triggers at most one
                // callback. Items of other types are ignored.
                if (v.getId() == R.id.secretButton && item instanceof PurchasedTicketItemView) {
                    listener.onSecretClick((PurchasedTicketItemView) item);
                }
                if (v.getId() == R.id.informationButton && item instanceof PurchasedTicketItemView) {
                    listener.onInformationClick((PurchasedTicketItemView) item);
                }
                if (v.getId() == R.id.assignButton && item instanceof PurchasedTicketItemView) {
                    listener.onAssignClick((PurchasedTicketItemView) item);
                }
                if (v.getId() == R.id.favoriteSubwayButton && item instanceof PurchasedTicketItemView) {
                    listener.onFavoriteSubwayClick((PurchasedTicketItemView) item);
                }
            }

            @Override
            public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof PurchasedTicketItemView.ViewHolder) {
                    return ListUtils.asList(((PurchasedTicketItemView.ViewHolder) viewHolder).informationButton, ((PurchasedTicketItemView.ViewHolder) viewHolder).secretButton, ((PurchasedTicketItemView.ViewHolder) viewHolder).assignButton, ((PurchasedTicketItemView.ViewHolder) viewHolder).favoriteSubwayButton);
                }
                return super.onBindMany(viewHolder);
            }
        }
    }

    /**
     * Receives button taps from ClickListener, each together with the item of the row that was
     * tapped.
     */
    public interface ActionListener {
        void onInformationClick(PurchasedTicketItemView item);
        void onSecretClick(PurchasedTicketItemView item);
        void onAssignClick(PurchasedTicketItemView item);
        void onFavoriteSubwayClick(PurchasedTicketItemView item);
    }

}
