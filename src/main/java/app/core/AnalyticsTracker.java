package app.core;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the outcome of a ticket validation, from the camera or from a favourite station.
 */
public final class AnalyticsTracker {

    private static final String VALIDATION = "ticket_validation";

    private AnalyticsTracker() {
    }

    /**
     * @param reason why the validation failed; null on success
     */
    public static void track(boolean success, String productId, String productName, boolean shownTicket,
                             AnalyticsEvents.ValidationSource source, String reason) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("success", String.valueOf(success)));
        params.add(new Pair<>(AnalyticsEvents.Param.PRODUCT_ID, productId));
        params.add(new Pair<>(AnalyticsEvents.Param.PRODUCT_NAME, productName));
        params.add(new Pair<>("shown_ticket", String.valueOf(shownTicket)));
        params.add(new Pair<>(AnalyticsEvents.Param.SOURCE, source.name()));
        if (reason != null) {
            params.add(new Pair<>("reason", reason));
        }
        Analytics.logEventWithParams(VALIDATION, params);
    }
}
