package app.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Size and date helpers of the screens: dp to pixels, and dates shown in the time zone of the
 * tickets (Europe/Budapest, the zone the cart's calendars use).
 */
public final class DimensionUtils {

    private static final TimeZone APP_ZONE = TimeZone.getTimeZone("Europe/Budapest");

    private DimensionUtils() {
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /**
     * @return the time formatted by the pattern in the tickets' zone; "" for no time
     */
    public static String formatDate(String pattern, Long time) {
        return formatDate(pattern, time, true);
    }

    /**
     * @param appZone true: in the tickets' zone; false: in UTC, for a duration such as a countdown
     */
    public static String formatDate(String pattern, Long time, boolean appZone) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(appZone ? APP_ZONE : TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    public static boolean isBefore(Calendar first, Calendar second) {
        return first.getTimeInMillis() < second.getTimeInMillis();
    }

    /**
     * @return whether both dates fall on the same calendar day in the tickets' zone
     */
    public static boolean isSameDay(Date first, Date second) {
        return formatDate("yyyyMMdd", first.getTime()).equals(formatDate("yyyyMMdd", second.getTime()));
    }

    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
