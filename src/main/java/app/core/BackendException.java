package app.core;

/**
 * A call the back end refused: the error of an ERROR Resource. Its message is the back end's
 * reason in words, {@link #getReasonCode()} the reason code it sent (e.g. INSUFFICIENT_BALANCE).
 */
public class BackendException extends RuntimeException {

    private final int httpCode;
    private final String reasonCode;

    public BackendException(int httpCode, String reasonCode, String message) {
        super(message);
        this.httpCode = httpCode;
        this.reasonCode = reasonCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getReasonCode() {
        return reasonCode;
    }
}
