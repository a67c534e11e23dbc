package app.core;

import dagger.android.support.DaggerAppCompatActivity;

/** The base of the app's activities: injected by the app component when created. */
public abstract class BaseActivity extends DaggerAppCompatActivity {
}
