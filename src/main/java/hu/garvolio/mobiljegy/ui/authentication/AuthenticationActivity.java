/*
 * Hosts the sign-in flow's navigation fragments. It wraps its base context through LocaleHelper,
 * inflates the layout and binds the watermark views. It tints the status and navigation bars with
 * the gradient colors and keeps an optional title/body message from the launching intent in
 * intentMessage. On back press, if the nav host currently shows the billing type fragment, it
 * first asks billingTypeNavigator to step back and then does the normal back handling.
 */
package hu.garvolio.mobiljegy.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.garvolio.mobiljegyapp.R;

import app.core.BaseActivity;
import app.core.IntentMessage;
import app.core.LocaleHelper;
import androidx.navigation.Navigation;
import app.core.PreferencesProvider;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.watermark_container)
    public RelativeLayout watermarkContainer;
    @BindView(R.id.watermark_text)
    public TextView watermarkText;

    /**
     * Stays null unless the launching intent carried a title or a body extra; see
     * readMessageFromIntent.
     */
    public IntentMessage intentMessage = null;

    public PreferencesProvider billingTypeNavigator;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping before calling super means the activity resolves its resources through the
        // context returned by LocaleHelper.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Must come after setContentView, since binding looks up the watermark views in the
        // inflated layout.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.backgroundGradient_startColor));
        window.setNavigationBarColor(getResources().getColor(R.color.backgroundGradient_endColor));
        readMessageFromIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume, so the watermark is gone whenever the activity comes back to the
        // foreground.
        watermarkContainer.setVisibility(View.GONE);
    }

    public final void readMessageFromIntent(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String title = bundle.getString("title", null);
                String body = bundle.getString("body", null);
                // A message is built when at least one extra is present, e.g. only "title" set
                // gives IntentMessage(title, null). With both missing, the earlier value is left
                // unchanged.
                if (title == null && body == null) return;
                intentMessage = new IntentMessage(title, body);
            }
        } catch (Exception e) {
            // Any failure while reading the extras leaves no message rather than a partial one.
            intentMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        // "fragment" is the nav host id, and its current destination decides whether the billing
        // type step must be undone first.
        if (Navigation.findNavController(this, R.id.fragment).getCurrentDestination().getId() ==
                R.id.billingTypeFragment) {
            billingTypeNavigator.navigateBack();
        }
        // Runs in both cases, so the default back handling always follows navigateBack.
        super.onBackPressed();
    }
}
