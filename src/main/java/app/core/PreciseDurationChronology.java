/*
 * Abstract Joda date-time field that stores a unit length in milliseconds and exposes it through
 * an inner duration field. The inner field forwards both add overloads to this field's add methods
 * and reports the stored duration as its unit millis.
 */
package app.core;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;
import org.joda.time.field.BaseDateTimeField;

public abstract class PreciseDurationChronology extends BaseDateTimeField
{
    public final long duration;
    public final DurationField fieldType;
    
    public PreciseDurationChronology(final DateTimeFieldType type, final long duration) {
        super(type);
        this.duration = duration;
        // The inner field takes the duration type of the given field type and is created once per
        // instance.
        this.fieldType = new DurationFieldImpl(type.getDurationType());
    }
    
    public final DurationField getField() {
        return this.fieldType;
    }
    
    public final class DurationFieldImpl extends TypedDurationField
    {
        public DurationFieldImpl(final DurationFieldType durationFieldType) {
            super(durationFieldType);
        }
        
        @Override
        public long add(final long n, final int n2) {
            // Because of this forwarding, the outer field's add methods define the arithmetic for
            // both fields.
            return app.core.PreciseDurationChronology.this.add(n, n2);
        }
        
        @Override
        public long add(final long n, final long n2) {
            return app.core.PreciseDurationChronology.this.add(n, n2);
        }
        
        @Override
        public long getUnitMillis() {
            return app.core.PreciseDurationChronology.this.duration;
        }
        
        @Override
        public boolean isPrecise() {
            return false;
        }
    }
}
