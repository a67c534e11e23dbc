/*
 * Shows a summary of the purchase being made and wires up its confirm and back buttons. The
 * ProductPurchaseViewModel is fetched lazily with activity scope, so other fragments of the same
 * activity get the same instance. The fetch uses viewModelFactory, which must be assigned before
 * the first access. onCreateView inflates the data binding, onViewCreated attaches both click
 * listeners and fills the binding from a PurchaseSummary, and onDestroyView empties the view
 * lookup cache so views from a destroyed hierarchy are not returned later.
 */
package hu.garvolio.mobiljegy.ui.PurchaseConfirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import app.core.PurchaseSummary;
import app.core.PurchaseSummaryFactory;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Lazy;
import androidx.databinding.DataBindingUtil;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import app.core.SessionProvider;
import androidx.lifecycle.ViewModelProviders;
import app.core.ProductPurchaseViewModel;
import app.core.ViewIds;
import app.core.FragmentPurchaseConfirmBinding;
import kotlin.jvm.functions.Function0;
import app.core.BaseFragment;

public final class PurchaseConfirmFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, and bindData assumes it is non-null.
     */
    public FragmentPurchaseConfirmBinding binding;

    /**
     * Created in the constructor but resolved only on the first getPurchaseViewModel call. That
     * call must come after the fragment is attached, because requireActivity throws otherwise.
     */
    public final Lazy purchaseViewModelLazy;

    public SessionProvider viewModelFactory;

    /**
     * Maps view ids to views that have been looked up. It is created on the first findCachedView
     * call and cleared in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Holds the property reference for the lazy view model and is filled in by the static
     * initializer.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Stays false unless the arguments carry need_authentication set to true. ConfirmClickListener
     * branches on it.
     */
    public boolean needAuthentication;

    public PurchaseConfirmFragment() {
        purchaseViewModelLazy = LazyKt.lazy(new PurchaseViewModelInitializer());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            needAuthentication = arguments.getBoolean("need_authentication", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_confirm, container, false);
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.inflate(…confirm, container,false)");
        binding = (FragmentPurchaseConfirmBinding) viewDataBinding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Both steps need the view hierarchy and binding from onCreateView, so they run here
        // rather than in onCreate.
        bindClickListeners();
        bindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViewCache();
    }

    public final void bindClickListeners() {
        MaterialButton purchaseButton;
        // findCachedView returns null when there is no view, so these casts and setOnClickListener
        // calls assume the fragment's view exists.
        purchaseButton = (MaterialButton) findCachedView(ViewIds.purchaseButton);
        purchaseButton.setOnClickListener(new ConfirmClickListener(purchaseButton, this));
        ImageButton backButton;
        backButton = (ImageButton) findCachedView(ViewIds.backButton);
        backButton.setOnClickListener(new BackClickListener(backButton, this));
    }

    public final void bindData() {
        // In onViewCreated this is the first use of the view model, so viewModelFactory must
        // already be set at this point.
        PurchaseSummary data = PurchaseSummaryFactory.create(this, getPurchaseViewModel().getProductInfo(), getPurchaseViewModel());

        binding.setData(data);

        TextView identifierName = binding.identifierName;
        Intrinsics.checkExpressionValueIsNotNull(identifierName, "binding.identifierName");
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        // Appends a colon to the label, so a name Card becomes Card:. stringPlus turns a null name
        // into null:.
        identifierName.setText(Intrinsics.stringPlus(data.getIdentifierName(), ":"));

        TextView routeText = binding.routeText;
        Intrinsics.checkExpressionValueIsNotNull(routeText, "binding.routeText");
        // The route text is hidden first so a summary without a route shows nothing, and it is
        // made visible again only when hasRoute is true.
        routeText.setVisibility(View.GONE);

        if (data.hasRoute()) {
            routeText = binding.routeText;
            Intrinsics.checkExpressionValueIsNotNull(routeText, "binding.routeText");
            routeText.setText(data.getRouteText());

            routeText = binding.routeText;
            Intrinsics.checkExpressionValueIsNotNull(routeText, "binding.routeText");
            routeText.setVisibility(View.VISIBLE);
        }
    }

    public final ProductPurchaseViewModel getPurchaseViewModel() {
        Lazy lazy = this.purchaseViewModelLazy;
        KProperty property = delegatedProperties[0];
        return (ProductPurchaseViewModel) lazy.getValue();
    }

    private final class PurchaseViewModelInitializer extends Lambda<ProductPurchaseViewModel> implements Function0<ProductPurchaseViewModel> {
        @Override
        public final ProductPurchaseViewModel invoke() {
            // The view model is activity-scoped, so repeated calls and sibling fragments receive
            // the same instance.
            return ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProductPurchaseViewModel.class);
        }

        PurchaseViewModelInitializer() {
            super(0);
        }
    }

    // Property metadata for the lazily created view model.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PurchaseConfirmFragment.class), "purchaseViewModel",
                "getPurchaseViewModel()Lhu/garvolio/mobiljegy/ui/purchase/PurchaseViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public final SessionProvider getViewModelFactory() {
        SessionProvider sessionProvider = viewModelFactory;
        if (sessionProvider == null) {
            // Throws an UninitializedPropertyAccessException naming factory when no factory has
            // been assigned.
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        return sessionProvider;
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Keys are boxed Integer ids. On a miss the view is looked up with findViewById and the
        // result is stored, even a null for an unknown id, so unknown ids are looked up again each
        // time.
        View view = (View) viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before onCreateView or after onDestroyView there is no root view, so the method
                // returns null without caching anything.
                return null;
            }
            view = root.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

}
