/*
 * Pins the exact text users see: balances grouped into thousands, dates and same-day checks in the
 * Budapest zone, the tax-number mask, and two small helpers. Each case pairs an input with its
 * expected output, so the cases also serve as worked examples of the rules.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The balance format, the dates shown on tickets (in the Budapest zone) and the tax number mask. */
public class FormattingTest {

    // 2024-01-15 23:30 UTC is 2024-01-16 00:30 in Budapest.
    private static final long NIGHT = 1705361400000L;

    @Test
    public void balanceIsGroupedByThreesWithSpaces() {
        // Groups are counted from the right, three digits at a time, and the minus sign stays
        // before the first group: -1500 gives -1 500.
        assertEquals("0", BalanceFormatter.format(0));
        assertEquals("950", BalanceFormatter.format(950));
        assertEquals("12 500", BalanceFormatter.format(12500));
        assertEquals("1 234 567", BalanceFormatter.format(1234567));
        assertEquals("-1 500", BalanceFormatter.format(-1500));
    }

    @Test
    public void datesAreShownInBudapestAndDurationsInUtc() {
        assertEquals("2024.01.16. 00:30", DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", NIGHT));
        // With false the time is read in UTC, so 245000 ms is 245 s, which gives 04:05 with no
        // zone offset.
        assertEquals("04:05", DimensionUtils.formatDate("mm:ss", 245000L, false));
        // A null time gives an empty string rather than an exception.
        assertEquals("", DimensionUtils.formatDate("yyyy.MM.dd.", null));
    }

    @Test
    public void sameDayIsTheBudapestDay() {
        // One hour later is 00:30 UTC on the next UTC day, yet it is the same Budapest day. One
        // hour earlier is on the same UTC day, yet it falls on the previous Budapest day.
        assertTrue(DimensionUtils.isSameDay(new Date(NIGHT), new Date(NIGHT + 3600000L)));
        assertFalse(DimensionUtils.isSameDay(new Date(NIGHT), new Date(NIGHT - 3600000L)));
    }

    @Test
    public void taxNumberMaskPutsInTheDashes() {
        String mask = "########-#-##";
        // Dashes are added only as far as the digits reach, so 9 digits end without a trailing
        // dash.
        assertEquals("12345678-9", PatternTextWatcher.apply(mask, "123456789"));
        // Non-digits are dropped and the mask takes only 11 digits. So 1234-5678 94299 gives
        // 12345678-9-42, and the last 99 is cut off.
        assertEquals("12345678-9-42", PatternTextWatcher.apply(mask, "1234-5678 94299"));
        // Deleting the digit after a dash takes the dash along.
        assertEquals("12345678", PatternTextWatcher.apply(mask, "12345678-"));
    }

    @Test
    public void firstNonNullAndIsBefore() {
        // Nulls are skipped and the first remaining value wins: 7, not 8.
        assertEquals(Long.valueOf(7L), DimensionUtils.firstNonNull(null, 7L, 8L));
        Calendar early = Calendar.getInstance();
        early.setTimeInMillis(NIGHT);
        Calendar late = Calendar.getInstance();
        late.setTimeInMillis(NIGHT + 1);
        assertTrue(DimensionUtils.isBefore(early, late));
        assertFalse(DimensionUtils.isBefore(late, early));
        // The comparison is strict: a calendar is not before itself.
        assertFalse(DimensionUtils.isBefore(early, early));
    }
}
