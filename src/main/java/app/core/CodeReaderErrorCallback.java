/*
 * Turns a refused scan validation into an analytics record and a return to the purchased tickets
 * list with a message. onError maps a reason code to an analytics reason and a string resource,
 * and fail first tracks and then navigates. onFailure records a plain invalid ticket and shows the
 * held resource's error message, if there is one.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeReaderFragment;
import hu.garvolio.mobiljegyapp.R;

/** A refused validation by scanning: its reason goes to analytics and back to the tickets list as a message. */
public class CodeReaderErrorCallback implements ValidationErrorListener {

    private final CodeReaderFragment fragment;
    private final Resource<?> resource;

    public CodeReaderErrorCallback(CodeReaderFragment fragment, Resource<?> resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onError(ReasonCode reason) {
        switch (reason) {
            // Both general failures share one analytics reason and the generic error string.
            case INVALID_REQUEST:
            case OPERATION_FAILED:
                fail("operationFailed", R.string.error_code);
                break;
            case DIFFERENT_ENTRYPOINT_USAGE:
                fail("validatedOnDifferentBus", R.string.lbl_validated_on_different_bus);
                break;
            case ENTRY_POINT_NOT_CONNECTED_TO_GROUP:
                fail("entryPointNotConnected", R.string.entry_point_not_connected_to_group);
                break;
            default:
                // Any reason not listed above is logged as an invalid ticket and shows the message
                // that the reason code itself supplies through messageResId.
                fail("invalidTicket", reason.messageResId());
        }
    }

    @Override
    public void onFailure() {
        track("invalidTicket");
        // When the resource holds no error, the list opens with a null message.
        CodeReaderFragment.showPurchasedTickets(fragment, resource.getError() == null ? null : resource.getError().getMessage());
    }

    private void fail(String analyticsReason, int messageResId) {
        track(analyticsReason);
        CodeReaderFragment.showPurchasedTickets(fragment, fragment.getString(messageResId));
    }

    private void track(String analyticsReason) {
        // Both onError and onFailure pass through here, so every failure is logged with the camera
        // as its source and with whether the fragment shows a ticket.
        AnalyticsTracker.track(false, null, null, CodeReaderFragment.isShownTicket(fragment), AnalyticsEvents.ValidationSource.camera, analyticsReason);
    }
}
