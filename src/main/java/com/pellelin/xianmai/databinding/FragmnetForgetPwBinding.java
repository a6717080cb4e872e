/*
 * Binds the views of the fragmnet_forget_pw layout, which hold three text inputs and three text
 * views, to final fields, so a caller reads the code, password and repeated password and wires the
 * buttons directly. inflate builds the tree and passes it to bind. bind checks each id in turn and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class FragmnetForgetPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  private FragmnetForgetPwBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgainPassword, @NonNull EditText etMessageCode,
      @NonNull EditText etPassword, @NonNull TextView tvGetCode, @NonNull TextView tvPhone,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAgainPassword = etAgainPassword;
    this.etMessageCode = etMessageCode;
    this.etPassword = etPassword;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetForgetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetForgetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so the returned view is this layout's root; parent is used only
    // for layout params and, if requested, the addView below.
    View root = inflater.inflate(R.layout.fragmnet_forget_pw, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetForgetPwBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run et_again_password, et_message_code, et_password, tv_get_code, tv_phone, tv_save;
    // a break at any step keeps that step's id for the message, so with et_password and tv_save
    // both absent only et_password is named.
    missingId: {
      id = R.id.et_again_password;
      EditText etAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_message_code;
      EditText etMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of another
      // class gets a ClassCastException, not the missing-view message.
      return new FragmnetForgetPwBinding((LinearLayout) rootView, etAgainPassword, etMessageCode,
          etPassword, tvGetCode, tvPhone, tvSave);
    }
    // Turns the int id into its full resource name, so the message shows which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
