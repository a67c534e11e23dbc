/*
 * Adapts java.util.Calendar objects for Joda-Time. getInstantMillis reads the calendar's instant
 * in milliseconds. getChronology returns a chronology chosen from the calendar's type and time
 * zone, unless the caller supplies one. One shared INSTANCE is created when the class loads.
 */
package app.core;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.InstantConverter;
import org.joda.time.convert.PartialConverter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarConverter extends AbstractConverter implements InstantConverter, PartialConverter
{
    public static final CalendarConverter INSTANCE;
    
    static {
        INSTANCE = new CalendarConverter();
    }
    
    public CalendarConverter() {
        super();
    }
    
    /**
     * Picks the chronology by kind of calendar. A class whose name ends in .BuddhistCalendar maps
     * to the Buddhist chronology, a GregorianCalendar to the Gregorian, Julian or GJ chronology,
     * and anything else to ISO. The name test comes first and matches on the class name rather
     * than with instanceof.
     */
    public Chronology createConverted(final Object o, final DateTimeZone zone) {
        if (o.getClass().getName().endsWith(".BuddhistCalendar")) {
            return BuddhistChronology.getInstance(zone);
        }
        if (o instanceof GregorianCalendar) {
            // A cutover of Long.MIN_VALUE means pure Gregorian and Long.MAX_VALUE means pure
            // Julian. Any other cutover becomes the GJ switch instant, with 4 passed as
            // GJChronology's minimum days in the first week.
            final long time = ((GregorianCalendar)o).getGregorianChange().getTime();
            if (time == Long.MIN_VALUE) {
                return GregorianChronology.getInstance(zone);
            }
            if (time == Long.MAX_VALUE) {
                return JulianChronology.getInstance(zone);
            }
            return GJChronology.getInstance(zone, time, 4);
        }
        return ISOChronology.getInstance(zone);
    }
    
    @Override
    public long getInstantMillis(final Object o, final Chronology chronology) {
        return ((Calendar)o).getTime().getTime();
    }
    
    @Override
    public Class<?> getSupportedType() {
        return Calendar.class;
    }
    
    @Override
    public Chronology getChronology(final Object o, final Chronology chronology) {
        // A chronology passed in by the caller always wins, and the calendar is not inspected at
        // all.
        if (chronology != null) {
            return chronology;
        }
        final Calendar calendar = (Calendar)o;
        DateTimeZone zone;
        try {
            // A TimeZone that Joda rejects with IllegalArgumentException falls back to the default
            // zone instead of failing the conversion.
            zone = DateTimeZone.forTimeZone(calendar.getTimeZone());
        }
        catch (IllegalArgumentException ex) {
            zone = DateTimeZone.getDefault();
        }
        return this.createConverted(calendar, zone);
    }
}
