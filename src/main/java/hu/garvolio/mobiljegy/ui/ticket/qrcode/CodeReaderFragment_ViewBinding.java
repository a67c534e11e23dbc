/*
 * Connects CodeReaderFragment to its layout. Required views are looked up and assigned to the
 * fragment's fields, and the flash and permission buttons get debounced listeners that call
 * onFlashButtonClicked and onPermissionButtonClick. The light on and off icons are loaded from the
 * source view's context after all views are bound. unbind() runs once: it nulls the view fields
 * and detaches both listeners.
 */
package hu.garvolio.mobiljegy.ui.ticket.qrcode;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegy.qrreader.common.CameraSourcePreview;
import hu.garvolio.mobiljegyapp.R;

import androidx.core.content.ContextCompat;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds views, click handlers and two drawables for CodeReaderFragment. unbind() clears the view fields
 * and listeners but leaves the drawables on the target.
 */
public class CodeReaderFragment_ViewBinding implements Unbinder {
    public CodeReaderFragment target;

    /**
     * Kept only so unbind() can remove the flash listener. The fragment's own flashButton field is
     * nulled separately.
     */
    public View flashButtonView;

    public View permissionButtonView;

    public CodeReaderFragment_ViewBinding(final CodeReaderFragment target, View source) {
        this.target = target;

        target.preview = Utils.findRequiredViewAsType(source, R.id.fire_preview, "field 'preview'", CameraSourcePreview.class);
        target.qrBorder = Utils.findRequiredViewAsType(source, R.id.active_qr, "field 'qrBorder'", RelativeLayout.class);
        target.cameraPermissionErrorContainer = Utils.findRequiredViewAsType(source, R.id.camera_permission_error_container, "field 'cameraPermissionErrorContainer'", RelativeLayout.class);
        // Fetched once as a plain View so it serves both the typed flashButton field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.flash_button, "field 'flashButton' and method 'onFlashButtonClicked'");
        target.flashButton = Utils.castView(view, R.id.flash_button, "field 'flashButton'", ImageView.class);
        flashButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlashButtonClicked();
            }
        });
        target.bluetoothStatusText = Utils.findRequiredViewAsType(source, R.id.bluetooth_text, "field 'bluetoothStatusText'", TextView.class);
        target.permissionTextHolder = Utils.findRequiredViewAsType(source, R.id.permission_text_holder, "field 'permissionTextHolder'", LinearLayout.class);
        // The permission button has no field on the fragment; only its listener is bound.
        View view1 = Utils.findRequiredView(source, R.id.permission_button, "method 'onPermissionButtonClick'");
        permissionButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPermissionButtonClick();
            }
        });

        // The drawables are resolved with the source view's context, so they follow that context's
        // theme.
        Context context = source.getContext();
        target.lightOffIcon = ContextCompat.getDrawable(context, R.drawable.ic_light_off);
        target.lightOnIcon = ContextCompat.getDrawable(context, R.drawable.ic_light_on);
    }

    @Override
    public void unbind() {
        CodeReaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind() throws instead of clearing the fields again.
        this.target = null;

        target.preview = null;
        target.qrBorder = null;
        target.cameraPermissionErrorContainer = null;
        target.flashButton = null;
        target.bluetoothStatusText = null;
        target.permissionTextHolder = null;

        // Removing the listeners drops the fragment reference captured by the anonymous listener
        // classes.
        flashButtonView.setOnClickListener(null);
        flashButtonView = null;
        permissionButtonView.setOnClickListener(null);
        permissionButtonView = null;
    }
}
