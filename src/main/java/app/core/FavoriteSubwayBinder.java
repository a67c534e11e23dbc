package app.core;

/** Injects both favourite-subway screens, which share TicketValidationFragment: the view models' factory and the location service. */
public final class FavoriteSubwayBinder {

    public static void setSessionProvider(TicketValidationFragment fragment, SessionProvider sessionProvider) {
        fragment.setFactory(sessionProvider);
        fragment.setLocationClient(LocationClientProvider.get(fragment.getActivity()));
    }
}
