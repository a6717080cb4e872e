/*
 * Binds the six children of the activity_share layout to typed final fields: a copy button, two
 * image views, a LinearLayout, and two text views. The inflate overloads create the tree, and bind
 * finds each child by ID in a fixed order. The first child that cannot be found stops the search,
 * and its resource name is thrown in a NullPointerException.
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

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so any click handling is attached to a TextView, not to a Button
   * subclass.
   */
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvShareInfo;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull ImageView ivFriend, @NonNull ImageView ivWeixin, @NonNull LinearLayout llCode,
      @NonNull TextView tvShareCode, @NonNull TextView tvShareInfo) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivFriend = ivFriend;
    this.ivWeixin = ivWeixin;
    this.llCode = llCode;
    this.tvShareCode = tvShareCode;
    this.tvShareInfo = tvShareInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which always gets false; attaching happens
    // only through the explicit addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID that was being searched.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, R.id.btn_copy);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      ImageView ivFriend = ViewBindings.findChildViewById(rootView, R.id.iv_friend);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, R.id.iv_weixin);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, R.id.ll_code);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, R.id.tv_share_code);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tv_share_info;
      TextView tvShareInfo = ViewBindings.findChildViewById(rootView, R.id.tv_share_info);
      if (tvShareInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, btnCopy, ivFriend, ivWeixin, llCode,
          tvShareCode, tvShareInfo);
    }
    // getResourceName converts the int ID left by the failed step into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
