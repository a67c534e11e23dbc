package app.core;

import android.content.Context;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The base of the app's activities: injected by the app component when created, and shown in the
 * language chosen in the app.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }
}
