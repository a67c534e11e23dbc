/*
 * Assigns CartItemView's three text fields from views found under a source view, and clears them
 * again in unbind. unbind works only once: the second call finds target already null and throws
 * IllegalStateException.
 */
package hu.garvolio.mobiljegy.ui.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.Utils;

public class CartItemView_ViewBinding implements Unbinder {
    public CartItemView target;

    public CartItemView_ViewBinding(CartItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that message.
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'productQuantity'", TextView.class);
        target.cartItemCost = Utils.findRequiredViewAsType(source, R.id.cart_item_cost, "field 'cartItemCost'", TextView.class);
    }

    @Override
    public void unbind() {
        CartItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, which is what makes any later unbind fail fast.
        this.target = null;

        target.productName = null;
        target.productQuantity = null;
        target.cartItemCost = null;
    }
}
