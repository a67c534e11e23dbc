/*
 * Connects the views of an inflated address layout to the public fields of an AddressFragmentViews
 * holder, and later clears them again. The constructor looks up each id under the given root view
 * and assigns the cast result to the matching holder field. unbind then drops this binding's
 * reference to the holder and sets every holder field to null, so the holder no longer points into
 * the view tree. The holder fields hold nothing until the constructor has run, and unbind may be
 * called only once per binding instance.
 */
package hu.garvolio.mobiljegy.ui.settings.address;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

public class AddressFragmentViews_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs; unbind treats null here as the mark of a
   * binding that has already been cleared.
   */
  public AddressFragmentViews target;

  /**
   * Every lookup goes through findRequiredViewAsType, which throws with a message naming the field
   * when the id is absent under view or the view has another class, so fields assigned before the
   * failing line stay set.
   */
  public AddressFragmentViews_ViewBinding(AddressFragmentViews target, View view) {
    this.target = target;

    // The quoted string is used only in the exception message, so it must name the target field
    // for a failure to point at the right line.
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.inputContainer = Utils.findRequiredViewAsType(view, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
    target.vatEditText = Utils.findRequiredViewAsType(view, R.id.vat_edit_text, "field 'vatEditText'", TextInputEditText.class);
    target.vatInputLayout = Utils.findRequiredViewAsType(view, R.id.vat_input_layout, "field 'vatInputLayout'", TextInputLayout.class);
    // Here the layout is looked up before its edit text, unlike the neighbouring pairs; each
    // lookup reads only the root view, so the order of these lines does not change the result.
    target.groupVatMemberInputLayout = Utils.findRequiredViewAsType(view, R.id.group_vat_member_input_layout, "field 'groupVatMemberInputLayout'", TextInputLayout.class);
    target.groupVatMemberEditText = Utils.findRequiredViewAsType(view, R.id.group_vat_member_edit_text, "field 'groupVatMemberEditText'", TextInputEditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(view, R.id.name_edit_text, "field 'nameEditText'", TextInputEditText.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(view, R.id.name_input_layout, "field 'nameInputLayout'", TextInputLayout.class);
    target.countryEditText = Utils.findRequiredViewAsType(view, R.id.country_edit_text, "field 'countryEditText'", TextInputEditText.class);
    target.countryInputLayout = Utils.findRequiredViewAsType(view, R.id.country_input_layout, "field 'countryInputLayout'", TextInputLayout.class);
    target.zipEditText = Utils.findRequiredViewAsType(view, R.id.zip_edit_text, "field 'zipEditText'", TextInputEditText.class);
    target.zipInputLayout = Utils.findRequiredViewAsType(view, R.id.zip_input_layout, "field 'zipInputLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(view, R.id.city_edit_text, "field 'cityEditText'", TextInputEditText.class);
    target.cityInputLayout = Utils.findRequiredViewAsType(view, R.id.city_input_layout, "field 'cityInputLayout'", TextInputLayout.class);
    target.streetEditText = Utils.findRequiredViewAsType(view, R.id.street_edit_text, "field 'streetEditText'", TextInputEditText.class);
    target.streetInputLayout = Utils.findRequiredViewAsType(view, R.id.street_input_layout, "field 'streetInputLayout'", TextInputLayout.class);
    target.streetNumberEditText = Utils.findRequiredViewAsType(view, R.id.street_number_edit_text, "field 'streetNumberEditText'", TextInputEditText.class);
    target.streetNumberInputLayout = Utils.findRequiredViewAsType(view, R.id.street_number_input_layout, "field 'streetNumberInputLayout'", TextInputLayout.class);
    target.floorEditText = Utils.findRequiredViewAsType(view, R.id.floor_edit_text, "field 'floorEditText'", TextInputEditText.class);
    target.floorInputLayout = Utils.findRequiredViewAsType(view, R.id.floor_input_layout, "field 'floorInputLayout'", TextInputLayout.class);
    target.doorEditText = Utils.findRequiredViewAsType(view, R.id.door_edit_text, "field 'doorEditText'", TextInputEditText.class);
    target.doorInputLayout = Utils.findRequiredViewAsType(view, R.id.door_input_layout, "field 'doorInputLayout'", TextInputLayout.class);
    target.saveButton = Utils.findRequiredViewAsType(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    target.backButton = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'backButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddressFragmentViews target = this.target;
    // A second unbind fails loudly instead of quietly clearing a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is set before the holder fields are cleared, so any later unbind call on this
    // instance hits the check above.
    this.target = null;

    // Only references are cleared; the views themselves and their state are left as they are, and
    // any later read of these holder fields yields null.
    target.progressBar = null;
    target.inputContainer = null;
    target.vatEditText = null;
    target.vatInputLayout = null;
    target.groupVatMemberInputLayout = null;
    target.groupVatMemberEditText = null;
    target.nameEditText = null;
    target.nameInputLayout = null;
    target.countryEditText = null;
    target.countryInputLayout = null;
    target.zipEditText = null;
    target.zipInputLayout = null;
    target.cityEditText = null;
    target.cityInputLayout = null;
    target.streetEditText = null;
    target.streetInputLayout = null;
    target.streetNumberEditText = null;
    target.streetNumberInputLayout = null;
    target.floorEditText = null;
    target.floorInputLayout = null;
    target.doorEditText = null;
    target.doorInputLayout = null;
    target.saveButton = null;
    target.backButton = null;
  }
}
