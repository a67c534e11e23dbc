/*
 * Handles the password step of a product purchase. When the base PasswordConfirmFragment reports a
 * confirmed password, the activity-scoped ProductPurchaseViewModel gets its info-shown flag set,
 * and the fragment navigates up. The view model is created lazily on first access through the
 * inherited factory. findCachedViewById keeps an id-to-View map, which onDestroyView empties.
 */
package hu.garvolio.mobiljegy.ui.passwordconfirm;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.PasswordConfirmFragment;
import app.core.ProductPurchaseViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProviders;

/**
 * The result reaches the previous screen only through setInfoShown on the shared view model, since
 * navigateUp carries no arguments.
 */
public final class PurchasePasswordConfirmFragment extends PasswordConfirmFragment {

    public static final KProperty[] $$delegatedProperties;

    public HashMap findViewCache;

    public final Lazy purchaseViewModel$delegate;

    @Override
    public void onPasswordConfirmed() {
        // The flag is set before leaving, so the screen returned to sees it already true.
        getPurchaseViewModel().setInfoShown(true);
        NavHostFragment.findNavController(this).navigateUp();
    }

    public PurchasePasswordConfirmFragment() {
        super();
        // Lazily resolves the activity-scoped view model
        final class ViewModelInitializer extends Lambda<ProductPurchaseViewModel> implements Function0<ProductPurchaseViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final ProductPurchaseViewModel invoke() {
                // requireActivity throws if called before attach. Using the activity as scope
                // gives CityFragment and this fragment the same ProductPurchaseViewModel.
                return ViewModelProviders.of(requireActivity(), getViewModelFactory())
                        .get(ProductPurchaseViewModel.class);
            }
        }
        // The default lazy is synchronized, so the provider lookup happens once, on the first
        // getPurchaseViewModel call.
        this.purchaseViewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    static {
        // One entry describes the purchase view model property, and getPurchaseViewModel reads
        // index 0.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PurchasePasswordConfirmFragment.class), "purchaseViewModel", "getPurchaseViewModel()Lhu/garvolio/mobiljegy/ui/purchase/PurchaseViewModel;");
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

    public final ProductPurchaseViewModel getPurchaseViewModel() {
        Lazy lazy = this.purchaseViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ProductPurchaseViewModel) lazy.getValue();
    }

    @Override
    public View findCachedViewById(int i) {
        // The map is created on the first lookup. Ids whose view is missing are stored as null and
        // looked up again each time.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(i);
        if (view == null) {
            View root = getView();
            // Without a root view, null is returned and nothing is stored.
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
        // Emptied after the view is destroyed, so stale views are not reused by a new hierarchy.
        clearFindViewByIdCache();
    }
}
