/*
 * Gives the era as a date field over a calendar system: era 0 for years up to and including zero,
 * era 1 for later years, read and written through the delegate's year. Text forms come from locale
 * symbols. Rounding snaps to the one era boundary, the instant got by setting year 1 on instant 0,
 * and uses the long extremes where no boundary exists. All half-way rounding modes defer to
 * roundFloor.
 */
package app.core;

import java.util.Locale;

public final class EraField extends DateFieldBase
{

    public final CalendarSystem delegate;

    public EraField(CalendarSystem delegate)
    {
        super(DateFieldType.era());
        this.delegate = delegate;
    }

    @Override
    public DurationUnit getDurationField()
    {
        // Eras have no usable duration, so an unsupported unit of the era type is returned.
        return UnsupportedDurationUnit.getInstance(DurationUnitType.eras());
    }

    // 0 for years up to and including zero, 1 for later years
    @Override
    public int get(long instant)
    {
        return (delegate.getYear(instant) <= 0 ? 0 : 1);
    }

    @Override
    public String getAsText(int value, Locale locale)
    {
        return LocaleSymbols.forLocale(locale).getEraText(value);
    }

    @Override
    public int getMaximumTextLength(Locale locale)
    {
        return LocaleSymbols.forLocale(locale).getMaxEraTextLength();
    }

    @Override
    public DurationUnit getRangeDurationField()
    {
        return null;
    }

    @Override
    public int getMaximumValue()
    {
        return 1;
    }

    @Override
    public boolean isLenient()
    {
        return false;
    }

    @Override
    public int getMinimumValue()
    {
        return 0;
    }

    @Override
    public long roundCeiling(long instant)
    {
        // In era 0 the next boundary is the instant got by setting year 1 on instant 0; in era 1
        // no later boundary exists, so the maximum long is returned.
        if (get(instant) == 0)
        {
            return delegate.setYear(0, 1);
        }
        else
        {
            return Long.MAX_VALUE;
        }
    }

    @Override
    public long roundFloor(long instant)
    {
        // Era 1 floors to that same boundary; era 0 has no earlier boundary, hence the minimum
        // long.
        if (get(instant) == 1)
        {
            return delegate.setYear(0, 1);
        }
        else
        {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public long roundHalfFloor(long instant)
    {
        return roundFloor(instant);
    }

    @Override
    public long roundHalfCeiling(long instant)
    {
        return roundFloor(instant);
    }

    @Override
    public long roundHalfEven(long instant)
    {
        return roundFloor(instant);
    }

    @Override
    public long set(long instant, String textValue, Locale locale)
    {
        return set(instant, LocaleSymbols.forLocale(locale).parseEra(textValue));
    }

    @Override
    public long set(long instant, int era)
    {
        // Values outside 0 to 1 are rejected before the instant is touched.
        FieldChecks.verifyValueBounds(this, era, 0, 1);
        if (get(instant) != era)
        {
            int year = delegate.getYear(instant);
            // Switching era mirrors the year through zero: year 5 becomes -5, which is era 0, and
            // year -3 becomes 3, which is era 1.
            instant = delegate.setYear(instant, -year);
        }
        return instant;
    }

}
