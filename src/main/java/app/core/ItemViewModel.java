package app.core;

/**
 * The view model of a list item bound through ItemBinding; the binding only holds it, and no
 * member of it is read.
 */
public class ItemViewModel {
}
