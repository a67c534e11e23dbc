package app.core;

import hu.garvolio.mobiljegyapp.R;

/**
 * The reasons the back end gives when it refuses a call. The error of an ERROR {@link Resource}
 * carries the back end's reason text as its message; {@link #of(Throwable)} maps that text to a
 * reason, and each reason has a message to show. The order is kept: callers switch on the
 * ordinal (1 is "customer not activated").
 */
public enum ReasonCode {
    INVALID_REQUEST(R.string.reason_invalid_request),
    CUSTOMER_NOT_ACTIVATED(R.string.reason_customer_not_activated),
    INVALID_USERNAME_OR_PASSWORD(R.string.reason_invalid_username_or_password),
    INVALID_PIN(R.string.reason_invalid_pin),
    SESSION_EXPIRED(R.string.reason_session_expired),
    OPERATION_FAILED(R.string.reason_operation_failed),
    DIFFERENT_ENTRYPOINT_USAGE(R.string.reason_different_entrypoint_usage),
    ENTRY_POINT_NOT_CONNECTED_TO_GROUP(R.string.reason_entry_point_not_connected_to_group),
    TOO_FREQUENT_TOKEN_CHANGE(R.string.reason_too_frequent_token_change);

    private final int messageResId;

    ReasonCode(int messageResId) {
        this.messageResId = messageResId;
    }

    /** The reason for a back-end reason text (its name, case and surrounding blanks aside), or null. */
    public static ReasonCode of(String reasonText) {
        if (reasonText == null) {
            return null;
        }
        String key = reasonText.trim();
        for (ReasonCode code : values()) {
            if (code.name().equalsIgnoreCase(key)) {
                return code;
            }
        }
        return null;
    }

    /** The reason of a failed call's error, or null when its message is no known reason. */
    public static ReasonCode of(Throwable error) {
        return error == null ? null : of(error.getMessage());
    }

    public int messageResId() {
        return messageResId;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public int getMessageRes() {
        return messageResId;
    }
}
