/*
 * Connects the activity's two watermark fields to views under the given root view and clears them
 * again on unbind.
 */
package hu.garvolio.mobiljegy.ui.authentication;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.Utils;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null marks the binding as released.
     */
    public AuthenticationActivity target;

    public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
        this.target = target;

        // Looks the view up by id and casts it to the field's type. A missing view fails here with
        // the quoted field name in the message.
        target.watermarkText = Utils.findRequiredViewAsType(source, R.id.watermark_text, "field 'watermarkText'", TextView.class);
        target.watermarkContainer = Utils.findRequiredViewAsType(source, R.id.watermark_container, "field 'watermarkContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.watermarkText = null;
        target.watermarkContainer = null;
    }
}
