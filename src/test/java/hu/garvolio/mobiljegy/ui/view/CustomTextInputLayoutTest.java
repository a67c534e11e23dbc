package hu.garvolio.mobiljegy.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The helper text shows only while the field has focus, and an edit clears the error. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextInputLayoutTest {

    @Test
    public void helperTextWhileFocusedAndEditClearsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(hu.garvolio.mobiljegyapp.R.style.AppTheme);
        LinearLayout root = new LinearLayout(activity);
        CustomTextInputLayout layout = new CustomTextInputLayout(activity);
        root.addView(layout, new LinearLayout.LayoutParams(100, 100));
        layout.setHelperText("8 characters at least");
        EditText editText = new EditText(activity);
        layout.addView(editText);
        activity.setContentView(root);
        assertFalse(layout.isHelperTextEnabled());
        editText.requestFocus();
        assertTrue(layout.isHelperTextEnabled());
        assertEquals("8 characters at least", layout.getHelperText().toString());
        layout.setError("Wrong");
        editText.setText("a");
        assertFalse(layout.isErrorEnabled());
    }
}
