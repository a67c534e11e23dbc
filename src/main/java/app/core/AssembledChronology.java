/*
 * Builds a chronology from a full set of duration and date-time fields. The constructor calls
 * assemble(), which fills a fresh Builder with the supported fields of the base chronology, if
 * there is one. It then lets the subclass's assembleFields replace entries and copies each entry
 * into the transient cache fields, using the BaseChronology getter wherever an entry is still
 * null. The final getters only return these caches. assemble also records in iBaseFlags which
 * groups of fields are the very same objects as the base's, so getValueMillis and
 * getValueMillisLocal can hand the work to the base instead of computing it through the
 * superclass.
 */
package app.core;

public abstract class AssembledChronology extends BaseChronology
{
    /**
     * Extra value passed in by the subclass at construction; this class only stores it and returns
     * it from getParam.
     */
    public final Object iParam;
    /**
     * Chronology whose supported fields seed the Builder. It may be null: then only subclass
     * fields and the BaseChronology defaults are used, getZone returns null, and iBaseFlags stays
     * 0.
     */
    public final Chronology iBase;
    /**
     * Bit set written at the end of assemble and read by the two value-millis methods. Being
     * transient, it and the field caches below are not written by Java serialization, so a
     * deserialized instance needs assemble to run again before they hold values.
     */
    public transient int iBaseFlags;
    /**
     * Field caches read by the final getters. Each holds the Builder's entry after assembleFields,
     * or, when that entry was null, what the matching BaseChronology getter returned.
     */
    public transient DurationField millis;
    public transient DurationField seconds;
    public transient DurationField minutes;
    public transient DurationField hours;
    public transient DurationField halfdays;
    public transient DurationField days;
    public transient DurationField weeks;
    public transient DurationField weekyears;
    public transient DurationField months;
    public transient DurationField years;
    public transient DurationField centuries;
    public transient DurationField eras;
    public transient DateTimeField millisOfSecond;
    public transient DateTimeField millisOfDay;
    public transient DateTimeField secondOfMinute;
    public transient DateTimeField secondOfDay;
    public transient DateTimeField minuteOfHour;
    public transient DateTimeField minuteOfDay;
    public transient DateTimeField hourOfDay;
    public transient DateTimeField clockhourOfDay;
    public transient DateTimeField hourOfHalfday;
    public transient DateTimeField clockhourOfHalfday;
    public transient DateTimeField halfdayOfDay;
    public transient DateTimeField dayOfWeek;
    public transient DateTimeField dayOfMonth;
    public transient DateTimeField dayOfYear;
    public transient DateTimeField weekOfWeekyear;
    public transient DateTimeField weekyearOfCentury;
    public transient DateTimeField monthOfYear;
    public transient DateTimeField year;
    public transient DateTimeField yearOfEra;
    public transient DateTimeField yearOfCentury;
    public transient DateTimeField centuryOfEra;
    public transient DateTimeField era;
    public transient DateTimeField weekyear;
    
    /**
     * assemble runs last, so the caches are filled before the object is used. Because it runs
     * inside this constructor, a subclass's assembleFields executes before the subclass
     * constructor body and its field initializers. It should therefore depend on iBase and iParam
     * rather than on subclass instance fields.
     */
    public AssembledChronology(final Chronology iBase, final Object iParam) {
        super();
        this.iBase = iBase;
        this.iParam = iParam;
        this.assemble();
    }
    
    /**
     * Subclass hook. The Builder it receives already holds every field the base reports as
     * supported, and the subclass may overwrite any slot. A slot left null falls back to the
     * BaseChronology getter in assemble.
     */
    public abstract void assembleFields(final Builder builder);
    
    public final Chronology getBase() {
        return this.iBase;
    }
    
    public final Object getParam() {
        return this.iParam;
    }
    
    @Override
    public DateTimeZone getZone() {
        // With no base chronology there is no zone to report, so null is returned.
        final Chronology iBase = this.iBase;
        if (iBase != null) {
            return iBase.getZone();
        }
        return null;
    }
    
