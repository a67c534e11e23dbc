/*
 * Describes an array type by name and version, creates arrays of a given count and reports a size
 * for an instance.
 */
package app.core;

public interface ArrayTypeInfo<T>
{
	String getName();

	int getVersion();

	T newArray(int count);

	int sizeOf(T obj);
}
