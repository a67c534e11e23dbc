/*
 * Connects a BillingInformationView to an inflated layout and later disconnects it. The
 * constructor looks up every annotated view by id and assigns it into the target's public fields.
 * For each of the eleven form edit texts it also installs a TextWatcher whose onTextChanged calls
 * the target's matching handler, and it keeps the view and its watcher in paired fields here.
 * unbind undoes this in one pass: it clears the target reference, nulls the target's view fields,
 * then detaches each watcher from the view it was added to. A second unbind throws.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can hold it through that interface and call unbind when its
 * view goes away.
 */
public class BillingInformationView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * are already cleared.
   */
  public BillingInformationView target;

  /**
   * Each edit text is kept as a plain View next to its watcher so unbind can remove exactly that
   * watcher from exactly that view, even after the target's own field has been nulled.
   */
  public View vatnumberView;

  /**
   * Held so the same instance can be passed to removeTextChangedListener; a newly built watcher
   * would not match and the original would stay attached.
   */
  public TextWatcher vatnumberWatcher;

  public View groupNumberView;

  public TextWatcher groupNumberWatcher;

  public View customerNameView;

  public TextWatcher customerNameWatcher;

  public View phoneNumberView;

  public TextWatcher phoneNumberWatcher;

  public View countryNameView;

  public TextWatcher countryNameWatcher;

  public View zipcodeView;

  public TextWatcher zipcodeWatcher;

  public View cityView;

  public TextWatcher cityWatcher;

  public View streetView;

  public TextWatcher streetWatcher;

  public View streetNumberView;

  public TextWatcher streetNumberWatcher;

  public View floorView;

  public TextWatcher floorWatcher;

  public View doorView;

  public TextWatcher doorWatcher;

  /**
   * Runs all lookups eagerly. If an id is missing from source, or a view has the wrong type, a
   * required-view lookup throws and the binding is left half done, with the earlier fields already
   * set on the target.
   */
  public BillingInformationView_ViewBinding(final BillingInformationView target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the type check; the quoted text only names
    // the field in the exception message.
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleTextView'", TextView.class);
    target.vatnumberInputLayout = Utils.findRequiredViewAsType(source, R.id.vatnumber_input_layout, "field 'vatnumberInputLayout'", TextInputLayout.class);
    View view;
    // The edit text is looked up in two steps because the raw view is needed twice: once cast for
    // the target field, and once, as a TextView, to attach the watcher.
    view = Utils.findRequiredView(source, R.id.vatnumber_edit_text, "field 'vatnumberEditText' and method 'vatNumberChanged'");
    // castView throws if the view is not a TextInputEditText, and that check is also what lets the
    // later TextView cast succeed, since TextInputEditText extends TextView.
    target.vatnumberEditText = Utils.castView(view, R.id.vatnumber_edit_text, "field 'vatnumberEditText'", TextInputEditText.class);
    this.vatnumberView = view;
    // The watcher captures the constructor's final target parameter, not this.target, so it would
    // keep calling the target even after unbind sets this.target to null; removing the watcher in
    // unbind is what stops those calls.
    this.vatnumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Ignores the changed text and its ranges, because the handler only needs to know that an
        // edit happened.
        target.vatNumberChanged();
      }

      // Left empty because the target's handlers subscribe only to the text-changed phase.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(this.vatnumberWatcher);
    // The same lookup, cast, store and watcher steps repeat for each remaining field, each with a
    // fresh local view variable and its own watcher field.
    target.groupNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.group_number_input_layout, "field 'groupNumberInputLayout'", TextInputLayout.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.group_number_edit_text, "field 'groupNumberEditText' and method 'groupNumberChanged'");
    target.groupNumberEditText = Utils.castView(view1, R.id.group_number_edit_text, "field 'groupNumberEditText'", TextInputEditText.class);
    this.groupNumberView = view1;
    this.groupNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.groupNumberChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view1).addTextChangedListener(this.groupNumberWatcher);
    target.customerNameInputLayout = Utils.findRequiredViewAsType(source, R.id.customer_name_input_layout, "field 'customerNameInputLayout'", TextInputLayout.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.customer_name_edit_text, "field 'customerNameEditText' and method 'customerNameChanged'");
    target.customerNameEditText = Utils.castView(view2, R.id.customer_name_edit_text, "field 'customerNameEditText'", TextInputEditText.class);
    this.customerNameView = view2;
    this.customerNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.customerNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view2).addTextChangedListener(this.customerNameWatcher);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_input_layout, "field 'phoneNumberInputLayout'", TextInputLayout.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText' and method 'phoneNumberChanged'");
    target.phoneNumberEditText = Utils.castView(view3, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", TextInputEditText.class);
    this.phoneNumberView = view3;
    this.phoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneNumberChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view3).addTextChangedListener(this.phoneNumberWatcher);
    target.countryInputLayout = Utils.findRequiredViewAsType(source, R.id.country_input_layout, "field 'countryInputLayout'", TextInputLayout.class);
    View view4;
    view4 = Utils.findRequiredView(source, R.id.country_name_edit_text, "field 'countryNameEditText' and method 'countryNameChanged'");
    target.countryNameEditText = Utils.castView(view4, R.id.country_name_edit_text, "field 'countryNameEditText'", TextInputEditText.class);
    this.countryNameView = view4;
    this.countryNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.countryNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view4).addTextChangedListener(this.countryNameWatcher);
    target.zipcodeInputLayout = Utils.findRequiredViewAsType(source, R.id.zipcode_input_layout, "field 'zipcodeInputLayout'", TextInputLayout.class);
    View view5;
    view5 = Utils.findRequiredView(source, R.id.zipcode_edit_text, "field 'zipcodeEditText' and method 'zipcodeChanged'");
    target.zipcodeEditText = Utils.castView(view5, R.id.zipcode_edit_text, "field 'zipcodeEditText'", TextInputEditText.class);
    this.zipcodeView = view5;
    this.zipcodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.zipcodeChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view5).addTextChangedListener(this.zipcodeWatcher);
    target.cityInputLayout = Utils.findRequiredViewAsType(source, R.id.city_input_layout, "field 'cityInputLayout'", TextInputLayout.class);
    View view6;
    view6 = Utils.findRequiredView(source, R.id.city_edit_text, "field 'cityEditText' and method 'cityChanged'");
    target.cityEditText = Utils.castView(view6, R.id.city_edit_text, "field 'cityEditText'", TextInputEditText.class);
    this.cityView = view6;
    this.cityWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.cityChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view6).addTextChangedListener(this.cityWatcher);
    target.streetInputLayout = Utils.findRequiredViewAsType(source, R.id.street_input_layout, "field 'streetInputLayout'", TextInputLayout.class);
    View view7;
    view7 = Utils.findRequiredView(source, R.id.street_edit_text, "field 'streetEditText' and method 'streetChanged'");
    target.streetEditText = Utils.castView(view7, R.id.street_edit_text, "field 'streetEditText'", TextInputEditText.class);
    this.streetView = view7;
    this.streetWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.streetChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view7).addTextChangedListener(this.streetWatcher);
    target.streetNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.street_number_input_layout, "field 'streetNumberInputLayout'", TextInputLayout.class);
    View view8;
    view8 = Utils.findRequiredView(source, R.id.street_number_edit_text, "field 'streetNumberEditText' and method 'streetNumberChanged'");
    target.streetNumberEditText = Utils.castView(view8, R.id.street_number_edit_text, "field 'streetNumberEditText'", TextInputEditText.class);
    this.streetNumberView = view8;
    this.streetNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.streetNumberChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view8).addTextChangedListener(this.streetNumberWatcher);
    target.floorInputLayout = Utils.findRequiredViewAsType(source, R.id.floor_input_layout, "field 'floorInputLayout'", TextInputLayout.class);
    View view9;
    view9 = Utils.findRequiredView(source, R.id.floor_edit_text, "field 'floorEditText' and method 'floorChanged'");
    target.floorEditText = Utils.castView(view9, R.id.floor_edit_text, "field 'floorEditText'", TextInputEditText.class);
    this.floorView = view9;
    this.floorWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.floorChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view9).addTextChangedListener(this.floorWatcher);
    target.doorInputLayout = Utils.findRequiredViewAsType(source, R.id.door_input_layout, "field 'doorInputLayout'", TextInputLayout.class);
    View view10;
    view10 = Utils.findRequiredView(source, R.id.door_edit_text, "field 'doorEditText' and method 'doorChanged'");
    target.doorEditText = Utils.castView(view10, R.id.door_edit_text, "field 'doorEditText'", TextInputEditText.class);
    this.doorView = view10;
    this.doorWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.doorChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view10).addTextChangedListener(this.doorWatcher);
    // The registration button gets no listener, so unbind only needs to null its field.
    target.registrationButton = Utils.findRequiredViewAsType(source, R.id.registration_button, "field 'registrationButton'", MaterialButton.class);
  }

  /**
   * Must run at most once per binding; the steps run in this order: target check, field clearing,
   * then watcher removal.
   */
  @Override
  public void unbind() {
    BillingInformationView target = this.target;
    // Guards against repeat calls: the first call leaves this.target null, so any later call fails
    // here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated unbind is still refused even if a
    // later step throws.
    this.target = null;

    // After this block the target's view fields are null, so a handler that still ran would fail
    // on its null input layout; the watcher removals below prevent that.
    target.toolbarTitleTextView = null;
    target.vatnumberInputLayout = null;
    target.vatnumberEditText = null;
    target.groupNumberInputLayout = null;
    target.groupNumberEditText = null;
    target.customerNameInputLayout = null;
    target.customerNameEditText = null;
    target.phoneNumberInputLayout = null;
    target.phoneNumberEditText = null;
    target.countryInputLayout = null;
    target.countryNameEditText = null;
    target.zipcodeInputLayout = null;
    target.zipcodeEditText = null;
    target.cityInputLayout = null;
    target.cityEditText = null;
    target.streetInputLayout = null;
    target.streetEditText = null;
    target.streetNumberInputLayout = null;
    target.streetNumberEditText = null;
    target.floorInputLayout = null;
    target.floorEditText = null;
    target.doorInputLayout = null;
    target.doorEditText = null;
    target.registrationButton = null;

    ((TextView) this.vatnumberView).removeTextChangedListener(this.vatnumberWatcher);
    // Dropped only after the removeTextChangedListener call above, since that call needs both the
    // view and this exact watcher instance.
    this.vatnumberWatcher = null;
    this.vatnumberView = null;
    ((TextView) this.groupNumberView).removeTextChangedListener(this.groupNumberWatcher);
    this.groupNumberWatcher = null;
    this.groupNumberView = null;
    ((TextView) this.customerNameView).removeTextChangedListener(this.customerNameWatcher);
    this.customerNameWatcher = null;
    this.customerNameView = null;
    ((TextView) this.phoneNumberView).removeTextChangedListener(this.phoneNumberWatcher);
    this.phoneNumberWatcher = null;
    this.phoneNumberView = null;
    ((TextView) this.countryNameView).removeTextChangedListener(this.countryNameWatcher);
    this.countryNameWatcher = null;
    this.countryNameView = null;
    ((TextView) this.zipcodeView).removeTextChangedListener(this.zipcodeWatcher);
    this.zipcodeWatcher = null;
    this.zipcodeView = null;
    ((TextView) this.cityView).removeTextChangedListener(this.cityWatcher);
    this.cityWatcher = null;
    this.cityView = null;
    ((TextView) this.streetView).removeTextChangedListener(this.streetWatcher);
    this.streetWatcher = null;
    this.streetView = null;
    ((TextView) this.streetNumberView).removeTextChangedListener(this.streetNumberWatcher);
    this.streetNumberWatcher = null;
    this.streetNumberView = null;
    ((TextView) this.floorView).removeTextChangedListener(this.floorWatcher);
    this.floorWatcher = null;
    this.floorView = null;
    ((TextView) this.doorView).removeTextChangedListener(this.doorWatcher);
    this.doorWatcher = null;
    // Once the last pair is cleared, this object holds no views or watchers and has no way to be
    // bound again; a new layout needs a new binding.
    this.doorView = null;
  }
}
