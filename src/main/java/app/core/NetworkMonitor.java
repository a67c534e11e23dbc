package app.core;

import android.app.Application;

/** Time helpers for ticket notifications: how long until a ticket's validity ends. */
public class NetworkMonitor {

    private final Application application;

    public NetworkMonitor(Application application) {
        this.application = application;
    }

    /** Milliseconds from now until the time (epoch ms); 0 for none, negative when it has passed. */
    public static long millisUntil(Long time) {
        return time == null ? 0 : time - System.currentTimeMillis();
    }

    public static long getNotificationDelay(Long validityEnd) {
        return millisUntil(validityEnd);
    }

    public static long remainingDelay(Long validityEnd) {
        return millisUntil(validityEnd);
    }
}
