/*
 * Wires HistoryTicketDetails to its layout. The constructor looks up each required view by id and
 * stores it in the target's fields. It also hooks the QR code, back and rebuy views to debounced
 * click handlers that call onQrCodeClicked, onBackClicked and onRebuyClicked. The three clickable
 * views are kept in this object's own fields, so that unbind() can detach their listeners after it
 * has nulled the target's view fields. unbind() works only once, because it clears the stored
 * target first.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of HistoryTicketDetails. unbind() must undo every assignment made
 * here, so a field or listener added in the constructor also needs clearing there.
 */
public class HistoryTicketDetails_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a second unbind() finds it null and throws
     * IllegalStateException.
     */
    public HistoryTicketDetails target;

    /**
     * Kept only so unbind() can remove the QR code listener. The target's qrCodeView field is
     * nulled separately.
     */
    public View qrCodeClickView;

    public View backButtonView;

    public View rebuyButtonView;

    public HistoryTicketDetails_ViewBinding(final HistoryTicketDetails target, View source) {
        this.target = target;

        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        // The QR view is fetched once as a plain View, so the same reference serves both the typed
        // field and the click listener. The description string goes into the exception ButterKnife
        // raises when the id is absent from source.
        View view = Utils.findRequiredView(source, R.id.qr_code, "field 'qrCodeView' and method 'onQrCodeClicked'");
        target.qrCodeView = Utils.castView(view, R.id.qr_code, "field 'qrCodeView'", ImageView.class);
        qrCodeClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // reset has run. A quick double tap therefore calls onQrCodeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, not this.target, so
                // it keeps calling the fragment even after unbind() nulls the field. Removing the
                // listener in unbind() is what stops it.
                target.onQrCodeClicked();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.validityStartText = Utils.findRequiredViewAsType(source, R.id.validity_start_text, "field 'validityStartText'", TextView.class);
        target.validityEndContainer = Utils.findRequiredViewAsType(source, R.id.validity_end_container, "field 'validityEndContainer'", LinearLayout.class);
        target.validityEndText = Utils.findRequiredViewAsType(source, R.id.validity_end_text, "field 'validityEndText'", TextView.class);
        target.idText = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'idText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.costText = Utils.findRequiredViewAsType(source, R.id.cost_text, "field 'costText'", TextView.class);
        target.validityStartInfoText = Utils.findRequiredViewAsType(source, R.id.validity_start_info_text, "field 'validityStartInfoText'", TextView.class);
        target.ownerLogo = Utils.findRequiredViewAsType(source, R.id.owner_logo, "field 'ownerLogo'", ImageView.class);
        target.itemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'itemLogo'", ImageView.class);
        target.requiredIdentifierContainer = Utils.findRequiredViewAsType(source, R.id.required_identifier_container, "field 'requiredIdentifierContainer'", LinearLayout.class);
        target.identifierNameText = Utils.findRequiredViewAsType(source, R.id.identifier_name_text, "field 'identifierNameText'", TextView.class);
        target.identifierValueText = Utils.findRequiredViewAsType(source, R.id.identifier_value_text, "field 'identifierValueText'", TextView.class);
        target.qrContainer = Utils.findRequiredViewAsType(source, R.id.qr_container, "field 'qrContainer'", RelativeLayout.class);
        target.routeText = Utils.findRequiredViewAsType(source, R.id.route, "field 'routeText'", TextView.class);
        // The back button has no target field; only its listener is bound, so this binding is the
        // only holder of the view reference.
        View view1 = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
        backButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        // Reusing the local variable is harmless because the QR view is already saved in
        // qrCodeClickView for unbind().
        view = Utils.findRequiredView(source, R.id.rebuy_button, "method 'onRebuyClicked'");
        rebuyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRebuyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryTicketDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling below, so a failure part way through still leaves the
        // binding marked as cleared.
        this.target = null;

        target.productName = null;
        target.qrCodeView = null;
        target.progressBar = null;
        target.statusText = null;
        target.validityStartText = null;
        target.validityEndContainer = null;
        target.validityEndText = null;
        target.idText = null;
        target.dateText = null;
        target.costText = null;
        target.validityStartInfoText = null;
        target.ownerLogo = null;
        target.itemLogo = null;
        target.requiredIdentifierContainer = null;
        target.identifierNameText = null;
        target.identifierValueText = null;
        target.qrContainer = null;
        target.routeText = null;

        // Detaching the listeners drops the views' references to the target held by the anonymous
        // classes.
        qrCodeClickView.setOnClickListener(null);
        qrCodeClickView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        rebuyButtonView.setOnClickListener(null);
        rebuyButtonView = null;
    }
}
