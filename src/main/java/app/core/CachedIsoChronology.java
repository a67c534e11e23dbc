/*
 * Caches one ISO chronology per time zone so that repeated lookups for a zone share an instance.
 * The UTC instance wraps the base UTC chronology and is put into the cache when the class loads.
 * Each other zone wraps that UTC instance in a zoned chronology. Equality and hash depend only on
 * the zone. assembleFields replaces the century-related fields only when the base is in UTC.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class CachedIsoChronology extends AssembledChronology {
    public static final ConcurrentHashMap<DateTimeZone, CachedIsoChronology>
            cache = new ConcurrentHashMap<>();

    public static final CachedIsoChronology utcInstance = new CachedIsoChronology(
            IsoChronology.getInstanceUtc());

    static {
        // Seeding the map makes getInstance(UTC) return utcInstance instead of building a zoned
        // wrapper around UTC.
        cache.put(DateTimeZone.UTC, utcInstance);
    }

    public static CachedIsoChronology getDefaultInstance() {
        return getInstance(DateTimeZone.getDefault());
    }

    public static CachedIsoChronology getUtcInstance() {
        return utcInstance;
    }

    public static CachedIsoChronology getInstance(DateTimeZone zone) {
        // A null zone is treated as the default zone here and in withZone.
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        CachedIsoChronology chrono = cache.get(zone);
        if (chrono == null) {
            chrono = new CachedIsoChronology(ZonedChronology.getInstance(
                    utcInstance, zone));
            // If two threads build an instance for the same zone at once, putIfAbsent keeps the
            // first one stored and the other thread switches to it, so each zone maps to one
            // shared instance.
            CachedIsoChronology oldChrono =
                    cache.putIfAbsent(zone, chrono);
            if (oldChrono != null) {
                chrono = oldChrono;
            }
        }
        return chrono;
    }

    public CachedIsoChronology(Chronology base) {
        super(base, null);
    }

    @Override
    public Chronology withUTC() {
        return utcInstance;
    }

    @Override
    public Chronology withZone(DateTimeZone zone) {
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        // An identity check: when the zone is already this one, this instance is returned without
        // a cache lookup.
        if (zone == getZone()) {
            return this;
        }
        return getInstance(zone);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CachedIsoChronology) {
            CachedIsoChronology chrono =
                    (CachedIsoChronology)obj;
            return getZone().equals(chrono.getZone());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Chronologies that are equal have equal zones, so they also get equal hashes.
        return 800855 + getZone().hashCode();
    }

    @Override
    public String toString() {
        DateTimeZone zone = getZone();
        if (zone != null) {
            return "ISOChronology[" + zone.getId() + ']';
        }
        return "ISOChronology";
    }

    @Override
    public void assembleFields(Builder fields) {
        if (getBase().getZone() == DateTimeZone.UTC) {
            // Century is the year of era divided by 100, so year 2024 gives century 20.
            fields.centuryField = new DividedDateTimeField(
                    IsoYearOfEraField.INSTANCE,
                    DateTimeFieldType.centuryOfEra(), 100);
            fields.centuries = fields.centuryField.getDurationField();

            // Year of century is the remainder of the same division: year 2024 gives 24.
            fields.yearOfCentury = new RemainderDateTimeField(
                    (DividedDateTimeField) fields.centuryField,
                    DateTimeFieldType.yearOfCentury());

            fields.weekyearOfCentury = new RemainderDateTimeField(
                    (DividedDateTimeField) fields.centuryField,
                    fields.weekyear, DateTimeFieldType.weekyearOfCentury());
        }
    }
}
