/*
 * Binds ReceiptsFragment's list, progress bar and empty container by id, and wires the back button
 * to onBackButtonPressed. unbind nulls the fields, removes the click listener and throws on a
 * second call.
 */
package hu.garvolio.mobiljegy.ui.settings.receipts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class ReceiptsFragment_ViewBinding implements Unbinder {
    public ReceiptsFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    public View backButtonView;

    public ReceiptsFragment_ViewBinding(final ReceiptsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonPressed'");
        backButtonView = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // released, so a quick double tap does not navigate up twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.emptyContainer = null;

        // Removing the listener drops its reference to the fragment, along with the field
        // references.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
