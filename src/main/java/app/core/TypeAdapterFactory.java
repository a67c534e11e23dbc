/*
 * Supplies a Schema for a given class, typed to match that class.
 */
package app.core;

public interface TypeAdapterFactory {
	<T> Schema<T> getTypeAdapter(Class<T> type);
}
