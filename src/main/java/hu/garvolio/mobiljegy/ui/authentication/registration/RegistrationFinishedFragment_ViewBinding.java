/*
 * Connects a RegistrationFinishedFragment to its inflated layout. The constructor looks up the two
 * text views and the login button under source and stores them in the fragment's fields. It then
 * sends clicks on the button to onLoginButtonClicked through a debouncing listener. unbind undoes
 * all of this, clearing the fragment's fields and the button's listener, and it can succeed only
 * once per binding.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

public class RegistrationFinishedFragment_ViewBinding implements Unbinder {
  public RegistrationFinishedFragment target;

  /**
   * Kept so that unbind can still reach the button and detach its click listener after the
   * fragment's own button field has been nulled.
   */
  public View loginButtonFinishedView;

  public RegistrationFinishedFragment_ViewBinding(final RegistrationFinishedFragment target,
      View source) {
    this.target = target;

    View view;
    target.successfulText = Utils.findRequiredViewAsType(source, R.id.successful_text, "field 'successfulText'", TextView.class);
    target.activationText = Utils.findRequiredViewAsType(source, R.id.activation_text, "field 'activationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_button_finished, "field 'loginButtonFinished' and method 'onLoginButtonClicked'");
    target.loginButtonFinished = Utils.castView(view, R.id.login_button_finished, "field 'loginButtonFinished'", MaterialButton.class);
    loginButtonFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationFinishedFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successfulText = null;
    target.activationText = null;
    target.loginButtonFinished = null;

    loginButtonFinishedView.setOnClickListener(null);
    loginButtonFinishedView = null;
  }
}
