package hu.garvolio.mobiljegy.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import app.core.AuthTokenProvider;
import app.core.BaseActivity;
import app.core.LiveDataCallAdapterFactory;
import app.core.PreferencesProvider;
import app.core.ReasonCode;
import app.core.Resource;
import app.core.ResourceStatus;
import app.core.SessionProvider;
import app.core.TokenData;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.version.VersionResponse;
import hu.garvolio.mobiljegyapp.R;

/**
 * The signed-in app: the bottom navigation (tickets, purchase, settings) over the main navigation
 * host; it asks the back end's version when it starts. The screens ask it to hide the bottom bar,
 * to end an expired session, to point at a lost connection, to ask for an update, and for a
 * ticket's current token.
 */
public class MainActivity extends BaseActivity {

    /** The sign-in screen, opened when the session has expired. */
    public static final String AUTHENTICATION_ACTIVITY = "hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity";

    /** Set by the app component (MainActivityBinder). */
    public SessionProvider sessionProvider;
    public AuthTokenProvider authTokenProvider;

    /** False once the back end says this version is below the minimum; purchases then ask for an update. */
    public boolean versionSupported = true;

    public BottomNavigationView bottomNavigation;
    public View connectivityStatusText;

    private final MutableLiveData<String> tokenLiveData = new MutableLiveData<>();
    private final Observer<Boolean> hideConnectivityText = reached -> {
        if (reached) connectivityStatusText.setVisibility(View.GONE);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        connectivityStatusText = findViewById(R.id.connectivity_status_text);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = host.getNavController();
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        sessionProvider.customerRepositoryFacade.getVersion().observe(this, version -> {
            if (version.getStatus() == ResourceStatus.SUCCESS) applyVersion(version.getData());
        });
        showMessage(getIntent());
    }

    /** A push message handed on by the sign-in screen (extras "title" and "text"). */
    public void showMessage(Intent intent) {
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        if (title != null || text != null) {
            new AlertDialog.Builder(this).setTitle(title).setMessage(text)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void setBottomNavVisible(boolean visible) {
        bottomNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A refused call whose reason is an expired session signs the user out and opens the sign-in
     * screen; any other result is left to the screen.
     */
    public void handleSessionResult(Resource<?> resource) {
        if (resource == null || ReasonCode.of(resource.getError()) != ReasonCode.SESSION_EXPIRED) {
            return;
        }
        if (sessionProvider != null) {
            sessionProvider.preferences.logout();
        }
        startActivity(new Intent().setClassName(this, AUTHENTICATION_ACTIVITY));
        finish();
    }

    /** Shows the "no connection" line and shakes it; the next answer from the back end hides it. */
    public void shakeConnectivityText() {
        connectivityStatusText.setVisibility(View.VISIBLE);
        LiveDataCallAdapterFactory.BACKEND_REACHED.setValue(false);
        LiveDataCallAdapterFactory.BACKEND_REACHED.observe(this, hideConnectivityText);
        TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        connectivityStatusText.startAnimation(shake);
    }

    /** The back end's version answer: below its Android minimum, purchases ask for an update. */
    public void applyVersion(VersionResponse version) {
        try {
            String current = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionSupported = isSupported(current, version.getAndroidMinVersion());
        } catch (Exception e) {
            versionSupported = true;
        }
    }

    /** Compares dotted versions part by part ("1.10" is above "1.9"); a missing one passes. */
    public static boolean isSupported(String current, String minimum) {
        if (current == null || minimum == null) {
            return true;
        }
        String[] have = current.split("\\.");
        String[] need = minimum.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int a = i < have.length ? Integer.parseInt("0" + have[i].replaceAll("\\D.*", "")) : 0;
            int b = i < need.length ? Integer.parseInt("0" + need[i].replaceAll("\\D.*", "")) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return true;
    }

    /** Asks the user to update the app from the store. */
    public void showUpdateDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_required_title)
                .setMessage(R.string.update_required_text)
                .setPositiveButton(R.string.update_required_button, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Publishes the ticket's token for its QR code on {@link #getTokenLiveData()}: "LOADING" first,
     * then the token kept for the purchase.
     */
    public void requestToken(String purchaseId) {
        tokenLiveData.setValue("LOADING");
        String token = storedToken(purchaseId);
        if (token != null) {
            tokenLiveData.setValue(token);
        }
    }

    public String storedToken(String purchaseId) {
        if (sessionProvider == null) {
            return null;
        }
        PreferencesProvider preferences = sessionProvider.preferences;
        TokenData tokenData = preferences.getTokenMap().get(purchaseId);
        if (tokenData != null && tokenData.getTokenId() != null) {
            return tokenData.getTokenId();
        }
        List<ProductDetailItem> purchases = preferences.getPurchases();
        for (ProductDetailItem purchase : purchases) {
            if (purchaseId.equals(purchase.getPurchaseId())) {
                return purchase.getTokenId();
            }
        }
        return null;
    }

    public LiveData<String> getTokenLiveData() {
        return tokenLiveData;
    }
}
