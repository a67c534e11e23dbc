/*
 * Shows an information screen with a version label and buttons that hand links, a phone number and
 * a support e-mail to other apps through implicit intents. ButterKnife binds the label and click
 * handlers in onCreateView and releases them in onDestroyView. Each click method builds an Intent
 * and calls startActivity, while the back button pops the navigation stack. onResume hides the
 * main activity's bottom navigation whenever the screen comes to the front.
 */
package hu.garvolio.mobiljegy.ui.settings.informations;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;

public class InformationsFragment extends BaseFragment {

  /**
   * Set only while the view exists, between bind in onCreateView and unbind in onDestroyView.
   */
  @BindView(R.id.version_text) public TextView versionText;

  private Unbinder unbinder;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_informations, container, false);
    // bind must run before versionText is used below, because the field stays null until then.
    unbinder = ButterKnife.bind(this, root);

    /* Show app version */
    versionText.setText("v10.3.3 (924)");
    return root;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The null check and reset make a repeated onDestroyView harmless, since unbinding the same
    // binding twice throws.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override public void onResume() {
    // After the base call, the cast below throws ClassCastException if getActivity() returns anything but a
    // MainActivity.
    super.onResume();
    ((MainActivity) getActivity()).setBottomNavVisible(false);
  }

  @OnClick(R.id.back_button) public void onBackButtonPressed() {
    // Pops one destination off the navigation back stack instead of finishing the activity.
    NavHostFragment.findNavController(this).navigateUp();
  }

  @OnClick(R.id.homepage_button) public void onHomepageButtonPressed() {
    String url = "http://www.ticketing.example";
    // Most of these handlers start their intents directly. If no installed app handles one, startActivity
    // throws ActivityNotFoundException, which only the email handler catches.
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    startActivity(i);
  }

  @OnClick(R.id.phone_button) public void onPhoneButtonPressed() {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
    intent.setData(Uri.parse("tel: +00 00 000 000"));
    startActivity(intent);
  }

  @OnClick(R.id.email_button) public void onEmailButtonPressed() {
    String email = "support@ticketing.example";
    String subject = "KMJ - bejelent\u00e9s";

    // Builds a mailto URI with the address as target and the subject as a query parameter, in the
    // form mailto:<address>?subject=<subject>.
    String uriText = String.format("mailto:%s?subject=%s", email, subject);

    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setType("plain/text");
    intent.setData(Uri.parse(uriText));
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No mail app is installed.
    }
  }

  @OnClick(R.id.terms_and_conditions_button) public void onTermsAndConditionsButtonPressed() {
    // The three document links come from string resources, so they can differ per locale without
    // code changes.
    String url = getString(R.string.eula_link);
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    startActivity(i);
  }

  @OnClick(R.id.privacy_statements_button) public void onPrivacyStatementsClicked() {
    String url = getString(R.string.privacy_statement_link);
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    startActivity(i);
  }

  @OnClick(R.id.business_rules_button) public void onBusinessRulesClicked() {
    String url = getString(R.string.business_rules_link);
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    startActivity(i);
  }

}
