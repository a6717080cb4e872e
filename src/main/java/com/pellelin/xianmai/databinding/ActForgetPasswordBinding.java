/*
 * Binds R.layout.act_forget_password, a LinearLayout root with four EditText fields and two
 * TextViews, to final fields. inflate builds the tree, optionally adds it to a parent, and hands
 * the root to bind. bind finds the six children in a fixed order and either constructs the binding
 * or throws for the first one not found.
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

/**
 * 忘记密码
 */
public final class ActForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSure;

  private ActForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgainPassword, @NonNull EditText etMessageCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull TextView tvGetCode,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etAgainPassword = etAgainPassword;
    this.etMessageCode = etMessageCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to take layout params from; the caller adds getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the inflated root, which bind
    // requires, while still applying parent's layout params.
    View root = inflater.inflate(R.layout.act_forget_password, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is et_again_password, et_message_code, et_password, et_phone, tv_get_code,
    // tv_sure; a null from any of them breaks out with id left at that lookup's id.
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All six views are non-null here, and the cast needs the root to be a LinearLayout.
      return new ActForgetPasswordBinding((LinearLayout) rootView, etAgainPassword, etMessageCode,
          etPassword, etPhone, tvGetCode, tvSure);
    }
    // Resolves the failing id to its resource name, for example com.pellelin.xianmai:id/et_phone if
    // the phone field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a root lacking any of the six views get this NullPointerException rather
    // than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