    @Override
    public long getValueMillis(final int n, final int n2, final int n3, final int n4) throws IllegalArgumentException {
        // Hands the work to the base only when bits 2 and 4 are both set, that is, when
        // millisOfDay, year, monthOfYear and dayOfMonth are the base's own objects. Flags 0x6 or
        // 0x7 delegate; 0x5 does not, because millisOfDay differs. Otherwise the superclass
        // computes the value from this chronology's fields.
        final Chronology iBase = this.iBase;
        if (iBase != null && (this.iBaseFlags & 0x6) == 0x6) {
            return iBase.getValueMillis(n, n2, n3, n4);
        }
        return super.getValueMillis(n, n2, n3, n4);
    }
    
    @Override
    public long getValueMillisLocal(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7) throws IllegalArgumentException {
        final Chronology iBase = this.iBase;
        // Hands the work to the base only when bits 1 and 4 are both set, meaning all four
        // time-of-day fields and the year, month and day-of-month fields are the base's. Flags 0x5
        // or 0x7 delegate; 0x6 does not, because one of hourOfDay, minuteOfHour, secondOfMinute or
        // millisOfSecond was replaced.
        if (iBase != null && (this.iBaseFlags & 0x5) == 0x5) {
            return iBase.getValueMillisLocal(n, n2, n3, n4, n5, n6, n7);
        }
        return super.getValueMillisLocal(n, n2, n3, n4, n5, n6, n7);
    }
    
    /**
     * Every getter from here on is final and returns a cache filled by assemble, so a subclass
     * changes fields only through assembleFields, not by overriding getters.
     */
    @Override
    public final DurationField getMillis() {
        return this.millis;
    }
    
    @Override
    public final DurationField getSeconds() {
        return this.seconds;
    }
    
    @Override
    public final DurationField getMinutes() {
        return this.minutes;
    }
    
    @Override
    public final DurationField getHours() {
        return this.hours;
    }
    
    @Override
    public final DurationField getHalfdays() {
        return this.halfdays;
    }
    
    @Override
    public final DurationField getDays() {
        return this.days;
    }
    
    @Override
    public final DurationField getWeeks() {
        return this.weeks;
    }
    
    @Override
    public final DurationField getWeekyears() {
        return this.weekyears;
    }
    
    @Override
    public final DurationField getMonths() {
        return this.months;
    }
    
    @Override
    public final DurationField getYears() {
        return this.years;
    }
    
    @Override
    public final DurationField getCenturies() {
        return this.centuries;
    }
    
    @Override
    public final DurationField getEras() {
        return this.eras;
    }
    
    @Override
    public final DateTimeField getMillisOfSecond() {
        return this.millisOfSecond;
    }
    
    @Override
    public final DateTimeField getMillisOfDay() {
        return this.millisOfDay;
    }
    
    @Override
    public final DateTimeField getSecondOfMinute() {
        return this.secondOfMinute;
    }
    
    @Override
    public final DateTimeField getSecondOfDay() {
        return this.secondOfDay;
    }
    
    @Override
    public final DateTimeField getMinuteOfHour() {
        return this.minuteOfHour;
    }
    
    @Override
    public final DateTimeField getMinuteOfDay() {
        return this.minuteOfDay;
    }
    
    @Override
    public final DateTimeField getHourOfDay() {
        return this.hourOfDay;
    }
    
    @Override
    public final DateTimeField getClockhourOfDay() {
        return this.clockhourOfDay;
    }
    
    @Override
    public final DateTimeField getHourOfHalfday() {
        return this.hourOfHalfday;
    }
    
    @Override
    public final DateTimeField getClockhourOfHalfday() {
        return this.clockhourOfHalfday;
    }
    
    @Override
    public final DateTimeField getHalfdayOfDay() {
        return this.halfdayOfDay;
    }
    
    @Override
    public final DateTimeField getDayOfWeek() {
        return this.dayOfWeek;
    }
    
    @Override
    public final DateTimeField getDayOfMonth() {
        return this.dayOfMonth;
    }
    
    @Override
    public final DateTimeField getDayOfYear() {
        return this.dayOfYear;
    }
    
