package app.core;

/**
 * What a screen does with a refused call: {@link #onError} for a known reason, {@link #onFailure}
 * for any other error. The screens name these two callbacks in several ways; each pair of names
 * below is one callback, so a screen overrides whichever name it uses.
 */
public interface ValidationErrorListener {

    default void onError(ReasonCode reason) {
        onReasonCode(reason);
    }

    default void onReasonCode(ReasonCode reason) {
    }

    default void onFailure() {
        onUnknownError();
    }

    default void onUnknownError() {
        onException();
    }

    default void onException() {
        onOtherError();
    }

    default void onOtherError() {
    }
}
