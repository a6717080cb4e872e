/*
 * Binds the dialog_coupon_year layout: a LinearLayout root and two ImageViews, close and
 * couponImg. inflate loads the layout and adds it to a parent only when asked, then bind finds
 * both images by ID and either returns the binding or throws naming the first image not found.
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

public final class DialogCouponYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView couponImg;

  private DialogCouponYearBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView couponImg) {
    this.rootView = rootView;
    this.close = close;
    this.couponImg = couponImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; when attachToParent is true, addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * close is searched first, so if both images are missing the message names close, and coupon_img
   * is never looked up.
   */
  @NonNull
  public static DialogCouponYearBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_img;
      ImageView couponImg = ViewBindings.findChildViewById(rootView, id);
      if (couponImg == null) {
        break missingId;
      }

      return new DialogCouponYearBinding((LinearLayout) rootView, close, couponImg);
    }
    // getResourceName converts the integer ID to its package:type/entry name, so the exception
    // message ends with the layout name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
