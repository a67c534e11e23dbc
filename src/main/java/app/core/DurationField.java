/*
 * Abstract duration unit, comparable with other fields, giving its Joda type, precision, support
 * and unit length, and adding int or long amounts to a value.
 */
package app.core;

import org.joda.time.DurationFieldType;

public abstract class DurationField implements Comparable<DurationField> {

    public abstract DurationFieldType getType();

    public abstract boolean isPrecise();

    public abstract boolean isSupported();

    public abstract long getUnitMillis();

    public abstract long add(long value, int amount);

    public abstract long add(long value, long amount);

}
