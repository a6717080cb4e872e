/*
 * Binds the activity_add_address layout. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up twelve child views by ID in a fixed order, mixing EditText,
 * TextView, CheckBox and LinearLayout types, then passes them to the private constructor. Any
 * missing ID stops bind with a NullPointerException that names it, so every field of a returned
 * binding is non-null. The root must be a LinearLayout, since bind casts it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so it accepts input, unlike the tvAddress TextView further down.
   */
  @NonNull
  public final EditText addressText;

  @NonNull
  public final TextView affix;

  @NonNull
  public final TextView btnAddAddressSave;

  /**
   * The only CheckBox in this binding; its checked state lives on the widget, not in this class.
   */
  @NonNull
  public final CheckBox cbSetDefault;

  @NonNull
  public final TextView clear;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRecipient;

  @NonNull
  public final EditText etStore;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView recognize;

  /**
   * A TextView, not editable, in contrast to the et-prefixed fields, which are EditTexts.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * Private; each argument has already passed bind's null check, so none can be null here.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText addressText,
      @NonNull TextView affix, @NonNull TextView btnAddAddressSave, @NonNull CheckBox cbSetDefault,
      @NonNull TextView clear, @NonNull EditText etAddressDetail, @NonNull EditText etPhone,
      @NonNull EditText etRecipient, @NonNull EditText etStore, @NonNull LinearLayout llLocation,
      @NonNull TextView recognize, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.affix = affix;
    this.btnAddAddressSave = btnAddAddressSave;
    this.cbSetDefault = cbSetDefault;
    this.clear = clear;
    this.etAddressDetail = etAddressDetail;
    this.etPhone = etPhone;
    this.etRecipient = etRecipient;
    this.etStore = etStore;
    this.llLocation = llLocation;
    this.recognize = recognize;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout parameters for the root here; the actual
    // attach is done separately below.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it is the one reported as missing.
    int id;
    missingId: {
      // Checked first: if address_text and et_phone were both absent, only address_text would
      // appear in the exception.
      id = R.id.address_text;
      EditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.affix;
      TextView affix = ViewBindings.findChildViewById(rootView, id);
      if (affix == null) {
        break missingId;
      }

      id = R.id.btn_add_address_save;
      TextView btnAddAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddressSave == null) {
        break missingId;
      }

      id = R.id.cb_set_default;
      // If a view with this ID exists but is not a CheckBox, the assignment throws
      // ClassCastException instead of the missing-view error.
      CheckBox cbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetDefault == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_recipient;
      EditText etRecipient = ViewBindings.findChildViewById(rootView, id);
      if (etRecipient == null) {
        break missingId;
      }

      id = R.id.et_store;
      EditText etStore = ViewBindings.findChildViewById(rootView, id);
      if (etStore == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.recognize;
      TextView recognize = ViewBindings.findChildViewById(rootView, id);
      if (recognize == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast fails for a non-LinearLayout
      // root.
      return new ActivityAddAddressBinding((LinearLayout) rootView, addressText, affix,
          btnAddAddressSave, cbSetDefault, clear, etAddressDetail, etPhone, etRecipient, etStore,
          llLocation, recognize, tvAddress);
    }
    // The message carries the full resource name, for example com.pellelin.xianmai:id/et_phone,
    // pointing straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never see a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
