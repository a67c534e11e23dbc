package app.core;

/** A service of the app's component that no screen calls yet (the component builds it with no inputs). */
public class PurchaseRepository {
}
