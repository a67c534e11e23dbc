/*
 * Connects a CustomEditText to the views under a source view. Each required view is found by id,
 * cast and stored in the target's fields, a TextWatcher forwards text changes to onTextChanged,
 * and a debounced click listener forwards button clicks to onButtonPressed. The views and the
 * watcher are kept so that unbind can detach the listeners and null the fields; unbind may be
 * called only once.
 */
package hu.garvolio.mobiljegy.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class CustomEditText_ViewBinding implements Unbinder {
  public CustomEditText target;

  public View editTextView;
  public TextWatcher textWatcher;
  public View buttonView;

  public CustomEditText_ViewBinding(CustomEditText target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent under source; the description names the field and method in that
    // failure.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'onTextChanged'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    editTextView = view;
    textWatcher = new TextWatcher() {
      // Android calls this after the text has been replaced, so the target reads the new length.
      // The other two callbacks do nothing.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onButtonPressed'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonPressed();
      }
    });
    target.leftIconImageView = Utils.findRequiredViewAsType(source, R.id.left_icon_image, "field 'leftIconImageView'", ImageView.class);
    target.rightIconImageView = Utils.findRequiredViewAsType(source, R.id.right_icon_image, "field 'rightIconImageView'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomEditText target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.button = null;
    target.leftIconImageView = null;
    target.rightIconImageView = null;
    target.container = null;

    ((TextView) editTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    editTextView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