    @Override
    public final DateTimeField getWeekOfWeekyear() {
        return this.weekOfWeekyear;
    }
    
    @Override
    public final DateTimeField getWeekyear() {
        return this.weekyear;
    }
    
    @Override
    public final DateTimeField getWeekyearOfCentury() {
        return this.weekyearOfCentury;
    }
    
    @Override
    public final DateTimeField getMonthOfYear() {
        return this.monthOfYear;
    }
    
    @Override
    public final DateTimeField getYear() {
        return this.year;
    }
    
    @Override
    public final DateTimeField getYearOfEra() {
        return this.yearOfEra;
    }
    
    @Override
    public final DateTimeField getYearOfCentury() {
        return this.yearOfCentury;
    }
    
    @Override
    public final DateTimeField getCenturyOfEra() {
        return this.centuryOfEra;
    }
    
    @Override
    public final DateTimeField getEra() {
        return this.era;
    }
    
    /**
     * Public and final, so it can be called again to rebuild the caches, for example after
     * deserialization. Each call starts from a new Builder, so no entries carry over from an
     * earlier call.
     */
    public final void assemble() {
        final Builder builder = new Builder();
        final Chronology iBase = this.iBase;
        // The base's fields go in first so that assembleFields can overwrite them. Only fields
        // whose isSupported check passes are copied, so an unsupported base field leaves its slot
        // null and ends up as the BaseChronology default.
        if (iBase != null) {
            builder.copyFieldsFrom(iBase);
        }
        // The subclass runs after the copy. Swapping these two steps would let base fields
        // overwrite the subclass's choices.
        this.assembleFields(builder);
        // The same pattern repeats for every field: take the Builder entry, or fall back to
        // super's getter when it is null. super is needed because this class's own getters are
        // final and return the very caches being filled, which are still null on the first call.
        DurationField millis = builder.millis;
        if (millis == null) {
            millis = super.getMillis();
        }
        this.millis = millis;
        DurationField seconds = builder.seconds;
        if (seconds == null) {
            seconds = super.getSeconds();
        }
        this.seconds = seconds;
        DurationField minutes = builder.minutes;
        if (minutes == null) {
            minutes = super.getMinutes();
        }
        this.minutes = minutes;
        DurationField hours = builder.hours;
        if (hours == null) {
            hours = super.getHours();
        }
        this.hours = hours;
        DurationField halfdays = builder.halfdays;
        if (halfdays == null) {
            halfdays = super.getHalfdays();
        }
        this.halfdays = halfdays;
        DurationField days = builder.days;
        if (days == null) {
            days = super.getDays();
        }
        this.days = days;
        DurationField weeks = builder.weeks;
        if (weeks == null) {
            weeks = super.getWeeks();
        }
        this.weeks = weeks;
        DurationField weekyears = builder.weekyears;
        if (weekyears == null) {
            weekyears = super.getWeekyears();
        }
        this.weekyears = weekyears;
        DurationField months = builder.months;
        if (months == null) {
            months = super.getMonths();
        }
        this.months = months;
        DurationField years = builder.years;
        if (years == null) {
            years = super.getYears();
        }
        this.years = years;
        DurationField centuries = builder.centuries;
        if (centuries == null) {
            centuries = super.getCenturies();
        }
        this.centuries = centuries;
        DurationField eras = builder.eras;
        if (eras == null) {
            eras = super.getEras();
        }
        this.eras = eras;
        DateTimeField millisOfSecond = builder.millisOfSecond;
        if (millisOfSecond == null) {
            millisOfSecond = super.getMillisOfSecond();
        }
        this.millisOfSecond = millisOfSecond;
        DateTimeField millisOfDay = builder.millisOfDay;
        if (millisOfDay == null) {
            millisOfDay = super.getMillisOfDay();
        }
        this.millisOfDay = millisOfDay;
        DateTimeField secondOfMinute = builder.secondOfMinute;
        if (secondOfMinute == null) {
            secondOfMinute = super.getSecondOfMinute();
        }
        this.secondOfMinute = secondOfMinute;
        DateTimeField secondOfDay = builder.secondOfDay;
        if (secondOfDay == null) {
            secondOfDay = super.getSecondOfDay();
        }
        this.secondOfDay = secondOfDay;
        DateTimeField minuteOfHour = builder.minuteOfHour;
        if (minuteOfHour == null) {
            minuteOfHour = super.getMinuteOfHour();
        }
        this.minuteOfHour = minuteOfHour;
        DateTimeField minuteOfDay = builder.minuteOfDay;
        if (minuteOfDay == null) {
            minuteOfDay = super.getMinuteOfDay();
        }
        this.minuteOfDay = minuteOfDay;
        DateTimeField hourOfDay = builder.hourOfDay;
        if (hourOfDay == null) {
            hourOfDay = super.getHourOfDay();
        }
        this.hourOfDay = hourOfDay;
        DateTimeField clockhourOfDay = builder.clockhourOfDay;
        if (clockhourOfDay == null) {
            clockhourOfDay = super.getClockhourOfDay();
        }
        this.clockhourOfDay = clockhourOfDay;
        DateTimeField hourOfHalfday = builder.hourOfHalfday;
        if (hourOfHalfday == null) {
            hourOfHalfday = super.getHourOfHalfday();
        }
        this.hourOfHalfday = hourOfHalfday;
        DateTimeField clockhourOfHalfday = builder.clockhourOfHalfday;
        if (clockhourOfHalfday == null) {
            clockhourOfHalfday = super.getClockhourOfHalfday();
        }
        this.clockhourOfHalfday = clockhourOfHalfday;
        DateTimeField halfdayOfDay = builder.halfdayOfDay;
        if (halfdayOfDay == null) {
            halfdayOfDay = super.getHalfdayOfDay();
        }
        this.halfdayOfDay = halfdayOfDay;
        DateTimeField dayOfWeek = builder.dayOfWeek;
        if (dayOfWeek == null) {
            dayOfWeek = super.getDayOfWeek();
        }
        this.dayOfWeek = dayOfWeek;
        DateTimeField dayOfMonth = builder.dayOfMonth;
        if (dayOfMonth == null) {
            dayOfMonth = super.getDayOfMonth();
        }
        this.dayOfMonth = dayOfMonth;
        DateTimeField dayOfYear = builder.dayOfYear;
        if (dayOfYear == null) {
            dayOfYear = super.getDayOfYear();
        }
        this.dayOfYear = dayOfYear;
        DateTimeField weekOfWeekyear = builder.weekOfWeekyear;
        if (weekOfWeekyear == null) {
            weekOfWeekyear = super.getWeekOfWeekyear();
        }
        this.weekOfWeekyear = weekOfWeekyear;
        DateTimeField weekyear = builder.weekyear;
        if (weekyear == null) {
            weekyear = super.getWeekyear();
        }
        this.weekyear = weekyear;
        DateTimeField weekyearOfCentury = builder.weekyearOfCentury;
        if (weekyearOfCentury == null) {
            weekyearOfCentury = super.getWeekyearOfCentury();
        }
        this.weekyearOfCentury = weekyearOfCentury;
        DateTimeField monthOfYear = builder.monthOfYear;
        if (monthOfYear == null) {
            monthOfYear = super.getMonthOfYear();
        }
        this.monthOfYear = monthOfYear;
        DateTimeField year = builder.year;
        if (year == null) {
            year = super.getYear();
        }
        this.year = year;
        DateTimeField yearOfEra = builder.yearOfEra;
        if (yearOfEra == null) {
            yearOfEra = super.getYearOfEra();
        }
        this.yearOfEra = yearOfEra;
        DateTimeField yearOfCentury = builder.yearOfCentury;
        if (yearOfCentury == null) {
            yearOfCentury = super.getYearOfCentury();
        }
        this.yearOfCentury = yearOfCentury;
        DateTimeField centuryOfEra = builder.centuryOfEra;
        if (centuryOfEra == null) {
            centuryOfEra = super.getCenturyOfEra();
        }
        this.centuryOfEra = centuryOfEra;
        DateTimeField era = builder.era;
        if (era == null) {
            era = super.getEra();
        }
        this.era = era;
        // Bit 1: time-of-day fields come from the base, bit 2: millis-of-day comes from the base,
        // bit 4: year, month and day-of-month come from the base.
        int iBaseFlags = 0;
        // Fields are compared with ==, so a flag is set only when this chronology holds the base's
        // exact field objects; an equal but separate field object clears the flag. With no base
        // the flags stay 0, and both value-millis methods always use the superclass.
        if (this.iBase != null) {
            // All four time-of-day fields must be shared for bit 1. A subclass that replaces only
            // hourOfDay, for instance, leaves bit 1 clear.
            final boolean timeFieldsShared = this.hourOfDay == this.iBase.getHourOfDay() && this.minuteOfHour == this.iBase.getMinuteOfHour() && this.secondOfMinute == this.iBase.getSecondOfMinute() && this.millisOfSecond == this.iBase.getMillisOfSecond();
            iBaseFlags = (timeFieldsShared ? 1 : 0);
            if (this.millisOfDay == this.iBase.getMillisOfDay()) {
                // Bit 2 is ORed onto the bit 1 result computed just above, and bit 4 is ORed on
                // afterwards, so the three checks do not overwrite each other.
                iBaseFlags = ((timeFieldsShared ? 1 : 0) | 0x2);
            }
            // Example: if hourOfDay was replaced but millisOfDay, year, monthOfYear and dayOfMonth
            // are the base's, the flags end as 0x2 | 0x4 = 0x6. getValueMillis then delegates to
            // the base and getValueMillisLocal does not.
            if (this.year == this.iBase.getYear() && this.monthOfYear == this.iBase.getMonthOfYear() && this.dayOfMonth == this.iBase.getDayOfMonth()) {
                iBaseFlags |= 0x4;
            }
        }
        this.iBaseFlags = iBaseFlags;
    }
    
