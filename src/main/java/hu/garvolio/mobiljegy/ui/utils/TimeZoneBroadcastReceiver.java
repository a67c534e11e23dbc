/*
 * Copies the JVM's current default time zone into the singleton application object each time this
 * receiver is triggered.
 */
package hu.garvolio.mobiljegy.ui.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hu.garvolio.mobiljegy.NTPApplication;

import java.util.TimeZone;

public class TimeZoneBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NTPApplication.getInstance().setTimeZone(TimeZone.getDefault());
    }
}
