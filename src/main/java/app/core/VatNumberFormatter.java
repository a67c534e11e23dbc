package app.core;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

/**
 * Makes a field take a tax number ("12345678-1-42"): the keyboard gives digits, and only digits
 * and dashes are accepted. The layout with dashes comes from a PatternTextWatcher.
 */
public final class VatNumberFormatter {

    private VatNumberFormatter() {
    }

    public static void install(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
    }
}