    /**
     * Mutable set of slots, one for each cache field of the chronology, where null means not
     * supplied. assemble creates one per call, fills it from the base and then from the subclass,
     * and reads every slot back.
     */
    public static final class Builder
    {
        public DurationField millis;
        public DurationField seconds;
        public DurationField minutes;
        public DurationField hours;
        public DurationField halfdays;
        public DurationField days;
        public DurationField weeks;
        public DurationField weekyears;
        public DurationField months;
        public DurationField years;
        public DurationField centuries;
        public DurationField eras;
        public DateTimeField millisOfSecond;
        public DateTimeField millisOfDay;
        public DateTimeField secondOfMinute;
        public DateTimeField secondOfDay;
        public DateTimeField minuteOfHour;
        public DateTimeField minuteOfDay;
        public DateTimeField hourOfDay;
        public DateTimeField clockhourOfDay;
        public DateTimeField hourOfHalfday;
        public DateTimeField clockhourOfHalfday;
        public DateTimeField halfdayOfDay;
        public DateTimeField dayOfWeek;
        public DateTimeField dayOfMonth;
        public DateTimeField dayOfYear;
        public DateTimeField weekOfWeekyear;
        public DateTimeField weekyear;
        public DateTimeField weekyearOfCentury;
        public DateTimeField monthOfYear;
        public DateTimeField year;
        public DateTimeField yearOfEra;
        public DateTimeField yearOfCentury;
        public DateTimeField centuryOfEra;
        public DateTimeField era;
        
