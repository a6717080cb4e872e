/*
 * Binds the pop_update_name layout, whose RelativeLayout root holds a MyEditText, a MyLinearLayout
 * and three TextViews. inflate delegates to bind, which resolves the five views one by one in a
 * fixed order. It stops at the first view that is absent and turns that id into a resource name
 * for a NullPointerException. Only a complete set reaches the private constructor, so every public
 * field is set once and is non-null for the life of the binding.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyEditText;
import com.github.customview.MyLinearLayout;

public final class PopUpdateNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etPopUpdateName;

  @NonNull
  public final MyLinearLayout ll1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUpdateYes;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PopUpdateNameBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditText etPopUpdateName, @NonNull MyLinearLayout ll1, @NonNull TextView tv1,
      @NonNull TextView tvUpdateCancel, @NonNull TextView tvUpdateYes) {
    this.rootView = rootView;
    this.etPopUpdateName = etPopUpdateName;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUpdateYes = tvUpdateYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateNameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.et_pop_update_name;
      // findChildViewById is generic, so its result is cast to MyEditText on assignment; a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      MyEditText etPopUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (etPopUpdateName == null) {
        break missingId;
      }

      id = R.id.ll_1;
      MyLinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_update_cancel;
      TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_update_yes;
      TextView tvUpdateYes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateYes == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the declared return type of getRoot.
      return new PopUpdateNameBinding((RelativeLayout) rootView, etPopUpdateName, ll1, tv1,
          tvUpdateCancel, tvUpdateYes);
    }
    // Example: with et_pop_update_name and ll_1 present but tv_1 absent, id still holds R.id.tv_1
    // here, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
