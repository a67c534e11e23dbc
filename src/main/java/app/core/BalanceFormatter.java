package app.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats an amount of forints for display: whole units grouped by threes with a space, as is
 * usual in Hungarian ("12 500"). The callers add the currency label after it.
 */
public final class BalanceFormatter {

    private BalanceFormatter() {
    }

    public static String format(int amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setMinusSign('-');
        return new DecimalFormat("#,##0", symbols).format(amount);
    }
}
