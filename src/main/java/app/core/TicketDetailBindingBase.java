/*
 * Holds the views of the purchased-ticket detail layout as final fields. It also holds the
 * layout's variables as protected state: the product detail item, the QR and logo LiveData, and
 * the handling fragment. The constructor receives every view in a fixed order and assigns each one
 * to a field. A concrete subclass supplies the three abstract setters, and setVariable dispatches
 * a BR id to them so the framework can set variables by id.
 */
package app.core;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.view.TicketLayoutTopView;
import hu.garvolio.mobiljegyapp.BR;

/**
 * The binding of fragment_purchased_ticket_detail (the generated base of TicketDetailBinding): its
 * views, by the names the ticket detail screen uses, and its variables.
 */
public abstract class TicketDetailBindingBase extends ViewDataBinding {

    /**
     * Views of the layout, exposed under the names the screen uses; each is set once, in the
     * constructor.
     */
    public final ImageButton navigateUpButton;
    public final RelativeLayout dataContainer;
    public final LinearLayout detailContainer;
    public final TextView identifierLabelView;
    public final TextView identifierValueView;
    public final RelativeLayout imageContainer;
    public final ProgressBar detailsProgress;
    public final TextView descriptionView;
    public final TextView nameView;
    public final LinearLayout productNameAndQrHolder;
    public final TextView shortDescriptionView;
    public final ProgressBar loadingView;
    /**
     * mboundView4 and mboundView5 keep their generated names and are passed in the reverse order,
     * 5 before 4.
     */
    public final TextView mboundView5;
    public final TextView mboundView4;
    public final ImageView qrCodeView;
    /**
     * Filled from the qrCodeContainer argument, and noTokenView from qrCodePlaceHolder; callers
     * use the field names, not the parameter names.
     */
    public final LinearLayout errorView;
    public final LinearLayout noTokenView;
    public final MaterialButton repurchaseButton;
    public final RelativeLayout identifierContainer;
    public final TextView routeNameView;
    public final LinearLayout separatorLine;
    public final ImageView shareButton;
    /**
     * Filled from the statusText argument; validityStartView likewise takes validityDate.
     */
    public final TextView ticketValidityView;
    public final LinearLayout stornoButton;
    public final TicketLayoutTopView ticket;
    public final TextView ticketDetailLabel;
    public final LinearLayout ticketInfoContainer;
    public final RelativeLayout ticketInfoHolder;
    public final RelativeLayout ticketIdHolder;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final LinearLayout usabilityEndContainer;
    public final TextView usabilityEndView;
    public final TextView validityStartView;
    public final LinearLayout validityEndContainer;
    public final TextView validityEndView;
    public final LinearLayout validityStartContainer;
    public final ViewFlipper contentSwitcher;

    /**
     * Current values of the layout variables, kept for the subclass to read; only mFragment is
     * assigned in this class, by setFragment.
     */
    protected ProductDetailItem mProductDetailItem;
    protected LiveData<String> mQrUrl;
    protected LiveData<String> mLogoUrl;
    protected Object mFragment;

    /**
     * Arguments are matched by position: each goes to the field at its place in the list, so
     * callers must pass the views in exactly this order. A swap of two views of the same type
     * binds the wrong view with no error; a swap across different types fails to compile.
     */
    protected TicketDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageButton backButton, RelativeLayout dataContainer, LinearLayout detailContainer,
            TextView identifierNameText, TextView identifierValueText, RelativeLayout imageContainer,
            ProgressBar pbDetails, TextView productDescription, TextView nameView, LinearLayout productNameNQrHolder,
            TextView productShortDescription, ProgressBar progressBar, TextView mboundView5, TextView mboundView4,
            ImageView qrCode, LinearLayout qrCodeContainer, LinearLayout qrCodePlaceHolder, MaterialButton rebuyButton,
            RelativeLayout requiredIdentifierContainer, TextView route, LinearLayout separatorLine, ImageView shareButton,
            TextView statusText, LinearLayout stornoButton, TicketLayoutTopView ticket, TextView ticketDetailLabel,
            LinearLayout ticketInfoContainer, RelativeLayout ticketInfoHolder, RelativeLayout ticketTrIdHolder,
            Toolbar toolbar, TextView toolbarTitle, LinearLayout usabilityEndContainer, TextView usabilityEndText,
            TextView validityDate, LinearLayout validityEndContainer, TextView validityEndText,
            LinearLayout validityStartContainer, ViewFlipper vfDetails) {
        // ViewDataBinding takes the binding component, the inflated root and the number of
        // observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.navigateUpButton = backButton;
        this.dataContainer = dataContainer;
        this.detailContainer = detailContainer;
        this.identifierLabelView = identifierNameText;
        this.identifierValueView = identifierValueText;
        this.imageContainer = imageContainer;
        this.detailsProgress = pbDetails;
        this.descriptionView = productDescription;
        this.nameView = nameView;
        this.productNameAndQrHolder = productNameNQrHolder;
        this.shortDescriptionView = productShortDescription;
        this.loadingView = progressBar;
        this.mboundView5 = mboundView5;
        this.mboundView4 = mboundView4;
        this.qrCodeView = qrCode;
        this.errorView = qrCodeContainer;
        this.noTokenView = qrCodePlaceHolder;
        this.repurchaseButton = rebuyButton;
        this.identifierContainer = requiredIdentifierContainer;
        this.routeNameView = route;
        this.separatorLine = separatorLine;
        this.shareButton = shareButton;
        this.ticketValidityView = statusText;
        this.stornoButton = stornoButton;
        this.ticket = ticket;
        this.ticketDetailLabel = ticketDetailLabel;
        this.ticketInfoContainer = ticketInfoContainer;
        this.ticketInfoHolder = ticketInfoHolder;
        this.ticketIdHolder = ticketTrIdHolder;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.usabilityEndContainer = usabilityEndContainer;
        this.usabilityEndView = usabilityEndText;
        this.validityStartView = validityDate;
        this.validityEndContainer = validityEndContainer;
        this.validityEndView = validityEndText;
        this.validityStartContainer = validityStartContainer;
        this.contentSwitcher = vfDetails;
    }

    /**
     * Implemented by the subclass; setVariable reaches it for BR.productDetailItem, and it accepts
     * null.
     */
    public abstract void setProductDetailItem(@Nullable ProductDetailItem item);

    /** The product's image address. */
    public abstract void setQrUrl(@Nullable LiveData<String> qrUrl);

    /** The owner's logo address. */
    public abstract void setLogoUrl(@Nullable LiveData<String> logoUrl);

    /** The screen that handles the layout's clicks. */
    public void setFragment(@Nullable Object fragment) {
        // The value is only stored here and nothing is rebound. setVariable does not route to this
        // setter, so calling it directly is the only way to give the layout its click handler.
        mFragment = fragment;
    }

    /**
     * Generic entry the data-binding framework uses to set a variable by its BR id. It returns
     * true when the id is one of the three matched below, and false for any other id, which leaves
     * everything unchanged.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (variableId == BR.productDetailItem) {
            setProductDetailItem((ProductDetailItem) value);
        } else if (variableId == BR.qrUrl) {
            // LiveData's element type is erased, so this cast only checks that the value is a
            // LiveData; that is why the unchecked warning is suppressed.
            setQrUrl((LiveData<String>) value);
        } else if (variableId == BR.logoUrl) {
            setLogoUrl((LiveData<String>) value);
        } else {
            return false;
        }
        return true;
    }
}
