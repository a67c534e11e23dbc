/*
 * Wires an ActivePurchasesFragment to the views of its inflated layout. The constructor looks up
 * each required view in source and stores six of them in the fragment's fields. It also attaches
 * debounced click handlers to the history, login and purchase buttons, and keeps those three views
 * here so their listeners can be detached later. unbind is meant to run once after the
 * constructor: it clears the fragment's view fields and this object's references, and a second
 * call throws.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class ActivePurchasesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings are still live.
   */
  public ActivePurchasesFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own historyButton field is
   * cleared separately.
   */
  public View historyButtonView;

  public View loginButtonView;

  public View purchaseButtonView;

  public ActivePurchasesFragment_ViewBinding(final ActivePurchasesFragment target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the id is absent. This view
    // serves both a field and a click method, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.history_button, "field 'historyButton' and method 'onHistoryClicked'");
    target.historyButton = Utils.castView(view, R.id.history_button, "field 'historyButton'", ImageView.class);
    historyButtonView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistoryClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.empty_refresh_layout, "field 'emptyRefreshLayout'", SwipeRefreshLayout.class);
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'dataContainer'", RelativeLayout.class);
    target.notLoggedInContainer = Utils.findRequiredViewAsType(source, R.id.not_logged_in_container, "field 'notLoggedInContainer'", RelativeLayout.class);
    // The login button is not stored in any fragment field; only its listener is bound, so this
    // reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two handlers, the clicked view is not passed on.
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_button, "method 'onPurchaseButtonClicked'");
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivePurchasesFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyButton = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyRefreshLayout = null;
    target.dataContainer = null;
    target.notLoggedInContainer = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // callbacks into the fragment.
    historyButtonView.setOnClickListener(null);
    historyButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    purchaseButtonView.setOnClickListener(null);
    purchaseButtonView = null;
  }
}
