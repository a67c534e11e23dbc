/*
 * A LinearLayout row for one cart item, whose product name, quantity and cost TextViews are
 * assigned by CartItemView_ViewBinding from the matching layout ids.
 */
package hu.garvolio.mobiljegy.ui.purchase;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import hu.garvolio.mobiljegyapp.R;

public class CartItemView extends LinearLayout {

    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.product_quantity)
    public TextView productQuantity;
    @BindView(R.id.cart_item_cost)
    public TextView cartItemCost;

    protected CartItemView() {
        super(null);
    }
}
