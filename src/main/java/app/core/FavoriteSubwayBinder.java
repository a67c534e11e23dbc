package app.core;

/** Injects both favourite-subway screens, which share TicketValidationFragment. */
public final class FavoriteSubwayBinder {

    public static void setSessionProvider(TicketValidationFragment fragment, SessionProvider sessionProvider) {
        fragment.setFactory(sessionProvider);
    }
}
