/*
 * A list row model for one payment option: a registered bank card, the new-card option, or an
 * account-backed balance or green wallet entry, depending on which constructor builds it. Its
 * ViewHolder draws the row from the item's type, selection state and the edit flag, and shows a
 * delete icon only for bank cards in edit mode. ItemClickListener keeps a single selected row and
 * navigates back outside edit mode. DeleteClickListener forwards delete icon taps to a
 * DeleteListener. The edit flag is a static holder shared by all rows and replaced by each
 * constructor call.
 */
package hu.garvolio.mobiljegy.ui.purchase.payment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.select.SelectExtension;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardDetailsItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;
import java.util.Set;

import app.core.ValueHolder;
import app.core.ListUtils;
import androidx.navigation.Navigation;
import app.core.PaymentType;
import app.core.BalanceFormatter;

public class PaymentMethodListItem extends AbstractItem<PaymentMethodListItem, PaymentMethodListItem.ViewHolder> {
    public PaymentType type;
    /**
     * Static, so every row reads the holder passed to the most recently constructed item. The
     * fragment passes the same view model holder to all of them.
     */
    public static ValueHolder<Boolean> editMode;
    /**
     * Set only by the card constructor; null for rows built with the other constructors.
     */
    public RegisteredCardDetailsItem cardDetails;
    /**
     * Set only by the account constructor. bindView reads it for BALANCE and GREEN_WALLET rows.
     */
    public ValueHolder<AccountItem> account;

    public PaymentType getPaymentType() {
        return type;
    }

    public RegisteredCardDetailsItem getCardDetails() {
        return cardDetails;
    }

    public PaymentMethodListItem(RegisteredCardDetailsItem cardDetails, PaymentType type, ValueHolder<Boolean> editMode) {
        super();
        this.cardDetails = cardDetails;
        this.type = type;
        PaymentMethodListItem.editMode = editMode;
    }

    /**
     * For rows with neither a card nor an account, such as NEW_BANKCARD.
     */
    public PaymentMethodListItem(PaymentType type, ValueHolder<Boolean> editMode) {
        this.type = type;
        PaymentMethodListItem.editMode = editMode;
    }

    public PaymentMethodListItem(PaymentType type, ValueHolder<AccountItem> account, ValueHolder<Boolean> editMode) {
        super();
        this.type = type;
        this.account = account;
        PaymentMethodListItem.editMode = editMode;
    }

