package core;

/**
 * Analytics event: the counts of the user's tickets, logged when the ticket list loads.
 */
public final class TicketEvents {

    public static final String EVENT = "tickets";

    public static final class Params {
        public static final String ACTIVE_TICKETS = "active_tickets";
        public static final String PENDING_TICKETS = "pending_tickets";
        public static final String EXPIRED_TICKETS = "expired_tickets";
    }
}
