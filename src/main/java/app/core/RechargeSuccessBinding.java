/*
 * Inflates the green-wallet recharge success layout and looks up its three views once, so a screen
 * reads them as fields. The constructor is private, so inflate is the only way to get one.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

/** View binding for R.layout.recharge_success, the green-wallet recharge success screen. */
public final class RechargeSuccessBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView rechargeValue;
    @NonNull
    public final MaterialButton rechargeButton;
    @NonNull
    public final TextView balanceValue;

    private RechargeSuccessBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.rechargeValue = rootView.findViewById(R.id.rechargeValue);
        this.rechargeButton = rootView.findViewById(R.id.recharge_button);
        this.balanceValue = rootView.findViewById(R.id.balanceValue);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still sizes the root's layout params for that parent, but
        // returns the root itself rather than the parent.
        View root = inflater.inflate(R.layout.recharge_success, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        // The cast holds only while the layout's root element is a ConstraintLayout.
        return new RechargeSuccessBinding((ConstraintLayout) root);
    }
}
