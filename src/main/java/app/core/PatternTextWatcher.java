package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the digits typed into a field in the layout of a mask: '#' holds a digit, every other
 * character of the mask is put in by the watcher. With "########-#-##", typing 123456789 gives
 * "12345678-9". A mask character is added only before a digit that follows it, so deleting a digit
 * after a dash takes the dash along.
 */
public class PatternTextWatcher implements TextWatcher {

    private final String mask;
    private boolean formatting;

    public PatternTextWatcher(String mask) {
        this.mask = mask;
    }

    static String apply(String mask, CharSequence text) {
        String digits = text.toString().replaceAll("[^0-9]", "");
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            out.append(mask.charAt(i) == '#' ? digits.charAt(next++) : mask.charAt(i));
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = apply(mask, s);
        if (!formatted.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
