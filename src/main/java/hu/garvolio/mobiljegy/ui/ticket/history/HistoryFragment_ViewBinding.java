/*
 * Connects HistoryFragment's annotated view fields and its back-button click to views found in the
 * inflated layout, and undoes all of it on unbind. The constructor throws if a required view is
 * missing. unbind may run only once, because a second call throws IllegalStateException.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryFragment_ViewBinding implements Unbinder {

    public HistoryFragment target;

    /**
     * Kept so that unbind can detach the click listener it installed.
     */
    public View backButton;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.preLoaderView = Utils.findRequiredViewAsType(source, R.id.pre_loader, "field 'preLoaderView'", RelativeLayout.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonPressed'");
        backButton = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap does not navigate up twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.preLoaderView = null;
        target.emptyContainer = null;

        // The listener holds the fragment as target, so it is removed along with the field
        // references.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
