/*
 * Binds the dialog_new_task layout, a RelativeLayout root holding an ImageView, a MyTextView and a
 * TextView. bind fills the public rootView field with the root itself, so it and getRoot() return
 * the same object. inflate always passes through bind, which throws naming the first child id it
 * cannot find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class DialogNewTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivCancel1;

  @NonNull
  public final MyTextView ivShare1;

  /**
   * Filled without an id lookup, from the root passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMoney1;

  private DialogNewTaskBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivCancel1,
      @NonNull MyTextView ivShare1, @NonNull RelativeLayout rootView,
      @NonNull TextView tvMoney1) {
    this.rootView_ = rootView_;
    this.ivCancel1 = ivCancel1;
    this.ivShare1 = ivShare1;
    this.rootView = rootView;
    this.tvMoney1 = tvMoney1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root, which bind needs
    // for its cast and lookups.
    View root = inflater.inflate(R.layout.dialog_new_task, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_cancel_1;
      ImageView ivCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel1 == null) {
        break missingId;
      }

      id = R.id.iv_share_1;
      MyTextView ivShare1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare1 == null) {
        break missingId;
      }

      // The cast comes after iv_cancel_1 and iv_share_1 are found, so a root of the wrong type
      // fails here with ClassCastException rather than at a missing tv_money_1.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_money_1;
      TextView tvMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney1 == null) {
        break missingId;
      }

      // Both root arguments are the same view.
      return new DialogNewTaskBinding((RelativeLayout) rootView, ivCancel1, ivShare1, rootView_,
          tvMoney1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
