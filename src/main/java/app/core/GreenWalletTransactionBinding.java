/*
 * Inflates the green-wallet history header layout and holds its tutorial pager, button and balance
 * text, each looked up by id once in the private constructor. Callers get instances only through
 * inflate and reach the inflated view through getRoot.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import hu.garvolio.mobiljegyapp.R;

/** View binding for R.layout.green_wallet_transaction, the header row of the green-wallet history. */
public final class GreenWalletTransactionBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final ViewPager2 greenWalletTutorial;
    @NonNull
    public final View greenWalletButton;
    @NonNull
    public final TextView balanceValueTextView;

    private GreenWalletTransactionBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.greenWalletTutorial = rootView.findViewById(R.id.green_wallet_tutorial);
        this.greenWalletButton = rootView.findViewById(R.id.green_wallet_button);
        this.balanceValueTextView = rootView.findViewById(R.id.balanceValueTextView);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenWalletTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards makes root always the
        // layout's own root view; inflating attached would return the parent instead.
        View root = inflater.inflate(R.layout.green_wallet_transaction, parent, false);
        // When attachToParent is true the parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return new GreenWalletTransactionBinding(root);
    }
}
