package hu.garvolio.mobiljegy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.TimeZone;

import app.core.AppContextHolder;
import app.core.DaggerAppComponent;
import app.core.LocaleHelper;
import app.core.RetrofitClient;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import hu.garvolio.mobiljegyapp.R;

/**
 * The app: the app component (DaggerAppComponent) injects it and every screen; it keeps the clock
 * the purchase screens read (getNtpTime, never empty) and the time zone the time-zone receiver
 * reports, and gives texts read outside a screen the app's language before the first screen opens;
 * it creates the notification channels and sets up WorkManager, which shows the scheduled
 * notifications.
 */
public class NTPApplication extends DaggerApplication implements Configuration.Provider {

    private static final long TICK = 30_000L;
    private static final MutableLiveData<Long> ntpTime = new MutableLiveData<>(System.currentTimeMillis());
    private static NTPApplication instance;

    /** Which optional features the app offers; set by the app component (AppInitializer). */
    public RetrofitClient featureFlags;
    private TimeZone timeZone = TimeZone.getDefault();
    private final Handler clock = new Handler(Looper.getMainLooper());

    public static NTPApplication getInstance() {
        return instance;
    }

    /** The current time in milliseconds, renewed every half minute and when the time zone changes. */
    public static MutableLiveData<Long> getNtpTime() {
        return ntpTime;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        ntpTime.setValue(System.currentTimeMillis());
    }

    @Override
    protected AndroidInjector<NTPApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** The channels NotificationWorker posts on: push messages and the app's own reminders. */
    public void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("push_notification_channel_id",
                    AppContextHolder.context.getString(R.string.channel_push), NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("local_notification_channel_id",
                    AppContextHolder.context.getString(R.string.channel_local), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    @Override
    public void onCreate() {
        instance = this;
        LocaleHelper.wrap(this);
        super.onCreate();
        createNotificationChannels();
        WorkManager.getInstance(this);
        clock.post(new Runnable() {
            @Override
            public void run() {
                ntpTime.setValue(System.currentTimeMillis());
                clock.postDelayed(this, TICK);
            }
        });
    }
}
