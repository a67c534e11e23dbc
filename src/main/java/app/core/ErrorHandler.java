package app.core;

/**
 * Hands the error of a failed call to a listener: its reason when the back end gave a known one
 * ({@link ReasonCode#of(Throwable)}), otherwise onFailure. ErrorDispatcher, ResourceErrorHandler
 * and ResponseErrorHandler are this class under the names some screens use.
 */
public class ErrorHandler {

    public static void handle(Resource<?> resource, ValidationErrorListener listener) {
        ReasonCode reason = resource == null ? null : ReasonCode.of(resource.getError());
        if (reason != null) {
            listener.onError(reason);
        } else {
            listener.onFailure();
        }
    }

    public static void handleError(Resource<?> resource, ValidationErrorListener listener) {
        handle(resource, listener);
    }

    public static void dispatch(Resource<?> resource, ValidationErrorListener listener) {
        handle(resource, listener);
    }
}
