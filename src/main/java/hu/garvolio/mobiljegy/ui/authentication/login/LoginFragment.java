package hu.garvolio.mobiljegy.ui.authentication.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.account.AccountList;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.dialog.NMFRListDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.core.Analytics;
import app.core.BaseFragment;
import app.core.BalanceFormatter;
import app.core.ErrorHandler;
import app.core.FragmentLoginBinding;
import app.core.GuestEvents;
import app.core.InputValidator;
import app.core.LoginAnalytics;
import app.core.LoginViewModel;
import app.core.NotificationMessage;
import app.core.PreferencesProvider;
import app.core.ReasonCode;
import app.core.Resource;
import app.core.SessionProvider;
import app.core.AuthTokenProvider;
import app.core.UserData;
import app.core.ValidationErrorListener;

public class LoginFragment extends BaseFragment {

    public FragmentLoginBinding binding;
    public CustomProgressDialog progressDialog;

    public LoginViewModel loginViewModel;

    @Inject
    public AuthTokenProvider loginEvents;

    @Inject
    public SessionProvider viewModelFactory;

    @Inject
    public PreferencesProvider sessionStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listeners read binding, so nothing may touch it after this point.
        binding = null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentLoginBinding.inflate(inflater, container, false);
        ScrollView view = binding.getRoot();

        // Runs each time the view is created. The matching start() call comes only after a
        // successful login.
        loginEvents.reset();
        loginEvents.cancel();

        //Setup click listeners
        setupClickListeners();

