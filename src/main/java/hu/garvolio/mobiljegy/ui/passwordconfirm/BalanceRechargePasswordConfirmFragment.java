/*
 * Handles the password step of a balance recharge. When the base PasswordConfirmFragment reports a
 * confirmed password, the activity-scoped RechargeViewModel is flagged as having a recharge
 * pending, and the fragment navigates up. The view model is resolved lazily on first use through
 * the inherited factory. A small id-to-View map speeds repeated lookups while the view exists, and
 * onDestroyView empties it.
 */
package hu.garvolio.mobiljegy.ui.passwordconfirm;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import androidx.lifecycle.ViewModelProviders;

import app.core.PasswordConfirmFragment;
import app.core.RechargeViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Password step for a balance recharge. The outcome goes back only through the
 * RechargeViewModel flag, not through a return value.
 */
public final class BalanceRechargePasswordConfirmFragment extends PasswordConfirmFragment {

    /**
     * Holds one property reference for the lazily delegated view model. It is filled once in the
     * static block and read at index 0 by getBalanceRechargeViewModel.
     */
    public static final KProperty[] $$delegatedProperties;

    public HashMap findViewCache;

    public final Lazy balanceRechargeViewModel$delegate;

    @Override
    public void onPasswordConfirmed() {
        // The flag is set before navigateUp, so it is already in place when the previous
        // destination becomes active again.
        getBalanceRechargeViewModel().setRechargePending(true);
        NavHostFragment.findNavController(this).navigateUp();
    }

    public BalanceRechargePasswordConfirmFragment() {
        super();
        // Lazily resolves the activity-scoped view model
        final class ViewModelInitializer extends Lambda<RechargeViewModel> implements Function0<RechargeViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final RechargeViewModel invoke() {
                // requireActivity throws when the fragment is not attached, so the first
                // getBalanceRechargeViewModel call must come after attach. Scoping to the activity
                // hands other fragments of the same activity this same instance.
                return ViewModelProviders.of(requireActivity(), getViewModelFactory())
                        .get(RechargeViewModel.class);
            }
        }
        // LazyKt.lazy defaults to synchronized mode, so the initializer runs once, on the first
        // getValue, and not here in the constructor, where no activity is attached yet.
        this.balanceRechargeViewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BalanceRechargePasswordConfirmFragment.class), "balanceRechargeViewModel", "getBalanceRechargeViewModel()Lhu/garvolio/mobiljegy/ui/settings/recharge/BalanceRechargeViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final RechargeViewModel getBalanceRechargeViewModel() {
        Lazy lazy = this.balanceRechargeViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (RechargeViewModel) lazy.getValue();
    }

    @Override
    public View findCachedViewById(int i) {
        // A view that is not found is stored as null, but a null entry reads as a miss, so it is
        // searched again on the next call.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(i);
        if (view == null) {
            View root = getView();
            // Before onCreateView or after the view is gone there is no root, so null is returned
            // and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so views from the destroyed hierarchy are never returned once the
        // view is created again.
        clearFindViewByIdCache();
    }
}
