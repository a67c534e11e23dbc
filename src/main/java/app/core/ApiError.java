package app.core;

/**
 * The back end refused a call: the message is its reason text (a {@link ReasonCode} name, or any
 * other text to show as it is). The call adapter builds the failed result with {@link #resource}.
 */
public class ApiError extends Exception {

    public ApiError(String reasonText) {
        super(reasonText);
    }

    /** An ERROR resource whose error carries the back end's reason text. */
    public static <T> Resource<T> resource(String reasonText) {
        return Resource.error(new ApiError(reasonText));
    }

    public ReasonCode getReason() {
        return ReasonCode.of(getMessage());
    }
}
