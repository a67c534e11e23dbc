package app.core;

import android.app.Application;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.NTPApplication;

/** The app's component: it injects the application, and through it every screen (DaggerAppComponent). */
public interface AppComponent extends AndroidInjector<NTPApplication> {

    interface Builder {

        Builder application(Application application);

        AppComponent build();
    }
}
