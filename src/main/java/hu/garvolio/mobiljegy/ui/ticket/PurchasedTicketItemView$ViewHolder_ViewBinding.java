/*
 * Connects a PurchasedTicketItemView.ViewHolder to the views of its row layout. The constructor
 * looks up each required child of the source view by id, casts it to the field's type and stores
 * it in the holder's public fields. It then loads the two invalid-state drawables from the row's
 * context. unbind undoes the view part by nulling those fields and dropping the holder reference,
 * so it can succeed only once per binding. The holder's bindView and the click hook read these
 * fields, so they depend on this constructor having completed.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;

public class PurchasedTicketItemView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it back to null, and that null is how a repeated unbind
   * is detected.
   */
  public PurchasedTicketItemView.ViewHolder target;

  public PurchasedTicketItemView$ViewHolder_ViewBinding(PurchasedTicketItemView.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks the id, or the view there has a different
    // type, Butterknife's Utils throws during construction and puts the quoted field name in the
    // message. bindView therefore never meets a null or wrongly typed field from a bad layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
    target.informationButton = Utils.findRequiredViewAsType(source, R.id.informationButton, "field 'informationButton'", TextView.class);
    target.secretButton = Utils.findRequiredViewAsType(source, R.id.secretButton, "field 'secretButton'", MaterialButton.class);
    target.assignButton = Utils.findRequiredViewAsType(source, R.id.assignButton, "field 'assignButton'", MaterialButton.class);
    // These two are stored as plain View, so only their presence is checked, not their type.
    target.disruptionView = Utils.findRequiredView(source, R.id.disruptionView, "field 'disruptionView'");
    target.validityContainer = Utils.findRequiredView(source, R.id.validity_container, "field 'validityContainer'");
    target.validityIcon = Utils.findRequiredViewAsType(source, R.id.validity_icon, "field 'validityIcon'", ImageView.class);
    target.validityText = Utils.findRequiredViewAsType(source, R.id.validity_text, "field 'validityText'", TextView.class);
    target.endOfValidityText = Utils.findRequiredViewAsType(source, R.id.endOfValidityText, "field 'endOfValidityText'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
    target.remainingDeviceChangeText = Utils.findRequiredViewAsType(source, R.id.remainingDeviceChangeText, "field 'remainingDeviceChangeText'", TextView.class);
    target.ticketContainer = Utils.findRequiredViewAsType(source, R.id.ticket_container, "field 'ticketContainer'", RelativeLayout.class);
    target.invalidTicketContainer = Utils.findRequiredViewAsType(source, R.id.invalid_token_container, "field 'invalidTicketContainer'", RelativeLayout.class);
    target.assignContainer = Utils.findRequiredViewAsType(source, R.id.assign_container, "field 'assignContainer'", LinearLayout.class);
    target.suspendedContainer = Utils.findRequiredViewAsType(source, R.id.suspended_container, "field 'suspendedContainer'", LinearLayout.class);
    target.ticketDeviceName = Utils.findRequiredViewAsType(source, R.id.ticket_device_name, "field 'ticketDeviceName'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberTextView'", TextView.class);
    target.validityEndContainer = Utils.findRequiredViewAsType(source, R.id.validity_end_container, "field 'validityEndContainer'", LinearLayout.class);
    target.distanceBaseContainer = Utils.findRequiredViewAsType(source, R.id.distanceBaseContainer, "field 'distanceBaseContainer'", LinearLayout.class);
    target.ownerLogo = Utils.findRequiredViewAsType(source, R.id.owner_logo, "field 'ownerLogo'", ImageView.class);
    target.itemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'itemLogo'", ImageView.class);
    target.stationsName = Utils.findRequiredViewAsType(source, R.id.stationsName, "field 'stationsName'", TextView.class);
    target.favoriteSubwayButton = Utils.findRequiredView(source, R.id.favoriteSubwayButton, "field 'favoriteSubwayButton'");
    target.favoriteSubwayButtonView = Utils.findRequiredViewAsType(source, R.id.favoriteSubwayButtonView, "field 'favoriteSubwayButtonView'", Group.class);

    // The drawables are resolved through the row's own context, so they follow that context's
    // theme and configuration.
    Context context = source.getContext();
    target.invalidDrawable = ContextCompat.getDrawable(context, R.drawable.ic_state_invalid);
    target.invalidBorderDrawable = ContextCompat.getDrawable(context, R.drawable.qr_rounded_invalid);
    }

  @Override
  public void unbind() {
    PurchasedTicketItemView.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop referencing the row's views. The two drawable
    // fields are not touched here.
    target.name = null;
    target.informationButton = null;
    target.secretButton = null;
    target.assignButton = null;
    target.disruptionView = null;
    target.validityContainer = null;
    target.validityIcon = null;
    target.validityText = null;
    target.endOfValidityText = null;
    target.buttonContainer = null;
    target.remainingDeviceChangeText = null;
    target.ticketContainer = null;
    target.invalidTicketContainer = null;
    target.assignContainer = null;
    target.suspendedContainer = null;
    target.ticketDeviceName = null;
    target.numberTextView = null;
    target.validityEndContainer = null;
    target.distanceBaseContainer = null;
    target.ownerLogo = null;
    target.itemLogo = null;
    target.stationsName = null;
    target.favoriteSubwayButton = null;
    target.favoriteSubwayButtonView = null;
  }
}
