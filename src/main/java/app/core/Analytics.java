package app.core;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the analytics service (Firebase Analytics), which cannot be had here: it writes
 * each event and its parameters to the log and sends nothing.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    private Analytics() {
    }

    @SafeVarargs
    public static void logEvent(String event, Pair<String, String>... params) {
        logEventWithParams(event, Arrays.asList(params));
    }

    public static void logEventWithParams(String event, List<? extends Pair<?, String>> params) {
        StringBuilder text = new StringBuilder(event);
        for (Pair<?, String> param : params) {
            text.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.i(TAG, text.toString());
    }
}
