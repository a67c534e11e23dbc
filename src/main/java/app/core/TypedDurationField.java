/*
 * Base for duration fields that hold a non-null DurationFieldType, always report that they are
 * supported, and order themselves by unit length in milliseconds. Subclasses supply getUnitMillis
 * and the rest of the arithmetic.
 */
package app.core;

import org.joda.time.DurationFieldType;

import java.io.Serializable;

public abstract class TypedDurationField extends DurationField implements Serializable {

    public final DurationFieldType type;

    public TypedDurationField(DurationFieldType type) {
        super();
        // The check runs before the field is assigned, so type is never null in any instance.
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    @Override
    public final DurationFieldType getType() {
        return type;
    }

    public final String getTypeName() {
        return type.getName();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public int compareTo(DurationField durationField) {
        // Unit lengths are compared instead of subtracted, which avoids long overflow; for
        // example, a day (86,400,000 ms) compared with an hour (3,600,000 ms) returns 1.
        long otherMillis = durationField.getUnitMillis();
        long thisMillis = getUnitMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        if (thisMillis < otherMillis) {
            return -1;
        }
        return 1;
    }

    @Override
    public String toString() {
        return "DurationField[" + getTypeName() + ']';
    }
}
