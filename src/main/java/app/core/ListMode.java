package app.core;

/**
 * The two kinds of suburban railway products: single tickets and passes.
 */
public enum ListMode {
    TICKETS,
    PASSES
}
