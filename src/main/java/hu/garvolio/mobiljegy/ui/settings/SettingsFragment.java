/*
 * Shows the settings screen, switching between a signed-in layout (profile name, balances, payment
 * method, language) and a signed-out layout with fewer options, and routes each button to a
 * navigation action or dialog. onCreateView gets the view model, wires the listeners and fills the
 * UI, and onViewCreated forwards any incoming arguments straight to the balance recharge screen.
 * Account data is drawn once from the view model's cache and then refreshed through live data
 * observed for the lifetime of the view. Changing the language stores it in the view model and
 * restarts the hosting activity, so every screen is rebuilt in the new language.
 */
package hu.garvolio.mobiljegy.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import app.core.AccountViewModel;
import app.core.AppLanguage;
import app.core.BalanceFormatter;
import app.core.BaseFragment;
import app.core.PaymentMethod2;
import app.core.SessionProvider;
import app.core.SettingsFragmentBinding;

/**
 * Extends BaseFragment; binding is created in onCreateView and set to null in onDestroyView, so it
 * is only usable while the view exists.
 */
public class SettingsFragment extends BaseFragment {

    public SessionProvider viewModelFactory;
    public SettingsFragmentBinding binding;
    public AccountViewModel viewModel;
    /**
     * Holds only the language dialog, which is the one dialog onPause dismisses; the logout dialog
     * is not stored here.
     */
    public AlertDialog dialog = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are treated as a request to open balance recharge, which is passed on with the
        // same bundle.
        Bundle bundle = getArguments();
        if (bundle != null) {
            NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_balanceRechargeFragment, bundle);
            // Clearing the arguments stops the same redirect firing again when this view is
            // recreated, for example on returning from the recharge screen.
            setArguments(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsFragmentBinding.inflate(inflater, container, false);
        var view = binding.getRoot();
        // The view model must exist before setupClickListeners and updateUi, since both read from
        // it (the green wallet button's visibility, for one).
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel.class);
        setupClickListeners();
        updateUi();
        return view;
    }

    public final void setupClickListeners() {
        binding.logoutButton.setOnClickListener(v -> showLogoutDialog());
        binding.profileButton.setOnClickListener(v -> NavHostFragment.findNavController(
                this).navigate(R.id.action_settingsFragment_to_profileFragment));
        binding.receiptButton.setOnClickListener(v -> NavHostFragment.findNavController(
                this).navigate(R.id.action_settingsFragment_to_receiptsFragment));
        binding.addressButton.setOnClickListener(v -> NavHostFragment.findNavController(
                this).navigate(R.id.action_settingsFragment_to_addressFragment));

        binding.informationsButton.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_settingsFragment_to_informationsFragment));
        binding.informationsButtonNotLogin.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_settingsFragment_to_informationsFragment));

        binding.rechargeButton.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_settingsFragment_to_balanceRechargeFragment));

        binding.notificationButton.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_settingsFragment_to_notificationFragment));

        binding.tutorialButton.setOnClickListener(v -> openTutorial());
        binding.tutorialButtonNotLogin.setOnClickListener(v -> openTutorial());
        binding.usageTutorialButton.setOnClickListener(v -> openTicketTutorial());
        binding.usageTutorialButtonNotLogin.setOnClickListener(v -> openTicketTutorial());
        binding.languageButton.setOnClickListener(v -> showLanguageDialog());
        binding.languageButtonNotLogin.setOnClickListener(v -> showLanguageDialog());
        // Payment method and the tutorials pass "from_page_settings" under "from_page" so the
        // target screen can tell it was opened from settings.
        binding.paymentMethodButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from_page", "from_page_settings");
            NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_paymentMethodFragment, bundle);
        });
        // The green wallet entry is shown or hidden only once, when the listeners are wired in
        // onCreateView.
        binding.greenWalletButton.setVisibility(viewModel.hasGreenWallet() ? View.VISIBLE : View.GONE);
        binding.greenWalletButton.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_settingsFragment_to_greenWalletFragment));

    }

    public final void showLanguageDialog() {
        final String[] items = getResources().getStringArray(R.array.languages_array);
        dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getResources().getString(R.string.lbl_language));
        builder.setNegativeButton(getResources().getString(R.string.lbl_cancel), null);

        // Maps the stored language to a list row: EN selects row 1, and every other value falls
        // back to row 0. Rows 0 and 1 are taken to be HU and EN in the languages_array resource.
        int checkedItem = switch (viewModel.getState()) {
            case EN -> 1;
            default -> 0;
        };

        // Choosing the row that is already checked only closes the dialog; for example with HU
        // stored (row 0), tapping row 1 sets EN, refreshes the view model's data and restarts the
        // activity.
        builder.setSingleChoiceItems(items, checkedItem, (dialogInterface, item) -> {
            switch (item) {
                case 0: {
                    if (checkedItem != 0) {
                        viewModel.setState(AppLanguage.HU);
                        viewModel.refreshAll();
                        restartActivity();
                    }
                    break;
                }
                case 1: {
                    if (checkedItem != 1) {
                        viewModel.setState(AppLanguage.EN);
                        viewModel.refreshAll();
                        restartActivity();
                    }
                    break;
                }
            }
            // The dialog field is read when the callback runs, by which point it holds the dialog
            // created below.
            dialog.dismiss();
        });
        dialog = builder.create();
        dialog.show();
    }

    public final void openTutorial() {
        final Bundle bundle = new Bundle();
        bundle.putString("from_page", "from_page_settings");
        ((MainActivity) getActivity()).setBottomNavVisible(false);
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_settingsFragment_to_tutorialViewPagerFragment, bundle);
    }

    public final void openTicketTutorial() {
        final Bundle bundle = new Bundle();
        bundle.putString("from_page", "from_page_settings");
        ((MainActivity) getActivity()).setBottomNavVisible(false);
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_settingsFragment_to_ticketTutorialViewPagerFragment, bundle);
    }

    /**
     * Starts a fresh instance of the current activity class and finishes this one so every view is
     * inflated again in the new language; the "from_language_set" extra marks the restart.
     */
    public void restartActivity() {
        Intent intent = new Intent(getActivity(), getActivity().getClass());
        intent.putExtra("from_language_set", true);
        startActivity(intent);
        getActivity().finish();
    }

    public final void loadBalance() {
        // Shows the cached balance first, then replaces it whenever the observed account data
        // succeeds.
        binding.balanceValue.setText(BalanceFormatter.format(viewModel.getAccount().getBalance().getCurrentBalance())
                + " " + getString(R.string.lbl_currency));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a rebuilt view does not stack duplicate observers.
        viewModel.getAccountLiveData().observe(getViewLifecycleOwner(), y -> {
            switch (y.getStatus()) {
                case SUCCESS: {
                    viewModel.setAccount(y.getData());
                    binding.balanceValue.setText(BalanceFormatter.format(viewModel.getAccount().getBalance().getCurrentBalance())
                            + " " + getString(R.string.lbl_currency));
                    break;
                }
                case ERROR: {
                    ((MainActivity) getActivity()).handleSessionResult(y);
                    showSnackbar(getString(R.string.lbl_account_update_unsuccessful));
                    break;
                }
                case NETWORK: {
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
                }
            }
        });
    }

    /**
     * Same pattern as loadBalance, but for the account-status data, which it saves through the
     * view model and shows in the green wallet balance field.
     */
    public final void loadAccount() {
        updateBalanceText();
        viewModel.getAccountStatusLiveData().observe(getViewLifecycleOwner(), y -> {
            switch (y.getStatus()) {
                case SUCCESS: {
                    viewModel.saveAccount(y.getData());
                    updateBalanceText();
                    break;
                }
                case ERROR: {
                    ((MainActivity) getActivity()).handleSessionResult(y);
                    showSnackbar(getString(R.string.lbl_account_update_unsuccessful));
                    break;
                }
                case NETWORK: {
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
                }
            }
        });
    }

    public final void updateBalanceText() {
        AccountItem i = viewModel.getCurrentAccount();
        // With no current account the balance shows as 0, formatted the same way as a real value.
        Integer currentBalance = i != null ? i.getBalance().getCurrentBalance() : 0;
        binding.greenWalletBalanceValue
                .setText(BalanceFormatter.format(currentBalance) + " " + getString(R.string.lbl_currency));
    }

    public final void updateLanguageLabel() {
        // Updates both the signed-in and signed-out labels because only one container is visible
        // at a time; any state other than EN or HU leaves them unchanged.
        switch (viewModel.getState()) {
            case EN:
                binding.languageValue.setText(R.string.language_en);
                binding.languageNotLoginValue.setText(R.string.language_en);
                break;
            case HU:
                binding.languageValue.setText(R.string.language_hu);
                binding.languageNotLoginValue.setText(R.string.language_hu);
                break;
        }
    }

    public final void updateUi() {
        if (viewModel.isLoggedIn()) {
            binding.signedContainer.setVisibility(View.VISIBLE);
            binding.signedOutContainer.setVisibility(View.GONE);
            updateUserEmail();
            loadBalance();
            // The account-status refresh starts only when the view model already has a current
            // account.
            if (viewModel.getCurrentAccount() != null) {
                loadAccount();
            }
            updateUserName();
        } else {
            binding.signedContainer.setVisibility(View.GONE);
            binding.signedOutContainer.setVisibility(View.VISIBLE);
        }
        // The language label is set in both states, since language selection is available when
        // signed out as well.
        updateLanguageLabel();
    }

    public final void updateUserName() {
        PaymentMethod2 paymentMethod = viewModel.getDashboard();
        // Despite the method's name, the text comes from the current payment method's name.
        binding.paymentMethodValue.setText(paymentMethod.getCurrentMethod().methodName);
    }

    public final void updateUserEmail() {
        binding.profileUsernameText.setText(viewModel.getAccountName());
    }

    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(getString(R.string.lbl_logout_alert_text));
        builder.setPositiveButton(R.string.lbl_logout, (dialog, which) -> {
            /* User confirmed the logout */
            viewModel.refreshAll();
            viewModel.logout();
            startActivity(new Intent(requireContext(), AuthenticationActivity.class));
            getActivity().finish();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {
            /* User cancelled the dialog */
            dialog.dismiss();
        });

        builder.create().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here and rebuilt in the
        // next onCreateView.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open language dialog when the screen leaves the foreground.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(true);
    }

    public final void showSnackbar(String title) {
        // Uses the error background, so this is only used for failure messages here.
        Snackbar snackbar = Snackbar.make(requireView(), title, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }
}
