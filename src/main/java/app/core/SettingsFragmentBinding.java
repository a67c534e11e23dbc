/*
 * Connects the views of the fragment_settings layout to typed fields. The inflate method inflates
 * the layout, attaches it to the parent if asked, and passes the root to bind. The bind method
 * looks up every required view by resource ID in a fixed order. If all are found it builds the
 * binding; otherwise it throws, naming the first view that was not found. The constructor receives
 * every view that bind found, but only keeps the buttons, text values, containers and the root as
 * public final fields. The select icons, the settings icons, the notification switch and the
 * toolbar are checked for presence and then dropped.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import hu.garvolio.mobiljegyapp.R;

/**
 * An immutable holder of view references. Every field is set once in the constructor and never
 * reassigned, so one binding always points at one inflated view tree. Create a new binding
 * whenever the layout is inflated again.
 */
public final class SettingsFragmentBinding {
  /**
   * The layout root that bind was given, cast to RelativeLayout. It is also what getRoot returns,
   * so the layout's top element must stay a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressButton;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView greenWalletBalanceValue;

  @NonNull
  public final RelativeLayout greenWalletButton;

  @NonNull
  public final RelativeLayout informationsButton;

  /**
   * The NotLogin buttons are separate views from their signed-in counterparts, with their own IDs.
   * Updating one of them never changes the other, so a caller that edits or wires a button must
   * handle both.
   */
  @NonNull
  public final RelativeLayout informationsButtonNotLogin;

  @NonNull
  public final RelativeLayout languageButton;

  @NonNull
  public final RelativeLayout languageButtonNotLogin;

  /**
   * Holds the language text for the signed-out list, separate from languageValue. Text has to be
   * written to both if both lists should show the same language.
   */
  @NonNull
  public final TextView languageNotLoginValue;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final RelativeLayout logoutButton;

  @NonNull
  public final RelativeLayout notificationButton;

  @NonNull
  public final RelativeLayout paymentMethodButton;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final RelativeLayout profileButton;

  @NonNull
  public final TextView profileUsernameText;

  @NonNull
  public final RelativeLayout receiptButton;

  @NonNull
  public final RelativeLayout rechargeButton;

