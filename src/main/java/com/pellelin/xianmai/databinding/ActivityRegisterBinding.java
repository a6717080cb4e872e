/*
 * Binds the activity_register layout, a LinearLayout root with five EditTexts, a CheckBox and four
 * TextViews, exposed as final fields. inflate builds the view tree from the layout and passes its
 * root to bind; bind can also be called on a root inflated elsewhere. bind resolves the ten
 * children in a fixed order and builds the binding only when all are present. Otherwise it throws
 * a NullPointerException with the resource name of the first absent ID, so no partly filled
 * binding is returned.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReg;

  /**
   * Typed CheckBox, so bind's lookup casts the cb_register view to CheckBox and fails with
   * ClassCastException if it is another class.
   */
  @NonNull
  public final CheckBox cbRegister;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLinkXieyi;

  @NonNull
  public final TextView tvLinkYszc;

  /**
   * Five EditText parameters sit side by side, so reordering them here or in the call in bind
   * would compile yet wire the fields to the wrong inputs.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReg,
      @NonNull CheckBox cbRegister, @NonNull EditText etAgainPassword, @NonNull EditText etCode,
      @NonNull EditText etInvitationCode, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull TextView tvGetCode, @NonNull TextView tvLinkXieyi, @NonNull TextView tvLinkYszc) {
    this.rootView = rootView;
    this.btnReg = btnReg;
    this.cbRegister = cbRegister;
    this.etAgainPassword = etAgainPassword;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
    this.tvLinkXieyi = tvLinkXieyi;
    this.tvLinkYszc = tvLinkYszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with true it would return
    // the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID name.
    int id;
    // Each step sets id before its lookup, so the error path after the block knows which ID
    // failed.
    missingId: {
      id = R.id.btn_reg;
      TextView btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.cb_register;
      CheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbRegister == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      EditText etAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      EditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // et_phone is looked up after et_code, so if both are missing the error names et_code.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_link_xieyi;
      TextView tvLinkXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkXieyi == null) {
        break missingId;
      }

      id = R.id.tv_link_yszc;
      TextView tvLinkYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkYszc == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups pass. The cast requires rootView to be a
      // LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnReg, cbRegister,
          etAgainPassword, etCode, etInvitationCode, etPassword, etPhone, tvGetCode, tvLinkXieyi,
          tvLinkYszc);
    }
    // getResourceName gives a name of the form package:id/entry, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
