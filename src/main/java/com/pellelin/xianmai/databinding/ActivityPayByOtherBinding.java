/*
 * Gives typed access to the pay-by-other layout. Its root is a NestedScrollView rather than a
 * LinearLayout, and it holds a CircleImageView, a LinearLayout and three TextViews. inflate
 * creates the layout and passes the root to bind. bind finds the five views by id in order and
 * throws, naming the first one absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPayByOtherBinding implements ViewBinding {
  /**
   * The root type is NestedScrollView, so bind's cast and getRoot's return type both depend on the
   * layout's top element being one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * CircleImageView comes from the hdodenhof library and is fetched by its concrete type, so the
   * view under iv_avatar must be that class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSendToFriend;

  /**
   * Private; only bind builds instances, after confirming all five views exist.
   */
  private ActivityPayByOtherBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llGoods,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvMoney,
      @NonNull TextView tvSendToFriend) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llGoods = llGoods;
    this.tvCouponMoney = tvCouponMoney;
    this.tvMoney = tvMoney;
    this.tvSendToFriend = tvSendToFriend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayByOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayByOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's scroll view; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_pay_by_other, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayByOtherBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: each break skips the return, so id names the first view that was not found.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_to_friend;
      TextView tvSendToFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToFriend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, and it runs only
      // after every lookup has succeeded.
      return new ActivityPayByOtherBinding((NestedScrollView) rootView, ivAvatar, llGoods,
          tvCouponMoney, tvMoney, tvSendToFriend);
    }
    // Produces the readable package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
