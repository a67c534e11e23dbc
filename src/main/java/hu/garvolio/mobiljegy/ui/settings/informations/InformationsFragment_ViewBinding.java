/*
 * Wires the InformationsFragment screen. It finds the version label and assigns it to the
 * fragment, then finds each button by id and attaches a click listener that calls the matching
 * fragment method. The button views are kept in fields of this binding so that unbind can detach
 * their listeners. unbind clears the fragment's label field and these references, and may run only
 * once.
 */
package hu.garvolio.mobiljegy.ui.settings.informations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class InformationsFragment_ViewBinding implements Unbinder {
  public InformationsFragment target;

  /**
   * Held only so unbind can remove the listeners; the fragment itself has no fields for these
   * buttons.
   */
  public View homepageButton;
  public View phoneButton;
  public View emailButton;
  public View termsAndConditionsButton;

  public View privacyStatementsButton;

  public View businessRulesButton;


  public View backButton;

  public InformationsFragment_ViewBinding(final InformationsFragment target, View source) {
    this.target = target;

    // One local is reused for each button: it is looked up, stored in its field, then given its
    // listener.
    View view;
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    // findRequiredView throws if the id is missing; the description names the handler method so
    // the error points at the click binding.
    view = Utils.findRequiredView(source, R.id.homepage_button, "method 'onHomepageButtonPressed'");
    homepageButton = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap on any of these buttons starts only one intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onHomepageButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_button, "method 'onPhoneButtonPressed'");
    phoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPhoneButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_button, "method 'onEmailButtonPressed'");
    emailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onEmailButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_and_conditions_button, "method 'onTermsAndConditionsButtonPressed'");
    termsAndConditionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTermsAndConditionsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_statements_button, "method 'onPrivacyStatementsClicked'");
    privacyStatementsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPrivacyStatementsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_rules_button, "method 'onBusinessRulesClicked'");
    businessRulesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBusinessRulesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonPressed'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    InformationsFragment target = this.target;
    // A second call throws; the fragment's onDestroyView clears its own reference to the binding
    // so it never calls this twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;

    // Each listener is removed before its field is cleared, so the views stop holding anonymous
    // listeners that refer to the fragment.
    homepageButton.setOnClickListener(null);
    homepageButton = null;
    phoneButton.setOnClickListener(null);
    phoneButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
    termsAndConditionsButton.setOnClickListener(null);
    termsAndConditionsButton = null;
    privacyStatementsButton.setOnClickListener(null);
    privacyStatementsButton = null;
    businessRulesButton.setOnClickListener(null);
    businessRulesButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
