/*
 * Binds the dialog_adv_category layout, with the same fields and lookup order as DialogAdvBinding
 * but inflating its own layout resource. bind finds iv_adv and then iv_cancel under the root and
 * constructs the binding only when both are found. Callers can therefore use ivAdv and ivCancel
 * without null checks.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class DialogAdvCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Private, so the only route in is bind, which has already confirmed that both ImageViews exist.
   */
  private DialogAdvCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdv,
      @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_adv_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogAdvCategoryBinding((LinearLayout) rootView, ivAdv, ivCancel);
    }
    // id names the first failed lookup; for example, it is R.id.iv_adv if that view is missing,
    // and iv_cancel is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
