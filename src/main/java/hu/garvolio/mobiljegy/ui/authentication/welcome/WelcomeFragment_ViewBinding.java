/*
 * Connects a WelcomeFragment to its inflated view. The constructor finds the get-started button,
 * stores it in the fragment's field and routes its clicks to the fragment's click method. unbind
 * undoes both steps so the fragment and the view can be released separately.
 */
package hu.garvolio.mobiljegy.ui.authentication.welcome;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  public WelcomeFragment target;

  public View getStartedButtonView;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with the field and method named in the message, when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.get_started_button, "field 'button' and method 'onGetStartedButtonClicked'");
    target.button = Utils.castView(view, R.id.get_started_button, "field 'button'", MaterialButton.class);
    getStartedButtonView = view;
    // The debouncing listener filters rapid repeat clicks before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetStartedButtonClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    getStartedButtonView.setOnClickListener(null);
    getStartedButtonView = null;
  }
}