  /**
   * Looked up under signed_container. This class only holds the reference; showing or hiding this
   * container or signedOutContainer is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout signedContainer;

  @NonNull
  public final LinearLayout signedOutContainer;

  @NonNull
  public final RelativeLayout tutorialButton;

  @NonNull
  public final RelativeLayout tutorialButtonNotLogin;

  @NonNull
  public final RelativeLayout usageTutorialButton;

  @NonNull
  public final RelativeLayout usageTutorialButtonNotLogin;

  /**
   * Parameters follow the order of the lookups in bind. Parameters with no matching field, such as
   * addressSelectIcon, the settingsIcon views, notificationSwitch and toolbar, are accepted but
   * not stored. To expose one of them, add a field, assign it here, and keep the argument order in
   * bind in step.
   */
  public SettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressButton, @NonNull ImageView addressSelectIcon,
      @NonNull TextView balanceValue, @NonNull TextView greenWalletBalanceValue,
      @NonNull RelativeLayout greenWalletButton, @NonNull ImageView greenWalletSelectIcon,
      @NonNull RelativeLayout informationsButton,
      @NonNull RelativeLayout informationsButtonNotLogin,
      @NonNull ImageView informationsNotLoginSelectIcon,
      @NonNull ImageView informationsSelectIcon, @NonNull ImageView invoicesSelectIcon,
      @NonNull RelativeLayout languageButton, @NonNull RelativeLayout languageButtonNotLogin,
      @NonNull ImageView languageNotLoginSelectIcon, @NonNull TextView languageNotLoginValue,
      @NonNull ImageView languageSelectIcon, @NonNull TextView languageValue,
      @NonNull RelativeLayout logoutButton, @NonNull ImageView logoutSelectIcon,
      @NonNull RelativeLayout notificationButton, @NonNull ImageView notificationSwitch,
      @NonNull RelativeLayout paymentMethodButton,
      @NonNull ImageView paymentMethodSelectIcon, @NonNull TextView paymentMethodValue,
      @NonNull RelativeLayout profileButton, @NonNull ImageView profileSelectIcon,
      @NonNull TextView profileUsernameText, @NonNull RelativeLayout receiptButton,
      @NonNull RelativeLayout rechargeButton, @NonNull ImageView rechargeSelectIcon,
      @NonNull ImageView settingsIconAddress, @NonNull ImageView settingsIconGreenWallet,
      @NonNull ImageView settingsIconInformations,
      @NonNull ImageView settingsIconInformationsNotLogin,
      @NonNull ImageView settingsIconInvoices, @NonNull ImageView settingsIconLanguage,
      @NonNull ImageView settingsIconLanguageNotLogin, @NonNull ImageView settingsIconLogout,
      @NonNull ImageView settingsIconNotification, @NonNull ImageView settingsIconPaymentMethod,
      @NonNull ImageView settingsIconProfile, @NonNull ImageView settingsIconRecharge,
      @NonNull ImageView settingsIconTutorial,
      @NonNull ImageView settingsIconTutorialNotLogin,
      @NonNull ImageView settingsIconUsageTutorial,
      @NonNull ImageView settingsIconUsageTutorialNotLogin,
      @NonNull LinearLayout signedContainer, @NonNull LinearLayout signedOutContainer,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout tutorialButton,
      @NonNull RelativeLayout tutorialButtonNotLogin,
      @NonNull ImageView tutorialNotLoginSelectIcon, @NonNull ImageView tutorialSelectIcon,
      @NonNull RelativeLayout usageTutorialButton,
      @NonNull RelativeLayout usageTutorialButtonNotLogin,
      @NonNull ImageView usageTutorialNotLoginSelectIcon,
      @NonNull ImageView usageTutorialSelectIcon) {
    // Plain assignments with no checks. The @NonNull annotations are only hints, so a direct
    // caller that passes null gets a binding with null fields. Going through bind avoids this
    // because it rejects missing views first.
    this.rootView = rootView;
    this.addressButton = addressButton;
    this.balanceValue = balanceValue;
    this.greenWalletBalanceValue = greenWalletBalanceValue;
    this.greenWalletButton = greenWalletButton;
    this.informationsButton = informationsButton;
    this.informationsButtonNotLogin = informationsButtonNotLogin;
    this.languageButton = languageButton;
    this.languageButtonNotLogin = languageButtonNotLogin;
    this.languageNotLoginValue = languageNotLoginValue;
    this.languageValue = languageValue;
    this.logoutButton = logoutButton;
    this.notificationButton = notificationButton;
    this.paymentMethodButton = paymentMethodButton;
    this.paymentMethodValue = paymentMethodValue;
    this.profileButton = profileButton;
    this.profileUsernameText = profileUsernameText;
    this.receiptButton = receiptButton;
    this.rechargeButton = rechargeButton;
    this.signedContainer = signedContainer;
    this.signedOutContainer = signedOutContainer;
    this.tutorialButton = tutorialButton;
    this.tutorialButtonNotLogin = tutorialButtonNotLogin;
    this.usageTutorialButton = usageTutorialButton;
    this.usageTutorialButtonNotLogin = usageTutorialButtonNotLogin;
  }

  /**
   * Returns the view passed to bind. After inflate with attachToParent false, that view is not yet
   * in any hierarchy, so the caller must add it or return it to the framework.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the settings layout and binds it in one call. When attachToParent is true, the parent
   * must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still passed so
    // the root gets layout params generated by that parent. Passing true would make LayoutInflater
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the returned root is the layout itself in both
      // cases. If parent is null here, this line throws a NullPointerException.
      parent.addView(root);
    }
    // The binding reflects whatever the layout contains at this moment, so a layout missing any
    // required ID makes inflate throw instead of returning.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required IDs, including one inflated elsewhere.
   * The view must itself be a RelativeLayout, or the cast at construction throws a
   * ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message.
    String missingId;
    // A labeled block stands in for a chain of early exits. Each failed lookup breaks out of the
    // block, skipping the return and landing on the throw. The return inside the block is reached
    // only when no lookup broke out, so the method never returns a partially filled binding.
    missingId: {
      // missingId is always set before the lookup it describes, so at a break it names the view
      // that was just not found. For example, if address_button exists but address_select_icon
      // does not, the break happens right after missingId becomes "addressSelectIcon". The error
      // then reads "Missing required view with ID: addressSelectIcon".
      missingId = "addressButton";
      // findViewById searches rootView and all its descendants, and returns the first match. If an
      // ID appears more than once in the layout, the first match in traversal order is the one
      // bound.
      RelativeLayout addressButton = rootView.findViewById(R.id.address_button);
      if (addressButton == null) {
        break missingId;
      }

      missingId = "addressSelectIcon";
      // This icon is required even though it is not stored. Removing it from the layout would make
      // bind throw, even though no field refers to it.
      ImageView addressSelectIcon = rootView.findViewById(R.id.address_select_icon);
      if (addressSelectIcon == null) {
        break missingId;
      }

      missingId = "balanceValue";
      TextView balanceValue = rootView.findViewById(R.id.balance_value);
      if (balanceValue == null) {
        break missingId;
      }

      missingId = "greenWalletBalanceValue";
      TextView greenWalletBalanceValue = rootView.findViewById(R.id.green_wallet_balance_value);
      if (greenWalletBalanceValue == null) {
        break missingId;
      }

      missingId = "greenWalletButton";
      RelativeLayout greenWalletButton = rootView.findViewById(R.id.green_wallet_button);
      if (greenWalletButton == null) {
        break missingId;
      }

      missingId = "greenWalletSelectIcon";
      ImageView greenWalletSelectIcon = rootView.findViewById(R.id.green_wallet_select_icon);
      if (greenWalletSelectIcon == null) {
        break missingId;
      }

      missingId = "informationsButton";
      RelativeLayout informationsButton = rootView.findViewById(R.id.informations_button);
      if (informationsButton == null) {
        break missingId;
      }

      missingId = "informationsButtonNotLogin";
      // The NotLogin views are looked up under their own IDs. So the layout must contain both the
      // signed-in and the signed-out variant of each item, whether or not both are ever shown.
      RelativeLayout informationsButtonNotLogin = rootView.findViewById(R.id.informations_button_not_login);
      if (informationsButtonNotLogin == null) {
        break missingId;
      }

      missingId = "informationsNotLoginSelectIcon";
      ImageView informationsNotLoginSelectIcon = rootView.findViewById(R.id.informations_not_login_select_icon);
      if (informationsNotLoginSelectIcon == null) {
        break missingId;
      }

      missingId = "informationsSelectIcon";
      ImageView informationsSelectIcon = rootView.findViewById(R.id.informations_select_icon);
      if (informationsSelectIcon == null) {
        break missingId;
      }

      missingId = "invoicesSelectIcon";
      ImageView invoicesSelectIcon = rootView.findViewById(R.id.invoices_select_icon);
      if (invoicesSelectIcon == null) {
        break missingId;
      }

      missingId = "languageButton";
      RelativeLayout languageButton = rootView.findViewById(R.id.language_button);
      if (languageButton == null) {
        break missingId;
      }

      missingId = "languageButtonNotLogin";
      RelativeLayout languageButtonNotLogin = rootView.findViewById(R.id.language_button_not_login);
      if (languageButtonNotLogin == null) {
        break missingId;
      }

      missingId = "languageNotLoginSelectIcon";
      ImageView languageNotLoginSelectIcon = rootView.findViewById(R.id.language_not_login_select_icon);
      if (languageNotLoginSelectIcon == null) {
        break missingId;
      }

      missingId = "languageNotLoginValue";
      TextView languageNotLoginValue = rootView.findViewById(R.id.language_not_login_value);
      if (languageNotLoginValue == null) {
        break missingId;
      }

      missingId = "languageSelectIcon";
      ImageView languageSelectIcon = rootView.findViewById(R.id.language_select_icon);
      if (languageSelectIcon == null) {
        break missingId;
      }

      missingId = "languageValue";
      TextView languageValue = rootView.findViewById(R.id.language_value);
      if (languageValue == null) {
        break missingId;
      }

      missingId = "logoutButton";
      RelativeLayout logoutButton = rootView.findViewById(R.id.logout_button);
      if (logoutButton == null) {
        break missingId;
      }

      missingId = "logoutSelectIcon";
      ImageView logoutSelectIcon = rootView.findViewById(R.id.logout_select_icon);
      if (logoutSelectIcon == null) {
        break missingId;
      }

      missingId = "notificationButton";
      RelativeLayout notificationButton = rootView.findViewById(R.id.notification_button);
      if (notificationButton == null) {
        break missingId;
      }

      missingId = "notificationSwitch";
      // Bound as an ImageView, not as a switch widget. Because findViewById is generic, the cast
      // happens at this assignment. If the layout declares notification_switch as a view that is
      // not an ImageView, a ClassCastException is thrown here rather than the missing-view error.
      ImageView notificationSwitch = rootView.findViewById(R.id.notification_switch);
      if (notificationSwitch == null) {
        break missingId;
      }

      missingId = "paymentMethodButton";
      RelativeLayout paymentMethodButton = rootView.findViewById(R.id.payment_method_button);
      if (paymentMethodButton == null) {
        break missingId;
      }

      missingId = "paymentMethodSelectIcon";
      ImageView paymentMethodSelectIcon = rootView.findViewById(R.id.payment_method_select_icon);
      if (paymentMethodSelectIcon == null) {
        break missingId;
      }

      missingId = "paymentMethodValue";
      TextView paymentMethodValue = rootView.findViewById(R.id.payment_method_value);
      if (paymentMethodValue == null) {
        break missingId;
      }

      missingId = "profileButton";
      RelativeLayout profileButton = rootView.findViewById(R.id.profile_button);
      if (profileButton == null) {
        break missingId;
      }

      missingId = "profileSelectIcon";
      ImageView profileSelectIcon = rootView.findViewById(R.id.profile_select_icon);
      if (profileSelectIcon == null) {
        break missingId;
      }

      missingId = "profileUsernameText";
      TextView profileUsernameText = rootView.findViewById(R.id.profile_username_text);
      if (profileUsernameText == null) {
        break missingId;
      }

      missingId = "receiptButton";
      RelativeLayout receiptButton = rootView.findViewById(R.id.receipt_button);
      if (receiptButton == null) {
        break missingId;
      }

      missingId = "rechargeButton";
      RelativeLayout rechargeButton = rootView.findViewById(R.id.recharge_button);
      if (rechargeButton == null) {
        break missingId;
      }

      missingId = "rechargeSelectIcon";
      ImageView rechargeSelectIcon = rootView.findViewById(R.id.recharge_select_icon);
      if (rechargeSelectIcon == null) {
        break missingId;
      }

      missingId = "settingsIconAddress";
      ImageView settingsIconAddress = rootView.findViewById(R.id.settings_icon_address);
      if (settingsIconAddress == null) {
        break missingId;
      }

      missingId = "settingsIconGreenWallet";
      ImageView settingsIconGreenWallet = rootView.findViewById(R.id.settings_icon_green_wallet);
      if (settingsIconGreenWallet == null) {
        break missingId;
      }

      missingId = "settingsIconInformations";
      ImageView settingsIconInformations = rootView.findViewById(R.id.settings_icon_informations);
      if (settingsIconInformations == null) {
        break missingId;
      }

      missingId = "settingsIconInformationsNotLogin";
      ImageView settingsIconInformationsNotLogin = rootView.findViewById(R.id.settings_icon_informations_not_login);
      if (settingsIconInformationsNotLogin == null) {
        break missingId;
      }

      missingId = "settingsIconInvoices";
      ImageView settingsIconInvoices = rootView.findViewById(R.id.settings_icon_invoices);
      if (settingsIconInvoices == null) {
        break missingId;
      }

      missingId = "settingsIconLanguage";
      ImageView settingsIconLanguage = rootView.findViewById(R.id.settings_icon_language);
      if (settingsIconLanguage == null) {
        break missingId;
      }

      missingId = "settingsIconLanguageNotLogin";
      ImageView settingsIconLanguageNotLogin = rootView.findViewById(R.id.settings_icon_language_not_login);
      if (settingsIconLanguageNotLogin == null) {
        break missingId;
      }

      missingId = "settingsIconLogout";
      ImageView settingsIconLogout = rootView.findViewById(R.id.settings_icon_logout);
      if (settingsIconLogout == null) {
        break missingId;
      }

      missingId = "settingsIconNotification";
      ImageView settingsIconNotification = rootView.findViewById(R.id.settings_icon_notification);
      if (settingsIconNotification == null) {
        break missingId;
      }

      missingId = "settingsIconPaymentMethod";
      ImageView settingsIconPaymentMethod = rootView.findViewById(R.id.settings_icon_payment_method);
      if (settingsIconPaymentMethod == null) {
        break missingId;
      }

      missingId = "settingsIconProfile";
      ImageView settingsIconProfile = rootView.findViewById(R.id.settings_icon_profile);
      if (settingsIconProfile == null) {
        break missingId;
      }

      missingId = "settingsIconRecharge";
      ImageView settingsIconRecharge = rootView.findViewById(R.id.settings_icon_recharge);
      if (settingsIconRecharge == null) {
        break missingId;
      }

      missingId = "settingsIconTutorial";
      ImageView settingsIconTutorial = rootView.findViewById(R.id.settings_icon_tutorial);
      if (settingsIconTutorial == null) {
        break missingId;
      }

      missingId = "settingsIconTutorialNotLogin";
      ImageView settingsIconTutorialNotLogin = rootView.findViewById(R.id.settings_icon_tutorial_not_login);
      if (settingsIconTutorialNotLogin == null) {
        break missingId;
      }

      missingId = "settingsIconUsageTutorial";
      ImageView settingsIconUsageTutorial = rootView.findViewById(R.id.settings_icon_usage_tutorial);
      if (settingsIconUsageTutorial == null) {
        break missingId;
      }

      missingId = "settingsIconUsageTutorialNotLogin";
      ImageView settingsIconUsageTutorialNotLogin = rootView.findViewById(R.id.settings_icon_usage_tutorial_not_login);
      if (settingsIconUsageTutorialNotLogin == null) {
        break missingId;
      }

      missingId = "signedContainer";
      // Both containers are required at once. A layout that holds only one of the two lists fails
      // here or at the next lookup, reporting signedContainer or signedOutContainer.
      LinearLayout signedContainer = rootView.findViewById(R.id.signed_container);
      if (signedContainer == null) {
        break missingId;
      }

      missingId = "signedOutContainer";
      LinearLayout signedOutContainer = rootView.findViewById(R.id.signed_out_container);
      if (signedOutContainer == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The androidx Toolbar class is expected. A platform android.widget.Toolbar with this ID
      // would cause a ClassCastException at this assignment, because the two classes are
      // unrelated.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tutorialButton";
      RelativeLayout tutorialButton = rootView.findViewById(R.id.tutorial_button);
      if (tutorialButton == null) {
        break missingId;
      }

      missingId = "tutorialButtonNotLogin";
      RelativeLayout tutorialButtonNotLogin = rootView.findViewById(R.id.tutorial_button_not_login);
      if (tutorialButtonNotLogin == null) {
        break missingId;
      }

      missingId = "tutorialNotLoginSelectIcon";
      ImageView tutorialNotLoginSelectIcon = rootView.findViewById(R.id.tutorial_not_login_select_icon);
      if (tutorialNotLoginSelectIcon == null) {
        break missingId;
      }

      missingId = "tutorialSelectIcon";
      ImageView tutorialSelectIcon = rootView.findViewById(R.id.tutorial_select_icon);
      if (tutorialSelectIcon == null) {
        break missingId;
      }

      missingId = "usageTutorialButton";
      RelativeLayout usageTutorialButton = rootView.findViewById(R.id.usage_tutorial_button);
      if (usageTutorialButton == null) {
        break missingId;
      }

      missingId = "usageTutorialButtonNotLogin";
      RelativeLayout usageTutorialButtonNotLogin = rootView.findViewById(R.id.usage_tutorial_button_not_login);
      if (usageTutorialButtonNotLogin == null) {
        break missingId;
      }

      missingId = "usageTutorialNotLoginSelectIcon";
      ImageView usageTutorialNotLoginSelectIcon = rootView.findViewById(R.id.usage_tutorial_not_login_select_icon);
      if (usageTutorialNotLoginSelectIcon == null) {
        break missingId;
      }

      missingId = "usageTutorialSelectIcon";
      // This is the last check in the sequence. Lookups run in the alphabetical order of the
      // names, and a break stops at the first missing view. So if several views are missing, only
      // the alphabetically first one is reported, and any view after it is never looked up.
      ImageView usageTutorialSelectIcon = rootView.findViewById(R.id.usage_tutorial_select_icon);
      if (usageTutorialSelectIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly. Several arguments share a
      // type, such as consecutive ImageViews, so a swap would still compile but would quietly bind
      // the wrong views. The cast of rootView is the last point where bind can fail.
      return new SettingsFragmentBinding((RelativeLayout) rootView, addressButton,
          addressSelectIcon, balanceValue, greenWalletBalanceValue, greenWalletButton,
          greenWalletSelectIcon, informationsButton, informationsButtonNotLogin,
          informationsNotLoginSelectIcon, informationsSelectIcon, invoicesSelectIcon,
          languageButton, languageButtonNotLogin, languageNotLoginSelectIcon, languageNotLoginValue,
          languageSelectIcon, languageValue, logoutButton, logoutSelectIcon, notificationButton,
          notificationSwitch, paymentMethodButton, paymentMethodSelectIcon, paymentMethodValue,
          profileButton, profileSelectIcon, profileUsernameText, receiptButton, rechargeButton,
          rechargeSelectIcon, settingsIconAddress, settingsIconGreenWallet, settingsIconInformations,
          settingsIconInformationsNotLogin, settingsIconInvoices, settingsIconLanguage,
          settingsIconLanguageNotLogin, settingsIconLogout, settingsIconNotification,
          settingsIconPaymentMethod, settingsIconProfile, settingsIconRecharge, settingsIconTutorial,
          settingsIconTutorialNotLogin, settingsIconUsageTutorial, settingsIconUsageTutorialNotLogin,
          signedContainer, signedOutContainer, toolbar, tutorialButton, tutorialButtonNotLogin,
          tutorialNotLoginSelectIcon, tutorialSelectIcon, usageTutorialButton,
          usageTutorialButtonNotLogin, usageTutorialNotLoginSelectIcon, usageTutorialSelectIcon);
    }
    // Reached only by a break from the labeled block. The message carries the Java name of the
    // view, not its resource ID. For example, a missing payment_method_value is reported as
    // paymentMethodValue. A NullPointerException is thrown instead of returning null, so callers
    // never receive an unusable binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
