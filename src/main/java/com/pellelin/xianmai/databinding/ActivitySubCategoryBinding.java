/*
 * Binds R.layout.activity_sub_category, whose LinearLayout root holds six required views, among
 * them a TabLayout and a ViewPager2. inflate builds the tree and calls bind, which looks the views
 * up by ID in a fixed order and builds the binding only when all six are found. Otherwise it
 * throws a NullPointerException that names the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.widget.AttachButton;
import com.github.customview.MyTextView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAddCart;

  @NonNull
  public final ImageView ivCouponShare;

  /**
   * Typed as AttachButton, so the view under iv_kefu must be that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AttachButton ivKefu;

  @NonNull
  public final TabLayout tabs;

  /**
   * MyTextView rather than TextView, so the layout must declare this class for
   * tv_goods_detail_cart_num.
   */
  @NonNull
  public final MyTextView tvGoodsDetailCartNum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this. The order of the six arguments must match that call.
   */
  private ActivitySubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAddCart, @NonNull ImageView ivCouponShare,
      @NonNull AttachButton ivKefu, @NonNull TabLayout tabs,
      @NonNull MyTextView tvGoodsDetailCartNum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.ivCouponShare = ivCouponShare;
    this.ivKefu = ivKefu;
    this.tabs = tabs;
    this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the view is attached below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID goes into id before its lookup. For example, if only view_pager is missing, the first
   * five checks pass, the break leaves id as R.id.view_pager, and the message names that resource.
   */
  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_cart;
      CircleImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_coupon_share;
      ImageView ivCouponShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponShare == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      AttachButton ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_cart_num;
      MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailCartNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all six views are found.
      return new ActivitySubCategoryBinding((LinearLayout) rootView, ivAddCart, ivCouponShare,
          ivKefu, tabs, tvGoodsDetailCartNum, viewPager);
    }
    // Turns the int ID into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
