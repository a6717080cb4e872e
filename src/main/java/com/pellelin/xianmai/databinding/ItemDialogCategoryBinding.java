/*
 * Binds the item_dialog_category layout, a LinearLayout holding a required ImageView and a
 * required TextView. bind finds both by id and throws if either is absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemDialogCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSure;

  @NonNull
  public final TextView rbCategoryName;

  /**
   * Private; bind supplies both views after checking them.
   */
  private ItemDialogCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemSure,
      @NonNull TextView rbCategoryName) {
    this.rootView = rootView;
    this.ivItemSure = ivItemSure;
    this.rbCategoryName = rbCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView, which throws NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.item_dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If iv_item_sure is missing, id still holds it when the break fires. The message then names
    // iv_item_sure even if rb_category_name is also missing.
    missingId: {
      id = R.id.iv_item_sure;
      ImageView ivItemSure = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSure == null) {
        break missingId;
      }

      id = R.id.rb_category_name;
      TextView rbCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (rbCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDialogCategoryBinding((LinearLayout) rootView, ivItemSure, rbCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
