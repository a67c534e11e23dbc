/*
 * Checks the two routes from a failed Resource to a screen's callbacks. ErrorDispatcher handles a
 * reason parsed from the back end's text, and ResourceErrorHandler handles a failure without one.
 * The test also checks that every ReasonCode has a message. Each callback appends to the calls
 * list, so one assertion shows both which callbacks ran and how often.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A refused call's reason text reaches the screen as a reason with a message, or as a failure. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void knownReasonReachesTheScreensReasonCallback() {
        // HistoryTicketDetails' shape: onReasonCode / onOtherError, through ErrorDispatcher.
        ErrorDispatcher.dispatch(ApiError.resource(" too_frequent_token_change "), new ValidationErrorListener() {
            @Override
            public void onReasonCode(ReasonCode reason) {
                calls.add("reason " + reason);
            }

            @Override
            public void onOtherError() {
                calls.add("other");
            }
        });
        assertEquals(List.of("reason TOO_FREQUENT_TOKEN_CHANGE"), calls);
    }

    @Test
    public void otherErrorReachesTheScreensFailureCallback() {
        // LoginFragment's shape: onError / onUnknownError, through ResourceErrorHandler.
        ResourceErrorHandler.handle(Resource.error(new Exception("Szerver hiba")), new ValidationErrorListener() {
            @Override
            public void onError(ReasonCode reason) {
                calls.add("reason " + reason);
            }

            @Override
            public void onUnknownError() {
                calls.add("unknown");
            }
        });
        assertEquals(List.of("unknown"), calls);
        // A null error has no reason: of returns null rather than throwing.
        assertNull(ReasonCode.of((Throwable) null));
    }

    @Test
    public void everyReasonHasAMessageAndLoginsOrderHolds() {
        Context context = ApplicationProvider.getApplicationContext();
        for (ReasonCode reason : ReasonCode.values()) {
            // The reason's name is the assertion message, so a failure names the code that has an
            // empty text.
            assertFalse(reason.name(), context.getString(reason.getMessageRes()).isEmpty());
        }
        // LoginFragment opens the activation dialog for ordinal 1.
        assertEquals(1, ReasonCode.of(new ApiError("CUSTOMER_NOT_ACTIVATED")).ordinal());
    }
}
