/*
 * Inflates activity_bind_phone and binds its four identified children, two of them custom view
 * types, into final fields reachable from one object. Both inflate overloads end in bind, which
 * looks the views up in field order and throws, naming the first id that finds nothing. The root
 * must be a LinearLayout, because bind casts it.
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
import com.github.customview.MyEditText;
import com.github.customview.MyTextView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final MyEditText etPhone;

  @NonNull
  public final TextView tvGetCode;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull MyTextView btnBind,
      @NonNull EditText etCode, @NonNull MyEditText etPhone, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params but returns the
    // layout root itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Parent is dereferenced here, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      id = R.id.btn_bind;
      // A view with this id that is not a MyTextView fails the implicit cast with
      // ClassCastException, not with the missing-view exception.
      MyTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MyEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnBind, etCode, etPhone,
          tvGetCode);
    }
    // Only a break reaches here, with id still holding the failed lookup. For example, it reports
    // et_code when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
