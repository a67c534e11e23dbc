/*
 * Attaches each view field of the ticket row's ViewHolder to its view in the row layout, and
 * detaches them again. The constructor looks up every id once in the given root view and stores
 * each result in the holder. unbind reverses this by nulling the same fields and the stored
 * target, so each binding can be unbound only once and must be constructed first.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.Utils;

public class PurchasedTicketNotYetValidatedItemView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public PurchasedTicketNotYetValidatedItemView.ViewHolder target;

    /**
     * source is the root view searched for every id. Each lookup is required, so a layout lacking
     * one of these ids fails here with a message naming the field, instead of leaving a null field
     * that fails later in bindView.
     */
    public PurchasedTicketNotYetValidatedItemView$ViewHolder_ViewBinding(PurchasedTicketNotYetValidatedItemView.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
        target.validateButton = Utils.findRequiredViewAsType(source, R.id.validateButton, "field 'validateButton'", MaterialButton.class);
        target.informationButton = Utils.findRequiredViewAsType(source, R.id.informationButton, "field 'informationButton'", TextView.class);
        target.assignButton = Utils.findRequiredViewAsType(source, R.id.assignButton, "field 'assignButton'", MaterialButton.class);
        target.ticketContainer = Utils.findRequiredViewAsType(source, R.id.ticket_container, "field 'ticketContainer'", RelativeLayout.class);
        // The holder declares validityContainer as a plain View, so it is looked up without a type
        // cast, unlike the other fields.
        target.validityContainer = Utils.findRequiredView(source, R.id.validity_container, "field 'validityContainer'");
        target.invalidTicketContainer = Utils.findRequiredViewAsType(source, R.id.invalid_token_container, "field 'invalidTicketContainer'", RelativeLayout.class);
        target.ticketDeviceName = Utils.findRequiredViewAsType(source, R.id.ticket_device_name, "field 'ticketDeviceName'", TextView.class);
        target.validityStartContainer = Utils.findRequiredViewAsType(source, R.id.validity_start_container, "field 'validityStartContainer'", LinearLayout.class);
        target.startOfValidityText = Utils.findRequiredViewAsType(source, R.id.startOfValidityText, "field 'startOfValidityText'", TextView.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberTextView'", TextView.class);
        target.ownerLogo = Utils.findRequiredViewAsType(source, R.id.owner_logo, "field 'ownerLogo'", ImageView.class);
        target.itemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'itemLogo'", ImageView.class);
        target.validityText = Utils.findRequiredViewAsType(source, R.id.validity_text, "field 'validityText'", TextView.class);
        target.countdownHolder = Utils.findRequiredViewAsType(source, R.id.countdown_holder, "field 'countdownHolder'", LinearLayout.class);
        target.countdownText = Utils.findRequiredViewAsType(source, R.id.countdown_text, "field 'countdownText'", TextView.class);
        target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
        target.stationsName = Utils.findRequiredViewAsType(source, R.id.stationsName, "field 'stationsName'", TextView.class);
        target.distanceBaseContainer = Utils.findRequiredViewAsType(source, R.id.distanceBaseContainer, "field 'distanceBaseContainer'", LinearLayout.class);
        target.remainingDeviceChangeText = Utils.findRequiredViewAsType(source, R.id.remainingDeviceChangeText, "field 'remainingDeviceChangeText'", TextView.class);
        target.usabilityEndContainer = Utils.findRequiredViewAsType(source, R.id.usabilityEndContainer, "field 'usabilityEndContainer'", LinearLayout.class);
        target.usabilityEndText = Utils.findRequiredViewAsType(source, R.id.usabilityEndText, "field 'usabilityEndText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before the holder's fields are
        // nulled; a repeated call then finds null and throws instead of running twice.
        PurchasedTicketNotYetValidatedItemView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor sets is cleared here, so the holder no longer references
        // views of the row; a field added to the constructor needs a matching line in this list or
        // it stays attached.
        target.name = null;
        target.validateButton = null;
        target.informationButton = null;
        target.assignButton = null;
        target.ticketContainer = null;
        target.validityContainer = null;
        target.invalidTicketContainer = null;
        target.ticketDeviceName = null;
        target.validityStartContainer = null;
        target.startOfValidityText = null;
        target.numberTextView = null;
        target.ownerLogo = null;
        target.itemLogo = null;
        target.validityText = null;
        target.countdownHolder = null;
        target.countdownText = null;
        target.instruction = null;
        target.stationsName = null;
        target.distanceBaseContainer = null;
        target.remainingDeviceChangeText = null;
        target.usabilityEndContainer = null;
        target.usabilityEndText = null;
    }
}
