package core;

/**
 * Analytics event: screens opened.
 */
public final class ScreenEvents {

    public static final String ACTIVE_PURCHASES = "screen_active_purchases";
}
