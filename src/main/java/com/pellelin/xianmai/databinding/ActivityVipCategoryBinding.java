/*
 * Binds activity_vip_category: four required views, including an XRecyclerView, under a
 * LinearLayout root. inflate loads the layout and hands its root to bind, which resolves each id
 * in order and throws naming the first one missing. A returned binding has every field non-null
 * and fixed for its lifetime.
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
import com.github.customview.MyTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVipCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAddCart;

  @NonNull
  public final ImageView ivCouponShare;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final MyTextView tvGoodsDetailCartNum;

  /**
   * Private; only bind creates instances, after all four views have been found.
   */
  private ActivityVipCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAddCart, @NonNull ImageView ivCouponShare,
      @NonNull XRecyclerView recyclerView, @NonNull MyTextView tvGoodsDetailCartNum) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.ivCouponShare = ivCouponShare;
    this.recyclerView = recyclerView;
    this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
  }

  /**
   * Covariant override, so callers get the LinearLayout root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the optional parent only informs
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_category, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is iv_add_cart, iv_coupon_share, recycler_view, then
    // tv_goods_detail_cart_num; the first null lookup ends the block.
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

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_cart_num;
      MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailCartNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivityVipCategoryBinding((LinearLayout) rootView, ivAddCart, ivCouponShare,
          recyclerView, tvGoodsDetailCartNum);
    }
    // If recycler_view is missing but both earlier ids exist, id still holds R.id.recycler_view
    // and the message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
