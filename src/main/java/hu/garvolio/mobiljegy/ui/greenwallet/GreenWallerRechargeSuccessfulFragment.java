/*
 * Shows the result of a green-wallet recharge: the deposited amount, read from the "deposit"
 * argument, and the account balance. The balance is first drawn from the view model's cached
 * account, then redrawn each time the observed account resource succeeds. The view model is
 * created lazily on first access and scoped to the activity through the injected factory, so
 * injection must happen before that first access. The binding lives from onCreateView until
 * onDestroyView, and getBinding throws outside that window. Errors go to the host MainActivity's
 * session handling plus an error snackbar, network results go to its connectivity cue, and the
 * recharge button navigates back up.
 */
package hu.garvolio.mobiljegy.ui.greenwallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.account.Balance;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.HashMap;

import javax.inject.Inject;

import app.core.BalanceFormatter;
import app.core.BaseFragment;
import app.core.RechargeSuccessBinding;
import app.core.Resource;
import app.core.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A simple {@link Fragment} subclass.
 */
public final class GreenWallerRechargeSuccessfulFragment extends BaseFragment {
    /**
     * Holds a reflective reference to the viewModel property, built once in the static block;
     * getViewModel reads it, but the value comes only from the delegate.
     */
    public static final KProperty[] $$delegatedProperties;

    @Inject
    public ViewModelFactory factory;

    /**
     * Throws if field injection has not run yet, instead of returning null.
     */
    @NotNull
    public final ViewModelFactory getFactory() {
        ViewModelFactory factory = this.factory;
        if (factory != null) {
            return factory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
    }

    /**
     * Lazy holder created in the constructor; the view model is resolved on the first getValue
     * call and reused after that.
     */
    public final Lazy viewModel$delegate;

    /**
     * Deposited amount from the arguments, left at 0.0 when none are given.
     */
    public double deposit;

    @Nullable
    public RechargeSuccessBinding binding;
    public HashMap findViewCache;

    /**
     * First use resolves the view model, which needs an attached activity and an injected factory.
     */
    public final GreenWallerRechargeSuccessfulViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (GreenWallerRechargeSuccessfulViewModel) delegate.getValue();
    }

    /**
     * Must run after binding is set, as onCreateView ensures. The deposit is truncated to whole
     * units before formatting, so 1500.75 shows as the formatted 1500, a space and the currency
     * label.
     */
    public final void setupViews() {
        this.observeAccount();
        TextView rechargeValue = this.getBinding().rechargeValue;
        Intrinsics.checkExpressionValueIsNotNull(rechargeValue, "binding.rechargeValue");
        StringBuilder text = new StringBuilder();
        text.append(BalanceFormatter.format((int) this.deposit) + " ");
        rechargeValue.setText(text.append(this.getResources().getString(R.string.lbl_currency)).toString());
        View rechargeButton = this.getBinding().rechargeButton;
        rechargeButton.setOnClickListener(new NavigateOnClickListener(rechargeButton));
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The binding is stored before setupViews, which reads it through getBinding.
        this.binding = RechargeSuccessBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
        this.setupViews();
        return (View) root;
    }

    public final void observeAccount() {
        this.updateBalance();
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed, so
        // they never run against a null binding.
        this.getViewModel().getAccount().observe(this.getViewLifecycleOwner(), new Observer<Resource<AccountItem>>() {
            @Override
            public void onChanged(@NotNull Resource<AccountItem> resource) {
                Intrinsics.checkParameterIsNotNull(resource, "resource");
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // The fresh account is stored in the view model before the redraw, because
                        // updateBalance reads the balance back through currentAccountItem.
                        GreenWallerRechargeSuccessfulFragment.accessViewModel(GreenWallerRechargeSuccessfulFragment.this).updateAccount(resource.getData());
                        GreenWallerRechargeSuccessfulFragment.refreshBalance(GreenWallerRechargeSuccessfulFragment.this);
                        break;
                    case ERROR:
                        // Assumes the host is a MainActivity; a detached fragment fails with a
                        // NullPointerException here.
                        MainActivity activity = (MainActivity) GreenWallerRechargeSuccessfulFragment.this.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                        }

                        activity.handleSessionResult(resource);
                        GreenWallerRechargeSuccessfulFragment.showError(GreenWallerRechargeSuccessfulFragment.this, GreenWallerRechargeSuccessfulFragment.this.getString(R.string.lbl_account_update_unsuccessful));
                        break;
                    case NETWORK:
                        activity = (MainActivity) GreenWallerRechargeSuccessfulFragment.this.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                        }

                        activity.shakeConnectivityText();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Without a cached account the balance shows as 0; otherwise the item's balance object must be
     * non-null.
     */
    public final void updateBalance() {
        int balance = 0;
        AccountItem item = this.getViewModel().currentAccountItem();
        if (item != null) {
            Balance currentBalance = item.getBalance();
            Intrinsics.checkExpressionValueIsNotNull(currentBalance, "it.balance");
            balance = currentBalance.getCurrentBalance();
        }

        TextView balanceValue = this.getBinding().balanceValue;
        Intrinsics.checkExpressionValueIsNotNull(balanceValue, "binding.balanceValue");
        StringBuilder text = new StringBuilder();
        text.append(BalanceFormatter.format(balance) + " ");
        text.append(this.getString(R.string.lbl_currency));
        balanceValue.setText(text.toString());
    }

    /**
     * Throws a NullPointerException before onCreateView and after onDestroyView, when binding is
     * null.
     */
    @NotNull
    public final RechargeSuccessBinding getBinding() {
        RechargeSuccessBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return binding;
    }

    public final void showSnackbar(String text) {
        // Duration 0 is Snackbar.LENGTH_LONG; requireView throws if the fragment has no view.
        Snackbar snackbar = Snackbar.make(this.requireView(), (CharSequence) text, 0);
        Intrinsics.checkExpressionValueIsNotNull(snackbar, "Snackbar.make(requireVie\u2026ge, Snackbar.LENGTH_LONG)");
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The key matches the one the code reader puts when it navigates here; a missing key
            // gives 0.0.
            this.deposit = arguments.getDouble("deposit", 0.0D);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on in the back stack.
        this.binding = null;
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    public static final void refreshBalance(GreenWallerRechargeSuccessfulFragment fragment) {
        fragment.updateBalance();
    }

    public static final void showError(GreenWallerRechargeSuccessfulFragment fragment, String text) {
        fragment.showSnackbar(text);
    }

    public static final GreenWallerRechargeSuccessfulViewModel accessViewModel(GreenWallerRechargeSuccessfulFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Only sets up the lazy delegate; nothing touches the activity or the factory until
     * getViewModel is first called.
     */
    public GreenWallerRechargeSuccessfulFragment() {
        // Lazily resolves the activity-scoped view model
        final class ViewModelInitializer extends Lambda<GreenWallerRechargeSuccessfulViewModel>
                implements Function0<GreenWallerRechargeSuccessfulViewModel> {
            @Override
            public final GreenWallerRechargeSuccessfulViewModel invoke() {
                return ViewModelProviders.of(GreenWallerRechargeSuccessfulFragment.this.requireActivity(), GreenWallerRechargeSuccessfulFragment.this.getFactory()).get(GreenWallerRechargeSuccessfulViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    static {
        // A single entry, index 0, which getViewModel reads.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GreenWallerRechargeSuccessfulFragment.class), "viewModel", "getViewModel()Lhu/garvolio/mobiljegy/ui/greenwallet/GreenWallerRechargeSuccessfulViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        $$delegatedProperties = properties;
    }
}
