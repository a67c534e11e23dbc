package app.core;

/** The validation screens' converter (nothing is converted through it yet). */
public class DataConverter {
}
