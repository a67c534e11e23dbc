/*
 * Month arithmetic for a calendar with Gregorian month lengths, built on BaseChronology, which
 * supplies isLeapYear, getYearMillis and the other primitives. Static tables give month lengths
 * and each month's start as a millisecond offset from the start of the year, one table of each for
 * common and for leap years. Lookups pick a table by isLeapYear. getMonthOfYear walks hard-coded
 * boundaries instead. setYear moves the day of year by one across February when the two years
 * differ in leapness.
 */
package app.core;

public abstract class BasicMonthChronology extends BaseChronology {
    /**
     * Number of days in each month, non-leap year.
     */
    public static final int[] DAYS_PER_MONTH =
            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Number of days in each month, leap year.
     */
    public static final int[] DAYS_PER_MONTH_LEAP =
            {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * The millisecond offset of each month in this Chronology for non-leap years
     */
    public static final long[] MS_TO_MONTH = new long[12];

    /**
     * The millisecond offset of each month in this Chronology for leap years
     */
    public static final long[] MS_TO_MONTH_L = new long[12];

    static {
        // Each offset table is cumulative. Index 0 keeps its initial 0, and the loop fills indices
        // 1 to 11 from the first eleven month lengths, so December's length is never added. For a
        // common year, index 1 is 31 days (2,678,400,000 ms) and index 2 is 59 days (5,097,600,000
        // ms).
        long sum = 0;
        for (int i = 0; i < 11; i++) {
            sum += DAYS_PER_MONTH[i] * 86400000L;
            MS_TO_MONTH[i + 1] = sum;
        }

        sum = 0;
        for (int i = 0; i < 11; i++) {
            sum += DAYS_PER_MONTH_LEAP[i] * 86400000L;
            MS_TO_MONTH_L[i + 1] = sum;
        }
    }

    public BasicMonthChronology(Chronology base, Object param, int minDaysInFirstWeek) {
        super(base, param, minDaysInFirstWeek);
    }

    @Override
    public int getDaysInMonth(int year, int month) {

        // Month is 1-based, so a value outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        // Example: February of a leap year reads DAYS_PER_MONTH_LEAP[1], which is 29.
        if (isLeapYear(year)) {
            return DAYS_PER_MONTH_LEAP[month - 1];
        }
        return DAYS_PER_MONTH[month - 1];

    }

    @Override
    public long getMonthStartMillis(int year, int month) {
        // The result is an offset within the year, not an absolute instant. Example: March of a
        // leap year returns MS_TO_MONTH_L[2], which is 60 days or 5,184,000,000 ms.
        if (isLeapYear(year)) {
            return MS_TO_MONTH_L[month - 1];
        }
        return MS_TO_MONTH[month - 1];

    }

    @Override
    public int getMaxDayOfMonth(long instant, int daysInMonth) {

        // Lengths of 1 to 28 return 28 without using the instant. Zero, negative or longer lengths
        // defer to getDaysInMonthMax.
        if (daysInMonth <= 28 && daysInMonth >= 1) {
            return 28;
        }
        return getDaysInMonthMax(instant);
    }


    @Override
    public int getMonthOfYear(long instant, int year) {

        // Milliseconds since the start of the year, divided by 1024
        int i = (int) ((instant - getYearMillis(year)) >> 10);

        // The value i is milliseconds since the start of the year shifted right by 10. This fits
        // in an int for a whole year (366 days shifts to 30,881,250), and each boundary is exact
        // because a day of 86,400,000 ms is 1024 × 84,375. The first split is at July: 182 days in
        // a leap year, 181 in a common year. Trace: 40 days into a common year gives 3,456,000,000
        // >> 10 = 3,375,000, which lies between 2,615,625 and 4,978,125, so the result is month 2.
        if (isLeapYear(year)) {
            // Leap year

            if (i < 15356250) {
                if (i < 7678125) {
                    if (i < 2615625) {
                        return 1;
                    } else if (i < 5062500) {
                        return 2;
                    } else {
                        return 3;
                    }
                } else {
                    if (i < 10209375) {
                        return 4;
                    } else if (i < 12825000) {
                        return 5;
                    } else {
                        return 6;
                    }
                }
            } else if (i < 23118750) {
                if (i < 17971875) {
                    return 7;
                } else if (i < 20587500) {
                    return 8;
                } else {
                    return 9;
                }
            } else {
                if (i < 25734375) {
                    return 10;
                } else if (i < 28265625) {
                    return 11;
                } else {
                    return 12;
                }
            }

        } else {
            // Common year

            if (i < 15271875) {
                if (i < 7593750) {
                    if (i < 2615625) {
                        return 1;
                    } else if (i < 4978125) {
                        return 2;
                    } else {
                        return 3;
                    }
                } else {
                    if (i < 10125000) {
                        return 4;
                    } else if (i < 12740625) {
                        return 5;
                    } else {
                        return 6;
                    }
                }
            } else if (i < 23034375) {
                if (i < 17887500) {
                    return 7;
                } else if (i < 20503125) {
                    return 8;
                } else {
                    return 9;
                }
            } else {
                if (i < 25650000) {
                    return 10;
                } else if (i < 28181250) {
                    return 11;
                } else {
                    return 12;
                }
            }
        }
    }


    @Override
    public long setYear(long instant, int year) {

        int thisYear = getYear(instant);
        int dayOfYear = getDayOfYear(instant, thisYear);
        int millisOfDay = getMillisOfDay(instant);

        // Day 60 is March 1 in a common year but February 29 in a leap year. Example: March 1 of a
        // leap year is day 61, which becomes day 60, March 1 of a common year. February 29 is day
        // 60, which becomes day 59, February 28.
        if (dayOfYear > 59) {
            // Current date is in March or later.
            if (isLeapYear(thisYear)) {
                // Current year is leap.
                if (!isLeapYear(year)) {
                    // New year is not leap, so one day fewer precedes March.
                    dayOfYear--;
                }
            } else {
                // Current year is not leap.
                if (isLeapYear(year)) {
                    // New year is leap, so one day more precedes March.
                    dayOfYear++;
                }
            }
        }

        // The adjusted day of year is passed as a day of January, and the original millisecond of
        // the day is added back.
        instant = getYearMonthDayMillis(year, 1, dayOfYear) + millisOfDay;

        return instant;
    }


    @Override
    public boolean isLeapDay(long instant) {
        // True only on a 29th in a month that the month field marks as leap.
        return dayOfMonth().get(instant) == 29 && monthOfYear().isLeap(instant);
    }

}
