package app.core;

/** Which of a route's products the product list shows. */
public enum TicketFilter {
    COMBINED_TICKETS,
    NORMAL_TICKETS
}
