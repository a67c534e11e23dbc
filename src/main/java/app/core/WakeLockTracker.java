/*
 * Reports wake lock events to a stats service when tracking is on. The public flag starts null and
 * is defaulted to false on first read, and while it is false every logging call returns at once.
 * Otherwise, an event with a non-empty key and an accepted type is packed into a WakeLockEvent
 * with timestamps, device and app details. That event is then sent in an Intent to the component
 * held by WakeLockServiceHolder.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.List;

/**
 * Tracks WakeLock events (if enabled).
 */
public class WakeLockTracker {

    public static WakeLockTracker instance = new WakeLockTracker();

    /**
     * Stays unset until its first read, and access is not synchronized. This class never sets it
     * to true, so only outside code assigning this public field can turn logging on.
     */
    public static Boolean enabled;

    public static WakeLockTracker getInstance() {
        return instance;
    }

    public static boolean isEnabled() {
        if (enabled == null) {
            enabled = false;
        }
        return enabled;
    }

    public void logWakeLockEvent(Context context, String wakeLock, int eventType, String tag, String remoteHost, String remotePackageName, int eventFlags, List<String> nameList) {
        // Delegates with a timeout of 0.
        logWakeLockEventAt(context, wakeLock, eventType, tag, remoteHost, remotePackageName, eventFlags, nameList, 0);
    }

    /**
     * Sends a WakeLock event to the stats service when tracking is enabled.
     * Only event types 7, 8, 10 and 11 are sent.
     */
    public void logWakeLockEventAt(Context context,
                                   String wakeLock,
                                   int eventType,
                                   String tag,
                                   String remoteHost,
                                   String remotePackageName,
                                   int eventFlags,
                                   List<String> nameList,
                                   long millisTimeout) {

        if (!isEnabled()) {
            return;
        }

        // A null or empty key is logged as an error and the event is dropped.
        if (TextUtils.isEmpty(wakeLock)) {
            Log.e("WakeLockTracker", "missing wakeLock key. " + wakeLock);
            return;
        }

        if (7 != eventType &&
                8 != eventType &&
                10 != eventType &&
                11 != eventType) {
            return;
        }

        // Both wall-clock time and elapsedRealtime are recorded; elapsedRealtime counts from boot
        // and is unaffected by clock changes.
        long timeMillis = System.currentTimeMillis();

        // Arguments are positional and must stay in the constructor's order. The name list is
        // joined and the package name sanitised before they are passed.
        WakeLockEvent event = new WakeLockEvent(
                timeMillis,
                eventType,
                tag,
                eventFlags,
                WakeLockUtils.joinNames(nameList),
                wakeLock,
                SystemClock.elapsedRealtime(),
                DeviceInfo.getDeviceId(context),
                remoteHost,
                WakeLockUtils.sanitize(context.getPackageName()),
                DeviceInfo.getAppVersion(context),
                millisTimeout,
                remotePackageName,
                false);
        sendEventToService(context, event);
    }


    public static void sendEventToService(Context context, WakeLockEvent event) {
        // Any exception from startService is logged with Log.wtf instead of reaching the caller.
        try {
            context.startService(
                    new Intent().setComponent(WakeLockServiceHolder.component)
                            .putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event));
        } catch (Exception e) {
            Log.wtf("WakeLockTracker", e);
        }
    }
}
