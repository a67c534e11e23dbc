/*
 * Binds a BillingTypeFragment's four text views and routes clicks on both billing buttons to its
 * single onCompanyButtonClicked handler, passing the clicked view so the handler can tell the two
 * apart. unbind nulls the text view fields, detaches both click listeners and refuses to run
 * twice.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillingTypeFragment_ViewBinding implements Unbinder {
  public BillingTypeFragment target;

  public View companyBillingButton;

  public View personBillingButton;

  public BillingTypeFragment_ViewBinding(final BillingTypeFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.privatePersonTextView = Utils.findRequiredViewAsType(source, R.id.private_person_text, "field 'privatePersonTextView'", TextView.class);
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyTextView'", TextView.class);
    target.chooserHelperTextView = Utils.findRequiredViewAsType(source, R.id.chooser_helper_text, "field 'chooserHelperTextView'", TextView.class);
    View view;
    // The buttons are not stored on the target; they are kept here only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.company_billing_button, "method 'onCompanyButtonClicked'");
    this.companyBillingButton = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_billing_button, "method 'onCompanyButtonClicked'");
    this.personBillingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillingTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.privatePersonTextView = null;
    target.companyTextView = null;
    target.chooserHelperTextView = null;

    // Setting the listener to null releases the anonymous listener, which captures the target,
    // before the button reference is dropped.
    this.companyBillingButton.setOnClickListener(null);
    this.companyBillingButton = null;
    this.personBillingButton.setOnClickListener(null);
    this.personBillingButton = null;
  }
}