        public Builder() {
            super();
        }
        
        /**
         * Null-safe: a missing duration field counts as unsupported, so copyFieldsFrom skips it.
         */
        public static boolean isSupported(final DurationField durationField) {
            return durationField != null && durationField.isSupported();
        }
        
        /**
         * Same null-safe test for date-time fields.
         */
        public static boolean isSupported(final DateTimeField field) {
            return field != null && field.isSupported();
        }
        
        /**
         * Copies each of the given chronology's fields whose isSupported check passes. A null or
         * unsupported field leaves the existing slot untouched rather than clearing it. The
         * chronology itself must not be null, since its getters are called directly.
         */
        public void copyFieldsFrom(final Chronology chronology) {
            DurationField durationField = chronology.getMillis();
            if (isSupported(durationField)) {
                this.millis = durationField;
            }
            durationField = chronology.getSeconds();
            if (isSupported(durationField)) {
                this.seconds = durationField;
            }
            durationField = chronology.getMinutes();
            if (isSupported(durationField)) {
                this.minutes = durationField;
            }
            durationField = chronology.getHours();
            if (isSupported(durationField)) {
                this.hours = durationField;
            }
            durationField = chronology.getHalfdays();
            if (isSupported(durationField)) {
                this.halfdays = durationField;
            }
            durationField = chronology.getDays();
            if (isSupported(durationField)) {
                this.days = durationField;
            }
            durationField = chronology.getWeeks();
            if (isSupported(durationField)) {
                this.weeks = durationField;
            }
            durationField = chronology.getWeekyears();
            if (isSupported(durationField)) {
                this.weekyears = durationField;
            }
            durationField = chronology.getMonths();
            if (isSupported(durationField)) {
                this.months = durationField;
            }
            durationField = chronology.getYears();
            if (isSupported(durationField)) {
                this.years = durationField;
            }
            durationField = chronology.getCenturies();
            if (isSupported(durationField)) {
                this.centuries = durationField;
            }
            durationField = chronology.getEras();
            if (isSupported(durationField)) {
                this.eras = durationField;
            }
            DateTimeField field = chronology.getMillisOfSecond();
            if (isSupported(field)) {
                this.millisOfSecond = field;
            }
            field = chronology.getMillisOfDay();
            if (isSupported(field)) {
                this.millisOfDay = field;
            }
            field = chronology.getSecondOfMinute();
            if (isSupported(field)) {
                this.secondOfMinute = field;
            }
            field = chronology.getSecondOfDay();
            if (isSupported(field)) {
                this.secondOfDay = field;
            }
            field = chronology.getMinuteOfHour();
            if (isSupported(field)) {
                this.minuteOfHour = field;
            }
            field = chronology.getMinuteOfDay();
            if (isSupported(field)) {
                this.minuteOfDay = field;
            }
            field = chronology.getHourOfDay();
            if (isSupported(field)) {
                this.hourOfDay = field;
            }
            field = chronology.getClockhourOfDay();
            if (isSupported(field)) {
                this.clockhourOfDay = field;
            }
            field = chronology.getHourOfHalfday();
            if (isSupported(field)) {
                this.hourOfHalfday = field;
            }
            field = chronology.getClockhourOfHalfday();
            if (isSupported(field)) {
                this.clockhourOfHalfday = field;
            }
            field = chronology.getHalfdayOfDay();
            if (isSupported(field)) {
                this.halfdayOfDay = field;
            }
            field = chronology.getDayOfWeek();
            if (isSupported(field)) {
                this.dayOfWeek = field;
            }
            field = chronology.getDayOfMonth();
            if (isSupported(field)) {
                this.dayOfMonth = field;
            }
            field = chronology.getDayOfYear();
            if (isSupported(field)) {
                this.dayOfYear = field;
            }
            field = chronology.getWeekOfWeekyear();
            if (isSupported(field)) {
                this.weekOfWeekyear = field;
            }
            field = chronology.getWeekyear();
            if (isSupported(field)) {
                this.weekyear = field;
            }
            field = chronology.getWeekyearOfCentury();
            if (isSupported(field)) {
                this.weekyearOfCentury = field;
            }
            field = chronology.getMonthOfYear();
            if (isSupported(field)) {
                this.monthOfYear = field;
            }
            field = chronology.getYear();
            if (isSupported(field)) {
                this.year = field;
            }
            field = chronology.getYearOfEra();
            if (isSupported(field)) {
                this.yearOfEra = field;
            }
            field = chronology.getYearOfCentury();
            if (isSupported(field)) {
                this.yearOfCentury = field;
            }
            field = chronology.getCenturyOfEra();
            if (isSupported(field)) {
                this.centuryOfEra = field;
            }
            field = chronology.getEra();
            if (isSupported(field)) {
                this.era = field;
            }
        }
    }
}
