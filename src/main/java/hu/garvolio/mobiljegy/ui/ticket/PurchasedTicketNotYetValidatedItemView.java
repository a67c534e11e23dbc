/*
 * Renders one purchased but not yet validated ticket as a FastAdapter list row and routes its
 * button taps to a listener. The item carries the ticket's product details and number plus shared
 * observable maps of logo facades, a clock value and a trigger field. Its ViewHolder reads these
 * in bindView to fill texts, logos and visibility for a future-valid ticket, for a ticket holding
 * a token and for one without a token. For a delayed start it runs a countdown that writes the
 * purchase id into the trigger when it finishes. unbindView cancels that countdown and clears
 * texts, so a recycled holder starts clean.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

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
import app.core.ListUtils;
import app.core.DimensionUtils;
import app.core.ObservableField;

public class PurchasedTicketNotYetValidatedItemView extends AbstractItem<PurchasedTicketNotYetValidatedItemView, PurchasedTicketNotYetValidatedItemView.ViewHolder> {

    public ProductDetailItem productDetail;
    public String ticketNumber;
    /**
     * Logo facades keyed by owner id; bindView reads the current map without a null check, so it
     * must hold a map whenever a row is bound. productFacades below is keyed the same way by
     * product id.
     */
    public LiveData<HashMap<String, FacadeElementItem>> ownerFacades;
    public LiveData<HashMap<String, FacadeElementItem>> productFacades;
    /**
     * Clock value read when binding and again on every countdown tick to recompute the time left
     * before validity starts.
     */
    public LiveData<Long> currentTime;
    /**
     * Receives the purchase id when the countdown finishes; whoever observes this field is how the
     * row asks for the ticket to be validated.
     */
    public ObservableField<String> validationTrigger;

    public PurchasedTicketNotYetValidatedItemView(ProductDetailItem productDetail, String ticketNumber, ObservableField<HashMap<String, FacadeElementItem>> ownerFacades, ObservableField<HashMap<String, FacadeElementItem>> productFacades, LiveData<Long> currentTime, ObservableField<String> validationTrigger) {
        this.productDetail = productDetail;
        this.ticketNumber = ticketNumber;
        this.ownerFacades = ownerFacades;
        this.productFacades = productFacades;
        this.currentTime = currentTime;
        this.validationTrigger = validationTrigger;
    }


    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getType() {
        // The adapter reuses holders only between items that report the same type, so this id ties
        // the row layout below to this ViewHolder.
        return R.id.fastadapter_purchased_ticket_not_yet_validated_view_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.purchased_ticket_not_yet_validated_view;
    }

    public ProductDetailItem getProductDetail() {
        return productDetail;
    }


    public static class ViewHolder extends FastAdapter.ViewHolder<PurchasedTicketNotYetValidatedItemView> {
        @BindView(R.id.product_name)
        public TextView name;
        @BindView(R.id.validateButton)
        public MaterialButton validateButton;
        @BindView(R.id.informationButton)
        public TextView informationButton;
        @BindView(R.id.assignButton)
        public MaterialButton assignButton;
        @BindView(R.id.ticket_container)
        public RelativeLayout ticketContainer;
        @BindView(R.id.validity_container)
        public View validityContainer;
        @BindView(R.id.invalid_token_container)
        public RelativeLayout invalidTicketContainer;
        @BindView(R.id.ticket_device_name)
        public TextView ticketDeviceName;
        @BindView(R.id.validity_start_container)
        public LinearLayout validityStartContainer;
        @BindView(R.id.startOfValidityText)
        public TextView startOfValidityText;

        @BindView(R.id.number_text)
        public TextView numberTextView;
        @BindView(R.id.owner_logo)
        public ImageView ownerLogo;
        @BindView(R.id.item_logo)
        public ImageView itemLogo;
        @BindView(R.id.validity_text)
        public TextView validityText;
        @BindView(R.id.countdown_holder)
        public LinearLayout countdownHolder;
        @BindView(R.id.countdown_text)
        public TextView countdownText;
        @BindView(R.id.instruction)
        public TextView instruction;
        @BindView(R.id.stationsName)
        public TextView stationsName;
        @BindView(R.id.distanceBaseContainer)
        public LinearLayout distanceBaseContainer;
        @BindView(R.id.remainingDeviceChangeText)
        public TextView remainingDeviceChangeText;
        @BindView(R.id.usabilityEndContainer)
        public LinearLayout usabilityEndContainer;
        @BindView(R.id.usabilityEndText)
        public TextView usabilityEndText;

        /**
         * Created in bindView only for a ticket with a validity start and a positive delay,
         * started only for future-valid tickets, and cancelled and cleared in unbindView.
         */
        public CountDownTimer countDownTimer;
        /**
         * Milliseconds from the current clock value to the validity start.
         */
        public Long remainingMillis;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(PurchasedTicketNotYetValidatedItemView item, List<Object> payloads) {
            item.productDetail.getTransportDistanceDetails();
            name.setText(item.productDetail.getProductName());
            numberTextView.setText(item.ticketNumber);
            ownerLogo.layout(0, 0, 0, 0);
            // A missing map entry clears that logo instead of loading one.
            FacadeElementItem ownerFacade = item.ownerFacades.getValue().get(item.productDetail.getOwnerId());
            if (ownerFacade != null) {
                Glide.with(itemView.getContext())
                        .load(ownerFacade.getUrl())
                        .into(ownerLogo);
            } else {
                Glide.with(itemView.getContext()).clear(ownerLogo);
                ownerLogo.setImageDrawable(null);
            }
            FacadeElementItem productFacade = item.productFacades.getValue().get(item.productDetail.getProductId());
            if (productFacade != null) {
                Glide.with(itemView.getContext())
                        .load(productFacade.getUrl())
                        .into(itemLogo);
            } else {
                Glide.with(itemView.getContext()).clear(itemLogo);
                itemLogo.setImageDrawable(null);
            }
            if ((item.productDetail.getValidityStart() != null) && (item.productDetail.getDelayDuration() > 0)) {
                Long currentTimeValue = item.currentTime.getValue();
                remainingMillis = item.productDetail.getValidityStart() - currentTimeValue;
                // The timer runs 2000 ms past the remaining time and ticks once a second; a start
                // 300000 ms away gives a 302000 ms timer with about 302 ticks.
                countDownTimer = new CountDownTimer(remainingMillis + 2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ViewHolder.this.remainingMillis = item.productDetail.getValidityStart() - item.currentTime.getValue();
                        // The countdown appears only once the time left drops below the delay,
                        // given in minutes. With a delay of 3 the limit is 180000 ms, so a ticket
                        // 300000 ms away shows nothing for about two minutes. After that, mm:ss of
                        // millisUntilFinished is shown, which includes the extra 2000 ms.
                        if (ViewHolder.this.remainingMillis < (item.productDetail.getDelayDuration() * 60L * 1000L)) {
                            countdownText.setText(DimensionUtils.formatDate("mm:ss", millisUntilFinished, false));
                            countdownHolder.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At the end the purchase id is published, so observers of the trigger can
                        // start validation without a tap.
                        item.validationTrigger.set(item.productDetail.getPurchaseId());
                    }
                };
            }

            //jövőbeli ticket rajzolása
            if ("FUTURE_VALID".equalsIgnoreCase(item.getProductDetail().getTicketValidity())) {
                // A future-valid ticket cannot be validated yet: the validate button, the
                // instruction and the usability end are hidden, and the start of validity is shown
                // instead.
                usabilityEndContainer.setVisibility(View.GONE);
                validateButton.setVisibility(View.GONE);
                instruction.setVisibility(View.GONE);
                validityStartContainer.setVisibility(View.VISIBLE);

                // A start of zero is treated like a missing one, leaving the start text unchanged.
                if (item.productDetail.getValidityStart() != null && item.productDetail.getValidityStart() != 0) {
                    // The end type picks the format: SYSDATE shows only the day when
                    // isHasEvalField is true, otherwise the day and minutes; END_OF_DAY shows only
                    // the day; any other type shows the day down to seconds.
                    String startOfValidity = ("SYSDATE".equalsIgnoreCase(item.productDetail.getValidityInfo().getValidityEndType())) ? item.productDetail.getValidityInfo().isHasEvalField() ? DimensionUtils.formatDate("yyyy.MM.dd.", item.productDetail.getValidityStart()) : DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", item.productDetail.getValidityStart()) :
                            "END_OF_DAY".equalsIgnoreCase(item.productDetail.getValidityInfo().getValidityEndType()) ? DimensionUtils.formatDate("yyyy.MM.dd.", item.productDetail.getValidityStart()) :
                                    DimensionUtils.formatDate("yyyy. MM. dd. HH:mm:ss", item.productDetail.getValidityStart());
                    startOfValidityText.setText(startOfValidity);
                    validityStartContainer.setVisibility(View.VISIBLE);
                }
                // The timer is started only here, so a timer built for a ticket that is not
                // future-valid is never run.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                validityText.setText(R.string.lbl_not_yet_valid);
            } else {
                // A ticket that is valid now shows the validate button and the instruction, and
                // showUsabilityEnd decides whether the end container stays visible.
                instruction.setVisibility(View.VISIBLE);
                usabilityEndContainer.setVisibility(View.VISIBLE);
                showUsabilityEnd(item.productDetail);

                validateButton.setVisibility(View.VISIBLE);
                validityStartContainer.setVisibility(View.GONE);
                validityText.setText(R.string.lbl_not_yet_valid);
            }
            if (item.productDetail.getTokenId() != null) {
                // With a token, the row is drawn at full opacity and its controls are made
                // visible, overriding the first pass.
                ticketContainer.setAlpha(1f);
                usabilityEndContainer.setVisibility(View.VISIBLE);
                showUsabilityEnd(item.productDetail);

                invalidTicketContainer.setVisibility(View.GONE);
                informationButton.setVisibility(View.VISIBLE);
                validateButton.setVisibility(View.VISIBLE);
                validityContainer.setVisibility(View.VISIBLE);
                instruction.setVisibility(View.VISIBLE);

//              jövőbeli ticket rajzolása
                if ("FUTURE_VALID".equalsIgnoreCase(item.getProductDetail().getTicketValidity())) {
                    // The lines above have just made these views visible again, so for a
                    // future-valid ticket they must be hidden a second time here.
                    usabilityEndContainer.setVisibility(View.GONE);
                    validateButton.setVisibility(View.GONE);
                    instruction.setVisibility(View.GONE);
                }

                // For a distance-based ticket, the route name and its container are shown only
                // when distance details exist; otherwise the container is hidden.
                if (item.productDetail.getValidityInfo().isDistanceBased()) {
                    if (item.productDetail.getTransportDistanceDetails() != null) {
                        stationsName.setText(item.productDetail.getTransportDistanceDetails().getSeparatedRouteName());
                        distanceBaseContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    distanceBaseContainer.setVisibility(View.GONE);
                }

            } else {
                // Without a token, the row is dimmed to half opacity and the invalid-token
                // container shows the device name in parentheses, or "-" when there is none.
                // Validate and validity are INVISIBLE, so they keep their space in the layout.
                validityStartContainer.setVisibility(View.GONE);
                ticketContainer.setAlpha(0.5f);
                usabilityEndContainer.setVisibility(View.INVISIBLE);
                invalidTicketContainer.setVisibility(View.VISIBLE);
                ticketDeviceName.setText(item.productDetail.getDeviceName() != null ? "(" + item.productDetail.getDeviceName() + ")" : "-");
                informationButton.setVisibility(View.VISIBLE);
                validateButton.setVisibility(View.INVISIBLE);
                validityContainer.setVisibility(View.INVISIBLE);
                instruction.setVisibility(View.GONE);

                // A null count is treated as 0. A count of 2 shows the formatted text with 2 and
                // the assign button; a count of 0 or null hides both.
                int remainingDeviceChangeCount = item.productDetail.getRemainingDeviceChange() != null ? item.productDetail.getRemainingDeviceChange() : 0;
                if (remainingDeviceChangeCount > 0) {
                    String remainingChangeText = AppContextHolder.context.getResources().getString(R.string.lbl_count_of_remaining_device_change, remainingDeviceChangeCount);
                    remainingDeviceChangeText.setText(remainingChangeText);
                    remainingDeviceChangeText.setVisibility(View.VISIBLE);
                    assignButton.setVisibility(View.VISIBLE);
                } else {
                    remainingDeviceChangeText.setVisibility(View.GONE);
                    assignButton.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Formats the usability end to the minute and shows it, or hides the container when there
         * is no end. Callers make the container visible first, so this call decides the final
         * state.
         */
        public final void showUsabilityEnd(ProductDetailItem productDetail) {
            if (productDetail.getUsabilityEnd() != null) {
                String usabilityEnd = DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", productDetail.getUsabilityEnd());
                usabilityEndText.setText(usabilityEnd);
                usabilityEndContainer.setVisibility(View.VISIBLE);
            } else {
                usabilityEndContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void unbindView(PurchasedTicketNotYetValidatedItemView item) {
            // Clears texts and hides the countdown and usability end, so a reused holder never
            // shows the previous ticket's values while it is rebound.
            name.setText(null);
            ticketDeviceName.setText(null);
            numberTextView.setText(null);
            countdownHolder.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // a recycled holder must not restart the previous item's timer
                countDownTimer = null;
            }
            usabilityEndContainer.setVisibility(View.GONE);
            usabilityEndText.setText(null);
        }

        /**
         * One hook serves all three buttons: onBindMany tells the adapter which views to attach
         * click listeners to, and onClick dispatches each tap by view id.
         */
        public static class ButtonClickHook extends ClickEventHook<IItem> {

            public TicketActionListener listener;

            public ButtonClickHook(TicketActionListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                // Each check also tests the item's class, because the hook is typed on IItem and
                // can receive clicks for other item types in the same adapter.
                if ((v.getId() == R.id.validateButton) && (item instanceof PurchasedTicketNotYetValidatedItemView)) {
                    listener.onValidateClick((PurchasedTicketNotYetValidatedItemView) item);
                }
                if ((v.getId() == R.id.informationButton) && (item instanceof PurchasedTicketNotYetValidatedItemView)) {
                    listener.onInformationClick((PurchasedTicketNotYetValidatedItemView) item);
                }
                if ((v.getId() == R.id.assignButton) && (item instanceof PurchasedTicketNotYetValidatedItemView)) {
                    listener.onAssignClick((PurchasedTicketNotYetValidatedItemView) item);
                }
            }

            @Override
            public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                // Holders of any other class fall back to the default view set from the
                // superclass.
                if (viewHolder instanceof ViewHolder) {
                    ViewHolder vh = (ViewHolder) viewHolder;
                    return ListUtils.asList(vh.validateButton, vh.informationButton, vh.assignButton);
                }
                return super.onBindMany(viewHolder);
            }
        }
    }

    /**
     * Each callback receives the clicked item, so the listener can read its product detail and
     * ticket number.
     */
    public interface TicketActionListener {
        void onValidateClick(PurchasedTicketNotYetValidatedItemView item);

        void onAssignClick(PurchasedTicketNotYetValidatedItemView item);

        void onInformationClick(PurchasedTicketNotYetValidatedItemView item);
    }
}