    /**
     * Every row returns the same view type id, so all rows share one layout and one holder class.
     */
    @Override
    public int getType() {
        return R.id.payment_method_list_item_id;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.payment_method_list_item;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<PaymentMethodListItem> {
        @BindView(R.id.payment_method_base)
        public LinearLayout paymentMethodBase;
        @BindView(R.id.payment_method_type)
        public TextView paymentMethodType;
        @BindView(R.id.payment_method_desc)
        public TextView paymentMethodDesc;
        @BindView(R.id.payment_method_image)
        public ImageView paymentMethodImage;
        @BindView(R.id.payment_method_selector)
        public ImageView paymentMethodSelector;
        @BindView(R.id.payment_method_delete)
        public ImageView paymentMethodDeleteImage;

        @BindDrawable(R.drawable.ic_credit_card)
        public Drawable creditCardDrawable;
        @BindDrawable(R.drawable.ic_balance)
        public Drawable balanceDrawable;
        @BindDrawable(R.drawable.ic_green_wallet)
        public Drawable greenWalletDrawable;

        /**
         * Remembered from the last bound item so updateDeleteVisibility can run without it.
         */
        public PaymentType itemType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(PaymentMethodListItem item, List<Object> payloads) {
            boolean isItemEnabled = item.isSelected();
            itemType = item.getPaymentType();
            // The selection marker is hidden while the list is in edit mode
            boolean enableDescContainer = isItemEnabled
                && !editMode.get();
            // Each branch sets the selector visibility, description visibility, icon, title and
            // description, so a recycled holder carries nothing over. Only NEW_BANKCARD hides the
            // description.
            switch (itemType) {
                case BALANCE:
                    paymentMethodSelector.setVisibility(enableDescContainer ? View.VISIBLE : View.GONE);
                    paymentMethodDesc.setVisibility(View.VISIBLE);
                    paymentMethodImage.setImageDrawable(balanceDrawable);
                    paymentMethodType.setText(PaymentMethodListItem.getTypeOf(item).methodName);
                    // Shows the formatted current balance followed by the currency label. The
                    // item's account holder must contain an AccountItem.
                    paymentMethodDesc.setText(BalanceFormatter.format(((AccountItem) PaymentMethodListItem
                        .getAccountOf(item).get()).getBalance().getCurrentBalance())
                        + " " + itemView.getResources().getString(R.string.lbl_currency));
                    break;
                case GREEN_WALLET:
                    paymentMethodSelector.setVisibility(enableDescContainer ? View.VISIBLE : View.GONE);
                    paymentMethodDesc.setVisibility(View.VISIBLE);
                    paymentMethodImage.setImageDrawable(greenWalletDrawable);
                    paymentMethodType.setText(PaymentMethodListItem.getTypeOf(item).methodName);

                    paymentMethodDesc.setText(BalanceFormatter.format(((AccountItem) PaymentMethodListItem
                        .getAccountOf(item).get()).getBalance().getCurrentBalance())
                        + " " + itemView.getResources().getString(R.string.lbl_currency));
                    break;
                case BANKCARD:
                    paymentMethodSelector.setVisibility(enableDescContainer ? View.VISIBLE : View.GONE);
                    paymentMethodDesc.setVisibility(View.VISIBLE);
                    paymentMethodImage.setImageDrawable(creditCardDrawable);
                    paymentMethodType.setText(PaymentMethodListItem.getTypeOf(item).methodName);
                    // The description shows the registered card's name.
                    paymentMethodDesc.setText(PaymentMethodListItem.getCardDetailsOf(item).getCardName());
                    break;
                case NEW_BANKCARD:
                    paymentMethodSelector.setVisibility(enableDescContainer ? View.VISIBLE : View.GONE);
                    paymentMethodDesc.setVisibility(View.GONE);
                    paymentMethodImage.setImageDrawable(creditCardDrawable);
                    paymentMethodType.setText(PaymentMethodListItem.getTypeOf(item).methodName);
                    paymentMethodDesc.setText(null);
                    break;
                default:
                    break;
            }
            updateDeleteVisibility();
        }

        /**
         * Resets the views when a row is recycled, hiding the selector and the delete icon.
         */
        @Override
        public void unbindView(PaymentMethodListItem item) {
            paymentMethodSelector.setVisibility(View.GONE);
            paymentMethodDesc.setText(null);
            paymentMethodType.setText(null);
            paymentMethodImage.setImageDrawable(null);
            paymentMethodDeleteImage.setVisibility(View.GONE);
        }

        /**
         * The delete icon shows only on BANKCARD rows while the shared edit flag is true; every
         * other case hides it.
         */
        public final void updateDeleteVisibility() {
            boolean isItemEnabled = editMode.get();
            if (isItemEnabled && itemType == PaymentType.BANKCARD) {
                paymentMethodDeleteImage.setVisibility(View.VISIBLE);
            } else {
                paymentMethodDeleteImage.setVisibility(View.GONE);
            }
        }

        /**
         * Hook for each row's delete icon. Clicks on other views, or on items that are not payment
         * rows, are ignored.
         */
        public static class DeleteClickListener extends ClickEventHook<IItem> {
            public DeleteListener listener;
            public DeleteClickListener(DeleteListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {
                if (v.getId() == R.id.payment_method_delete &&
                    item instanceof PaymentMethodListItem) {
                    PaymentMethodListItem paymentItem = (PaymentMethodListItem) item;
                    listener.onDeleteClick(paymentItem, position);
                }
            }

            @Override
            public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof PaymentMethodListItem.ViewHolder) {
                    return ListUtils.asList(((PaymentMethodListItem.ViewHolder) viewHolder).paymentMethodDeleteImage);
                }
                return super.onBindMany(viewHolder);
            }
        }
    }


    /**
     * Handles taps on a row's base layout.
     */
    public static class ItemClickListener extends ClickEventHook<PaymentMethodListItem> {

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof PaymentMethodListItem.ViewHolder) {
                return ((PaymentMethodListItem.ViewHolder) viewHolder).paymentMethodBase;
            }
            return null;
        }

        @Override
        public void onClick(View v,
                      int position,
                      FastAdapter<PaymentMethodListItem> fastAdapter,
                      PaymentMethodListItem item) {
            SelectExtension<PaymentMethodListItem> selectExtension = fastAdapter.getExtension(SelectExtension.class);
            // Does nothing in edit mode. Otherwise, tapping an unselected row swaps the selection,
            // while tapping the already selected row keeps it. In both cases the screen navigates
            // back.
            if (!(Boolean) PaymentMethodListItem.getEditMode().get()) {
                // Single selection: clear the previous one before selecting the tapped item
                if (!item.isSelected()) {
                    Set<Integer> set = selectExtension.getSelections();
                    if (!set.isEmpty()) {
                        // The first stored position is the one to redraw, because deselect clears
                        // every selection.
                        int old = set.iterator().next();
                        selectExtension.deselect();
                        fastAdapter.notifyAdapterItemChanged(old);
                    }
                    selectExtension.select(position);
                }

                Navigation.findNavController(v).navigateUp();
            }
        }
    }

    /**
     * Implemented by the fragment to receive delete icon taps.
     */
    public interface DeleteListener {
        void onDeleteClick(PaymentMethodListItem info, int position);
    }

    /**
     * Static accessors used by the holder. getEditMode and getAccountOf return raw holders, so
     * callers cast the values they read.
     */
    public static PaymentType getTypeOf(PaymentMethodListItem item) {
        return item.type;
    }

    public static ValueHolder getEditMode() {
        return editMode;
    }

    public static RegisteredCardDetailsItem getCardDetailsOf(PaymentMethodListItem item) {
        return item.cardDetails;
    }

    public static ValueHolder getAccountOf(PaymentMethodListItem item) {
        return item.account;
    }
}
