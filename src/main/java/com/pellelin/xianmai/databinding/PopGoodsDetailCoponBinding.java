/*
 * Binds the pop_goods_detail_copon layout: its LinearLayout root, a cancel ImageView and the
 * coupon RecyclerView. Both inflate overloads end in bind, which searches for iv_cancel, then
 * rv_coupon, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException with the resource name of the first view that is missing. The root also
 * serves as bottomSheetView, so that field and getRoot return the same object.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class PopGoodsDetailCoponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the cast root rather than from a lookup, so no
   * missing-view check applies to it.
   */
  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvCoupon;

  private PopGoodsDetailCoponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.ivCancel = ivCancel;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsDetailCoponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsDetailCoponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; the root is added to it in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_goods_detail_copon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsDetailCoponBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      LinearLayout bottomSheetView = (LinearLayout) rootView;

      id = R.id.iv_cancel;
      // Lookups run in field order, so when both views are absent the message names iv_cancel.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      return new PopGoodsDetailCoponBinding((LinearLayout) rootView, bottomSheetView, ivCancel,
          rvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
