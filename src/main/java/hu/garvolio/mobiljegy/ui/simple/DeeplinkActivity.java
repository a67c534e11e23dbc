/*
 * Handles an incoming link by matching the intent's data URI first against a payment pattern and
 * then against a cart pattern, and passing the captured id to the view model. It then shows a
 * loading text, and two seconds later closes itself and brings the main activity forward. The view
 * model is created lazily through the factory, so the factory must be assigned before the first
 * getViewModel call. Views are looked up through a per-activity cache keyed by id.
 */
package hu.garvolio.mobiljegy.ui.simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.HashMap;

import app.core.LocaleHelper;
import app.core.SimpleViewModel;
import app.core.ViewIds;
import app.core.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.core.BaseActivity;

public final class DeeplinkActivity extends BaseActivity {
    public static final KProperty[] delegatedProperties;
    public HashMap viewCache;

    public ViewModelFactory viewModelFactory;

    /**
     * Group 1 captures the run of word characters after cartId=, and stops at the first other
     * character. For example, cartId=ab12-x captures only ab12.
     */
    public static String cartUrlPattern = "ticketapp:\\/\\/deeplink.example\\/cart\\?cartId=(\\w+)";

    /**
     * This has the same shape for trnId. find searches the whole data string, so the pattern may
     * match anywhere in it, not only at the start.
     */
    public static String payUrlPattern = "ticketapp:\\/\\/deeplink.example\\/pay\\?trnId=(\\w+)";
    /**
     * Nothing is built until the first getViewModel call, and that call needs the factory.
     */
    public final Lazy viewModelLazy$delegate = LazyKt.lazy(new ViewModelInitializer());

    final class ViewModelInitializer extends Lambda<SimpleViewModel> implements Function0<SimpleViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final SimpleViewModel invoke() {
            // ViewModelProviders scopes the instance to this activity, so repeated access returns
            // the same view model.
            return (SimpleViewModel) ViewModelProviders.of(DeeplinkActivity.this, DeeplinkActivity.this.getFactory()).get(SimpleViewModel.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MatchResult payMatch;
        MatchResult cartMatch;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull((Object) intent, "intent");
        // String.valueOf turns a missing URI into the text null. That text matches neither
        // pattern, so in that case the activity only shows the loading text and redirects.
        String data = String.valueOf(intent.getData());
        Regex payRegex = new Regex(payUrlPattern);
        Regex cartRegex = new Regex(cartUrlPattern);
        payMatch = payRegex.find(data, 0);
        cartMatch = cartRegex.find(data, 0);
        // The payment pattern is tried first, so if a string matched both patterns, only the
        // transaction id would be handled. Size 2 means the whole match plus one group: for
        // trnId=abc123, index 1 holds abc123.
        if (payMatch != null && payMatch.getGroupValues().size() == 2) {
            getViewModel().handleTransactionId(payMatch.getGroupValues().get(1));
        } else if (cartMatch != null && cartMatch.getGroupValues().size() == 2) {
            getViewModel().handleCartId(cartMatch.getGroupValues().get(1));
        }
        // The redirect runs 2000 ms later whether or not the view model has finished handling the
        // id. Nothing here waits for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Finishing before starting MainActivity takes this screen off the back stack, so
                // pressing back from the main screen does not return here.
                DeeplinkActivity.this.finish();
                Activity activity = DeeplinkActivity.this;
                Intent intent2 = new Intent(DeeplinkActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent2.setFlags(603979776);
                activity.startActivity(intent2);
            }
        }, 2000L);
        // The loading text is read from LocaleHelper's context rather than from this activity's
        // context, so it follows whatever locale that context carries.
        Context context = LocaleHelper.localeContext;
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "LocaleHelper.localeContext");
        String string = context.getResources().getString(R.string.check_payment_loading);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "LocaleHelper.localeConte…ng.check_payment_loading)");
        TextView textView = (TextView) findCachedViewById(ViewIds.progressText);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "progressText");
        textView.setText(string);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        // This records the viewModel property in the single-entry array that getViewModel reads.
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DeeplinkActivity.class), "viewModel", "getViewModel()Lhu/garvolio/mobiljegy/ui/simple/SimpleViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
        new Companion(null);
    }

    /**
     * When the factory was never assigned, this throws an uninitialized-property exception instead
     * of returning null.
     */
    public final ViewModelFactory getFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    /**
     * A null lookup result is stored but reads back as null, so an id that is not found is
     * searched again on every call. Views that are found are served from the map afterwards.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public final SimpleViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy$delegate;
        KProperty property = delegatedProperties[0];
        return (SimpleViewModel) lazy.getValue();
    }
}
