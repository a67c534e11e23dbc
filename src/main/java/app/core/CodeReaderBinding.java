/*
 * Inflates the code_reader layout and looks up its scanner preview, overlay, no-permission block,
 * permission button and flash button once, so screens can reach them as fields. inflate creates
 * the view detached and adds it to the parent only when asked. It then wraps the root in a new
 * binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.garvolio.mobiljegyapp.R;

/** View binding for R.layout.code_reader, the green wallet's deposit-code reader. */
public final class CodeReaderBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CodeScannerView scannerView;
    @NonNull
    public final View scannerOverlay;
    @NonNull
    public final View noPermissionLayout;
    @NonNull
    public final View permissionButton;
    @NonNull
    public final ImageView flashButton;

    private CodeReaderBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so the NonNull marks hold only
        // while code_reader keeps all five ids.
        this.scannerView = rootView.findViewById(R.id.scanner_view);
        this.scannerOverlay = rootView.findViewById(R.id.scanner_overlay);
        this.noPermissionLayout = rootView.findViewById(R.id.no_permission_layout);
        this.permissionButton = rootView.findViewById(R.id.permission_button);
        this.flashButton = rootView.findViewById(R.id.flash_button);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the layout's own root rather than the parent,
        // which the cast below relies on.
        View root = inflater.inflate(R.layout.code_reader, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        // The cast requires the root of the layout to be a RelativeLayout.
        return new CodeReaderBinding((RelativeLayout) root);
    }
}
