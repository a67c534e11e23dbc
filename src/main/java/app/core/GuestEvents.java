package app.core;

/**
 * Analytics event: use of the app without signing in.
 */
public final class GuestEvents {

    public static final String SKIP_LOGIN = "skip_login";
}