        return view;
    }

    public final void setupClickListeners() {
        binding.loginButton.setOnClickListener(v -> {
            // A new progress dialog is made on every login tap. The result and activation handlers
            // call show() on it without a null check, so it must exist before any request starts.
            progressDialog = new CustomProgressDialog(requireContext(), hu.garvolio.mobiljegyapp.R.string.lbl_loading);
            attemptLogin();
        });

        binding.registerButton.setOnClickListener(v -> NavHostFragment.findNavController(LoginFragment.this)
                .navigate(hu.garvolio.mobiljegyapp.R.id.action_loginFragment_to_registrationFragment));

        binding.forgotPasswordButton.setOnClickListener(v -> NavHostFragment.findNavController(LoginFragment.this)
                .navigate(hu.garvolio.mobiljegyapp.R.id.action_loginFragment_to_forgotPasswordFragment));

        binding.skipButton.setOnClickListener(v -> {
            //skip login
            Analytics.logEvent(GuestEvents.SKIP_LOGIN);
            // The guest path skips login and account loading and navigates directly.
            loginViewModel.skipLogin();
            navigateAfterLogin();
        });
    }

    public final void attemptLogin() {
        // Both fields are trimmed, so leading and trailing spaces never reach the login call or
        // the later password check.
        String username = binding.usernameInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        // Only emptiness is checked here. The password format is checked after a successful login.
        if (validateCredentials(username, password)) {
            if (FirebaseApp.getApps(requireContext()).isEmpty()) {
                // No push service in this process (Firebase is not set up): the token is empty,
                // as when fetching it fails.
                loginViewModel.login(username, password, "")
                        .observe(getViewLifecycleOwner(), customerItemResource -> handleCustomerLoginResult(username, customerItemResource));
                return;
            }
            // Get Firebase token before attempting login
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener((OnCompleteListener<InstanceIdResult>) task -> {
                        if (getView() == null) {
                            return;
                        }
                        // If the Firebase token cannot be fetched, login still goes ahead with an
                        // empty token. Both branches send the result to the same handler.
                        if (!task.isSuccessful()) {
                            Objects.requireNonNull(task.getException()).printStackTrace();
                            loginViewModel.login(username, password, "")
                                    .observe(getViewLifecycleOwner(), customerItemResource -> handleCustomerLoginResult(username, customerItemResource));
                            return;
                        }
                        String token = task.getResult().getToken();
                        loginViewModel.login(username, password, token)
                                .observe(getViewLifecycleOwner(), customerItemResource -> handleCustomerLoginResult(username, customerItemResource));
                    });
        }
    }

    public final void handleCustomerLoginResult(String username, Resource<CustomerItem> customerItemResource) {
        switch (customerItemResource.getStatus()) {
            case INIT:
            case LOADING:
                // INIT and LOADING both keep the dialog visible until a final status arrives.
                progressDialog.show();
                break;

            case SUCCESS:
                progressDialog.dismiss();
                loginViewModel.setUserData(new UserData(customerItemResource.getData(), username));
                loginEvents.start();
                trackLoginEvent(true, username, "standard", null);
                // Passing false means an account-loading error leaves the user on this screen with
                // a snackbar instead of navigating on.
                fetchAccountsAndProceed(false);
                break;

            case ERROR:
                progressDialog.dismiss();

                ErrorHandler.handle(customerItemResource, new ValidationErrorListener() {
                    @Override
                    public void onError(ReasonCode reason) {
                        // Relies on ReasonCode's declaration order: ordinal 1 is handled as
                        // "customer not activated", so reordering that enum changes which reason
                        // opens the activation dialog.
                        switch (reason.ordinal()) {
                            // Customer is not activated yet
                            case 1:
                                showCustomerNotActivatedDialog();
                                trackLoginEvent(false, username, "standard", "customerNotActivated");
                                break;

                            default:
                                trackLoginEvent(false, username, "standard", "invalidUserOrPassword");
                                showErrorSnackbar(getResources().getString(reason.getMessageRes()));
                                break;
                        }
                    }

                    @Override
                    public void onUnknownError() {
                        trackLoginEvent(false, username, "standard", "invalidUserOrPassword");
                        // An IllegalArgumentException is shown as invalid username or password.
                        // Any other unknown error shows its own message.
                        if (customerItemResource.getError() instanceof IllegalArgumentException) {
                            showErrorSnackbar(getResources().getString(hu.garvolio.mobiljegyapp.R.string.lbl_error_invalid_username_or_pwd));
                        } else {
                            showErrorSnackbar(customerItemResource.getError().getMessage());
                        }
                    }
                });
                break;

            case NETWORK:
                progressDialog.dismiss();
                trackLoginEvent(false, username, "standard", "network");
                showErrorSnackbar(getString(hu.garvolio.mobiljegyapp.R.string.lbl_no_internet_connection));
                break;
        }
    }

    public final void showCustomerNotActivatedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setCancelable(true);
        builder.setTitle(getString(hu.garvolio.mobiljegyapp.R.string.lbl_login_customer_is_not_activated));
        builder.setMessage(getString(hu.garvolio.mobiljegyapp.R.string.lbl_login_resend_activation_email));
        builder.setPositiveButton(getString(hu.garvolio.mobiljegyapp.R.string.lbl_login_activation_email_resend_button), ((dialog, which) -> {
            dialog.dismiss();
            requestActivationEmail();
        }));
        builder.setNegativeButton(getString(hu.garvolio.mobiljegyapp.R.string.lbl_cancel),
                ((dialog, which) -> dialog.dismiss()));
        builder.create().show();
    }

    public final void requestActivationEmail() {
        // Reads the username field again, so if it was edited after the failed login, the email
        // goes to the edited value.
        String username = binding.usernameInput.getText().toString().trim();

        loginViewModel.resendActivationEmail(username).observe(this, resource -> {
            switch (resource.getStatus()) {
                case INIT:
                case LOADING:
                    progressDialog.show();
                    break;

                case SUCCESS:
                    progressDialog.dismiss();
                    Toast.makeText(requireContext(), getString(hu.garvolio.mobiljegyapp.R.string.lbl_login_activation_email_sent), Toast.LENGTH_LONG).show();
                    break;

                case ERROR:
                    progressDialog.dismiss();

                    showErrorSnackbar(resource.getError().getMessage());

                    break;

                case NETWORK:
                    progressDialog.dismiss();
                    showErrorSnackbar(getString(hu.garvolio.mobiljegyapp.R.string.lbl_no_internet_connection));
                    break;
            }
        });
    }

    public final void proceedAfterAccountSelect() {
        String password = binding.passwordInput.getText().toString().trim();
        // Despite its name, isValidEmail checks the password with InputValidator.isValidPassword.
        // A false result sends the user to the password policy screen before any billing or main
        // screen. On the already-signed-in path the field is empty: the recorded mark decides.
        if (password.isEmpty() ? !loginViewModel.isPasswordPolicyAccepted() : !isValidEmail(password)) {
            //Password is not valid, redirect user to change it
            NavHostFragment.findNavController(LoginFragment.this)
                    .navigate(hu.garvolio.mobiljegyapp.R.id.action_loginFragment_to_passwordPolicyFragment);
        } else {
            // Without billing data the user goes to billing type selection, with the trimmed
            // username and password passed in the bundle.
            if (!loginViewModel.hasBillingData()) {
                //Save password and customer name
                Bundle bundle = new Bundle();
                bundle.putBoolean("QUICK_REG", true);
                bundle.putString("PASSWORD", password);
                bundle.putString("USER_NAME", binding.usernameInput.getText().toString().trim());

                // Redirect to billing type selection
                NavHostFragment.findNavController(LoginFragment.this)
                        .navigate(hu.garvolio.mobiljegyapp.R.id.action_loginFragment_to_billingTypeFragment, bundle);
            } else {
                navigateAfterLogin();
            }
        }
    }

    public final void navigateAfterLogin() {
        // The dialog can be null here, because the skip and already-logged-in paths never create
        // it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // When a return was requested, no main screen is started and the flag is cleared so the
        // next login launches normally. The host activity is finished in both cases.
        if (!loginViewModel.isReturnRequested()) {
            Intent mainActivityIntent = new Intent(requireContext(), MainActivity.class);
            try {
                // Any pending notification is forwarded once and then cleared. If the cast or a
                // getter throws, the main screen still starts, just without those extras.
                NotificationMessage intentMessage = ((AuthenticationActivity) getActivity()).intentMessage;
                if (intentMessage != null) {
                    mainActivityIntent.putExtra("channel_id", "push_notification_channel_id");
                    mainActivityIntent.putExtra("title", intentMessage.getTitle());
                    mainActivityIntent.putExtra("text", intentMessage.getText());
                    ((AuthenticationActivity) getActivity()).intentMessage = null;
                }
            } catch (Exception ignore) {

            }

            startActivity(mainActivityIntent);
        } else {
            loginViewModel.setReturnRequested(false);
        }
        getActivity().finish();
    }

    public final void fetchAccountsAndProceed(Boolean login) {
        loginViewModel.loadAccounts().observe(getViewLifecycleOwner(), accountListResource -> {
            switch (accountListResource.getStatus()) {
                case SUCCESS:
                    List<String> accountNameList = new ArrayList<>();

                    if (accountListResource.getData().getAccount() == null) {
                        Log.d("Not Working", accountListResource.getData().toString());
                        break;
                    }

                    // Accounts with payoff type "GRWT" are stored apart through setGrwtAccount and
                    // left out of the selectable list built below.
                    Stream.of(accountListResource.getData()
                            .getAccount())
                            .filter(account -> account.getAccountPayoffType().equals("GRWT"))
                            .findFirst()
                            .ifPresent((account) -> {
                                loginViewModel.setGrwtAccount(account);
                            });

                    List<AccountItem> customerAccounts = Stream
                            .of(accountListResource.getData()
                                    .getAccount())
                            .filter(account -> !account.getAccountPayoffType().equals("GRWT"))
                            .toList();

                    // With exactly one non-GRWT account, it is chosen only when the session has no
                    // selected account yet. With zero or several, the selection dialog is used,
                    // and with zero its list is empty and the user can dismiss it.
                    if (customerAccounts.size() == 1) {
                        //Select first account for the user
                        if (sessionStore.getSelectedAccount() == null) {
                            loginViewModel.setSelectedAccount(customerAccounts.get(0));
                        }

                        proceedAfterAccountSelect();
                    } else {
                        Stream<AccountItem> streamCustomerAccounts = Stream.of(customerAccounts);
                        // The dialog opens only when the response carries an account list.
                        if (accountListResource.getData().getAccount() != null) {
                            // Each entry reads "<account number> - <formatted balance> Ft". The
                            // selection callback parses this format back, so both must change
                            // together.
                            streamCustomerAccounts.forEach((Consumer<AccountItem>) account -> accountNameList.add(
                                    account.getAccountNumber() + " - "
                                            + BalanceFormatter.format(account.getBalance().getCurrentBalance()) + " Ft"
                            ));

                            showAccountSelectionDialog(accountListResource, accountNameList);
                        }
                        Log.d("Not Working", accountListResource.getData().toString());
                    }
                    break;

                case ERROR:
                    dismissProgressDialog();
                    showErrorSnackbar(accountListResource.getError().getMessage());

                    // login is true only on the already-logged-in path from view setup, where the
                    // flow moves on even without account data.
                    if (login) {
                        navigateAfterLogin();
                    }
                    break;

                case NETWORK:
                    dismissProgressDialog();
                    showErrorSnackbar(getString(hu.garvolio.mobiljegyapp.R.string.lbl_no_internet_connection));

                    if (login) {
                        navigateAfterLogin();
                    }
                    break;
            }
        });
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showAccountSelectionDialog(Resource<AccountList> accountListResource, List<String> accountNameList) {
        Dialog listDialog = new NMFRListDialog(requireContext(), accountNameList,
                getString(hu.garvolio.mobiljegyapp.R.string.lbl_login_select_account), (dialog, id) -> {
            loginViewModel.setSelectedAccount(Stream
                    .of(accountListResource.getData().getAccount())
                    .filter(account -> dialog.substring(0, dialog.indexOf(" - ")).trim().equalsIgnoreCase(account.getAccountNumber())).findFirst().get());
            proceedAfterAccountSelect();
        });

        // The flow cannot go on without an account being picked. With none to pick, the dialog can
        // be dismissed, and the user stays on this screen.
        listDialog.setCancelable(accountNameList.isEmpty());
        listDialog.show();
    }

    public final void showErrorSnackbar(String message) {
        Snackbar snackBar = Snackbar.make(requireView(), message, 0);
        snackBar.getView().setBackgroundResource(hu.garvolio.mobiljegyapp.R.drawable.snackbar_error_background);
        snackBar.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(LoginViewModel.class);

        // For an existing session, a missing current account always triggers an account fetch
        // first. Otherwise the user goes straight on if the password policy was accepted, or to
        // the policy screen if it was not.
        if (loginViewModel.isLoggedIn()) {
            if (loginViewModel.isPasswordPolicyAccepted()) {
                if (sessionStore.getCurrentAccount() == null) {
                    fetchAccountsAndProceed(true);
                } else {
                    navigateAfterLogin();
                }
            } else {
                if (sessionStore.getCurrentAccount() == null) {
                    fetchAccountsAndProceed(true);
                } else {
                    NavHostFragment.findNavController(LoginFragment.this)
                            .navigate(hu.garvolio.mobiljegyapp.R.id.action_loginFragment_to_passwordPolicyFragment);
                }
            }
        }

        // This runs after the session check. The welcome screen is marked as shown before
        // navigating, so it appears only once.
        if (loginViewModel.shouldShowWelcome()) {
            loginViewModel.markWelcomeShown();
            NavHostFragment.findNavController(LoginFragment.this)
                    .navigate(hu.garvolio.mobiljegyapp.R.id.action_loginFragment_to_welcomeFragment);
        }
    }

    public final boolean isValidEmail(String email) {
        return loginViewModel
                .checkPassword((InputValidator.isValidPassword(email)));
    }

    /**
     * Every analytics failure is swallowed, so tracking can never break the login flow.
     */
    public final void trackLoginEvent(Boolean success, String username, String type, String reason) {
        try {
            ArrayList<Pair<String, String>> values = new ArrayList<>();

            LoginAnalytics.Params loginEvent = null;
            values.add(new Pair<>(loginEvent.success, success.toString()));
            values.add(new Pair<>(loginEvent.username, username));
            values.add(new Pair<>(loginEvent.loginType, type));

            if (reason != null) {
                values.add(new Pair<>(loginEvent.reason, reason));
            }

            Analytics.logEventWithParams(LoginAnalytics.LOGIN, values);
        } catch (Exception ignored) {

        }
    }

    public final boolean validateCredentials(String username, String password) {
        boolean validated = true;
        //Validate login data
        if (username.isEmpty() || password.isEmpty()) {
            validated = false;
            showErrorSnackbar(getString(hu.garvolio.mobiljegyapp.R.string.lbl_login_error_missing_username_or_password));
        }
        return validated;
    }
}
