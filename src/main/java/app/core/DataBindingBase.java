/*
 * Wires the cart layout's views to a ProductPurchaseViewModel. The constructor picks views out of
 * the superclass's views array by fixed index, and the setters attach click listeners and LiveData
 * observers that write into those views. The observers are registered against the fragment's view
 * lifecycle owner, so setFragment must run before any observing setter. setViewModel must run
 * before setProductInfo, because setProductInfo reads the cart quantity and visibility from the
 * model. Views used only inside the setters are read from views[] directly instead of being kept
 * in fields.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import hu.garvolio.mobiljegy.network.model.product.IdentifierItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.ui.purchase.cart.CartFragment;
import hu.garvolio.mobiljegyapp.R;

/**
 * The cart's binding (layout fragment_cart; ProductPurchaseBinding is its generated name): the
 * product, its quantity with the minus and plus buttons, the total, the identifier, the payment
 * method and the validity rows, kept up to date from the purchase view model while the cart's
 * view lives (written by hand; the data-binding compiler generates these).
 */
public class DataBindingBase extends PlainBinding {
    public final View backButton;
    public final TextView purchaseTitle;
    public final ImageView productImage;
    public final TextView routeName;
    public final View validityDateButton;
    public final TextView validityDateText;
    public final TextView dateDelayText;
    public final View validityTimeButton;
    public final TextView validityTimeText;
    public final TextView timeDelayText;
    public final View validityPeriodLayout;
    public final View validityPeriodButton;
    public final TextView validityPeriodText;
    public final View idSetupButton;
    public final TextView cardName;
    public final View saveCardLayout;
    public final CheckBox saveCardCheckbox;
    public final EditText cardNameInput;
    public final View greenWalletInfo;
    public final Button purchaseButton;

    /**
     * owner() dereferences this field, so it must be set before any setter that observes.
     */
    public CartFragment fragment;
    public ProductPurchaseViewModel viewModel;
    public ProductInfoDetailItem productInfo;

    /**
     * Each field is cast from a fixed index of the superclass's views array, so a layout whose
     * view at that index has another type throws ClassCastException here.
     */
    public DataBindingBase(DataBindingComponent component, View root) {
        super(component, root, 31);
        backButton = (View) views[1];
        purchaseTitle = (TextView) views[2];
        productImage = (ImageView) views[3];
        routeName = (TextView) views[5];
        validityDateButton = (View) views[10];
        validityDateText = (TextView) views[11];
        dateDelayText = (TextView) views[12];
        validityTimeButton = (View) views[13];
        validityTimeText = (TextView) views[14];
        timeDelayText = (TextView) views[15];
        validityPeriodLayout = (View) views[16];
        validityPeriodButton = (View) views[17];
        validityPeriodText = (TextView) views[18];
        idSetupButton = (View) views[19];
        cardName = (TextView) views[23];
        saveCardLayout = (View) views[24];
        saveCardCheckbox = (CheckBox) views[25];
        cardNameInput = (EditText) views[26];
        greenWalletInfo = (View) views[27];
        purchaseButton = (Button) views[29];
    }

    public void setFragment(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observers use the view's lifecycle, not the fragment's. LiveData drops them when the view is
     * destroyed, and a recreated view does not stack a second set on the same fragment.
     */
    private LifecycleOwner owner() {
        return fragment.getViewLifecycleOwner();
    }

    public void setViewModel(ProductPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        ((View) views[7]).setOnClickListener(v -> viewModel.decrementCartItem(productInfo));
        ((View) views[9]).setOnClickListener(v -> viewModel.addCartItem(productInfo));
        // Keeps the quantity label current whenever the view model's quantity changes;
        // setProductInfo also writes it once directly.
        viewModel.quantity.observe(owner(), quantity -> ((TextView) views[8]).setText(String.valueOf(quantity)));
        viewModel.getDecreaseVisibility().observe(owner(), visibility -> ((View) views[7]).setVisibility(visibility));
        viewModel.getIncreaseVisibility().observe(owner(), visibility -> ((View) views[9]).setVisibility(visibility));
        // Shows the formatted total, a space and the currency string resource.
        viewModel.getTotalPrice().observe(owner(), total -> ((TextView) views[28]).setText(
                BalanceFormatter.format(total) + " " + getRoot().getContext().getString(R.string.lbl_currency)));
        viewModel.identifiersVisibility.observe(owner(), idSetupButton::setVisibility);
        // The identifier and its text feed one label, so a change to either re-renders it from the
        // current values of both.
        viewModel.getIdentifierText().observe(owner(), text -> showIdentifier());
        viewModel.getIdentifier().observe(owner(), identifier -> showIdentifier());
    }

    /**
     * Builds "name: text" from the current values. For example, an identifier named "ID" with text
     * "123" gives "ID: 123", and no identifier clears the label.
     */
    private void showIdentifier() {
        IdentifierItem identifier = viewModel.getIdentifier().getValue();
        ((TextView) views[20]).setText(identifier == null ? null : identifier.getIdentifierName() + ": " + viewModel.getIdentifierText().getValue());
    }

    /**
     * The quantity, the time-based visibility and the cart visibility all come from the view
     * model, so setViewModel must have run first.
     */
    public void setProductInfo(ProductInfoDetailItem productInfo) {
        this.productInfo = productInfo;
        ((TextView) views[4]).setText(productInfo.getProductName());
        ((TextView) views[6]).setText(BalanceFormatter.format(productInfo.getCostInfo()) + " " + getRoot().getContext().getString(R.string.lbl_currency));
        ((TextView) views[8]).setText(String.valueOf(viewModel.getCartQuantity(productInfo)));
        // One visibility value from the view model controls both the date and the time buttons.
        int timeBased = viewModel.getTimeBasedVisibility();
        validityDateButton.setVisibility(timeBased);
        validityTimeButton.setVisibility(timeBased);
        viewModel.updateCartVisibility(productInfo);
    }

    public void setOwnerLogoUrl(LiveData<String> ownerLogoUrl) {
        // Each URL the LiveData emits is loaded into the image at views[30] through
        // BindingAdapters.loadImage.
        ownerLogoUrl.observe(owner(), url -> BindingAdapters.loadImage((ImageView) views[30], url));
    }

    public void setVisibility(MutableLiveData<Integer> visibility) {
        visibility.observe(owner(), cardName::setVisibility);
    }

    public void setWalletType(MutableLiveData<PaymentMethod2> walletType) {
        // A null method clears the label and hides the save-card row. The row is shown only for
        // PaymentType.NEW_BANKCARD, and any other type hides it.
        walletType.observe(owner(), method -> {
            ((TextView) views[22]).setText(method == null ? null : method.getType().methodName);
            saveCardLayout.setVisibility(method != null && method.getType() == PaymentType.NEW_BANKCARD ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Only attaches the listener to views[21]; this binding itself does not react to the click.
     */
    public void setOnPaymentMethodClick(View.OnClickListener listener) {
        ((View) views[21]).setOnClickListener(listener);
    }
}
