/*
 * Binds a payment row's view holder. Required child views are found by id and assigned to its six
 * view fields, and three icons are loaded from the row view's context into the drawable fields
 * that bindView uses. unbind clears only the view fields and leaves the drawables set. Calling
 * unbind twice throws IllegalStateException, since target is null after the first call.
 */
package hu.garvolio.mobiljegy.ui.purchase.payment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

public class PaymentMethodListItem$ViewHolder_ViewBinding implements Unbinder {
    public PaymentMethodListItem.ViewHolder target;

    @Override
    public void unbind() {
        PaymentMethodListItem.ViewHolder target1 = this.target;
        if (target1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target1.paymentMethodBase = null;
            target1.paymentMethodType = null;
            target1.paymentMethodDesc = null;
            target1.paymentMethodImage = null;
            target1.paymentMethodSelector = null;
            target1.paymentMethodDeleteImage = null;
        }
    }

    public PaymentMethodListItem$ViewHolder_ViewBinding(PaymentMethodListItem.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws, with a message naming the field, if the id is absent or the view has
        // another type.
        target.paymentMethodBase = Utils.findRequiredViewAsType(source,
            R.id.payment_method_base, "field 'paymentMethodBase'", LinearLayout.class);
        target.paymentMethodType = Utils.findRequiredViewAsType(source,
            R.id.payment_method_type, "field 'paymentMethodType'", TextView.class);
        target.paymentMethodDesc = Utils.findRequiredViewAsType(source,
            R.id.payment_method_desc, "field 'paymentMethodDesc'", TextView.class);
        target.paymentMethodImage = Utils.findRequiredViewAsType(source,
            R.id.payment_method_image, "field 'paymentMethodImage'", ImageView.class);
        target.paymentMethodSelector = Utils.findRequiredViewAsType(source,
            R.id.payment_method_selector, "field 'paymentMethodSelector'", ImageView.class);
        target.paymentMethodDeleteImage = Utils.findRequiredViewAsType(source,
            R.id.payment_method_delete, "field 'paymentMethodDeleteImage'", ImageView.class);
        // The icons are loaded through the row view's context, so they resolve against its theme
        // and resources.
        Context context = source.getContext();
        target.creditCardDrawable = ContextCompat.getDrawable(context,
            R.drawable.ic_credit_card);
        target.balanceDrawable = ContextCompat.getDrawable(context,
            R.drawable.ic_balance);
        target.greenWalletDrawable = ContextCompat.getDrawable(context,
            R.drawable.ic_green_wallet);
    }
}
