/*
 * Binds the dialog_new_task_1 layout, whose root is a RelativeLayout, to five child views plus the
 * root itself. inflate passes the inflated root to bind. bind looks up the five ids and exposes
 * the root twice: privately for getRoot and publicly as rootView. If any lookup fails, bind throws
 * with that view's resource name.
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

public final class DialogNewTask1Binding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final MyTextView ivGet;

  @NonNull
  public final MyTextView ivKnow;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private DialogNewTask1Binding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivCancel,
      @NonNull MyTextView ivGet, @NonNull MyTextView ivKnow, @NonNull RelativeLayout rootView,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivCancel = ivCancel;
    this.ivGet = ivGet;
    this.ivKnow = ivKnow;
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogNewTask1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets this layout's root and not parent.
    View root = inflater.inflate(R.layout.dialog_new_task_1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTask1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The lookup order is iv_cancel, iv_get, iv_know, tv_money, tv_title; the first null in that
    // order is the one reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_get;
      MyTextView ivGet = ViewBindings.findChildViewById(rootView, id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.iv_know;
      MyTextView ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_money and tv_title are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed both as rootView_ and as rootView.
      return new DialogNewTask1Binding((RelativeLayout) rootView, ivCancel, ivGet, ivKnow,
          rootView_, tvMoney, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
