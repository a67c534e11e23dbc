package app.core;

/**
 * Analytics event: a registration and its outcome.
 */
public final class RegistrationAnalytics {

    public static final String EVENT_NAME = "registration";

    public enum Keys {
        SUCCESS, USER_NAME, CORPORATION, MESSAGE
    }
}
