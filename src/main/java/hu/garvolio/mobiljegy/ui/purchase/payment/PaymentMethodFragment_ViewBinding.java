/*
 * Connects PaymentMethodFragment to its layout. The constructor finds the required views by id,
 * assigns the three view fields and attaches debounced click listeners that call onActionClick and
 * onBackButtonPressed. unbind reverses this by clearing the fields and listeners; a second call
 * throws IllegalStateException because target is already null.
 */
package hu.garvolio.mobiljegy.ui.purchase.payment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentMethodFragment_ViewBinding implements Unbinder {
    public PaymentMethodFragment target;
    /**
     * Kept so unbind can detach its listener; the same view also backs deleteActionButton.
     */
    public View actionButtonView;
    public View backButtonView;

    @Override
    public void unbind() {
        PaymentMethodFragment target1 = this.target;
        if (target1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target1.refreshLayout = null;
            target1.recyclerView = null;
            target1.deleteActionButton = null;
            this.actionButtonView.setOnClickListener(null);
            this.actionButtonView = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
        }
    }

    public PaymentMethodFragment_ViewBinding(PaymentMethodFragment target, View source) {
        this.target = target;
        // Each lookup throws, with a message naming the field, when the id is missing or the view
        // has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source,
            R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
            R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source,
            R.id.action_button, "field 'deleteActionButton' and method 'onActionClick'");
        target.deleteActionButton = Utils.castView(view, R.id.action_button, "field 'deleteActionButton'", Button.class);
        this.actionButtonView = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap toggles edit
        // mode only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onActionClick();
            }
        });
        View view2 = Utils.findRequiredView(source,
            R.id.back_button, "method 'onBackButtonPressed'");
        this.backButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackButtonPressed(clickedView);
            }
        });
    }
}
