/*
 * Wraps an EditText, a Button, two ImageViews and a LinearLayout in a FrameLayout and checks the
 * text as it changes. The companion binding class fills the view fields and sends text changes to
 * onTextChanged and button clicks to onButtonPressed. Each change builds at most one error message
 * from the length limits and the optional e-mail check, then sets it on the EditText or clears it.
 */
package hu.garvolio.mobiljegy.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import hu.garvolio.mobiljegyapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEditText extends FrameLayout {

    @BindView(R.id.editText) public EditText editText;
    @BindView(R.id.button) public Button button;
    @BindView(R.id.left_icon_image) public ImageView leftIconImageView;
    @BindView(R.id.right_icon_image) public ImageView rightIconImageView;
    @BindView(R.id.container) public LinearLayout container;

    public static boolean isValidEmail(String str) {
        if (!TextUtils.isEmpty(str)) {
            Pattern pattern = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.+-]+\\.[A-Za-z]{2,4}$");
            Matcher matcher = pattern.matcher(str);
            return !(TextUtils.isEmpty(str) || !matcher.matches());
        }
        return !TextUtils.isEmpty(str);
    }

    protected CustomEditText() {
        super(null);
    }

    /**
     * A minLength of 0 means no lower limit, and a maxLength of -1 means no upper limit.
     */
    public int minLength;
    public int maxLength = -1;
    // 1: the text must be an e-mail address
    public int validationType;

    @OnTextChanged(R.id.editText)
    public void onTextChanged() {
        String error = null;
        int length = editText.length();
        if(minLength > 0) {
            // With both limits set, one message names both bounds: minLength 3, maxLength 10 and a
            // length of 2 or 11 both give the range error formatted with 3 and 10.
            if(maxLength > -1 && (length < minLength || length > maxLength)) {
                error = String.format(getResources().getString(R.string.error_invalid_length), minLength, maxLength);
            } else if (length < minLength) {
                error = String.format(getResources().getString(R.string.error_invalid_min_length), minLength);
            }
        } else if (maxLength > -1) {
            if(length > maxLength) {
                error = String.format(getResources().getString(R.string.error_invalid_max_length), maxLength);
            }
        }

        // The e-mail check runs after the length checks, so a failing address replaces any length
        // message.
        if(validationType != 0) {
            switch (validationType) {
                case 0:
                    break;
                case 1:
                    try {
                        if(!isValidEmail(editText.getText().toString())) {
                            error = getResources().getString(R.string.error_invalid_email);
                        }
                    } catch (NumberFormatException e) {
                        Log.e("CustomEditText", "Invalid pattern");
                    }
                    break;
                case 2:
                default:
                    break;
            }
        }

        // A null error removes any error shown before.
        editText.setError(error);
    }

    @OnClick(R.id.button)
    public void onButtonPressed() {
        Log.d("CustomEditText", "onClicked");
    }

    /**
     * Method pass the value of Editable to the method outside from the component
     *
     * @return Editable
     */
    public Editable getText() {
        return editText.getText();
    }

    /**
     * Method set the text into the editText field
     *
     * @param text pass as CharSequence type
     */
    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * Attach Click Listener to the button of the component
     *
     * @param l Click Listener
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Replaces the debounced listener the binding put on the button, so onButtonPressed no
        // longer runs after this call; the FrameLayout itself gets no listener.
        button.setOnClickListener(l);
    }
}
