/*
 * Wraps the act_goods_coupon layout, whose root must be a LinearLayout, and holds direct
 * references to its recycler list and its cancel text view. Both inflate overloads end in bind,
 * and bind can also be called on a root that was already inflated; bind looks each required child
 * up once, so the fields never change afterwards.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActGoodsCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvGoodsCoupon;

  @NonNull
  public final TextView tvGoodsCouponCancel;

  private ActGoodsCouponBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvGoodsCoupon, @NonNull TextView tvGoodsCouponCancel) {
    this.rootView = rootView;
    this.rvGoodsCoupon = rvGoodsCoupon;
    this.tvGoodsCouponCancel = tvGoodsCouponCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while the parent still supplies layout parameters; adding the view by hand below keeps the
    // returned binding wrapping the new root either way.
    View root = inflater.inflate(R.layout.act_goods_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the last ID looked up, so a failed lookup leaves the missing view's ID
      // here for the error message.
      id = R.id.rv_goods_coupon;
      XRecyclerView rvGoodsCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tv_goods_coupon_cancel;
      TextView tvGoodsCouponCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCouponCancel == null) {
        break missingId;
      }

      return new ActGoodsCouponBinding((LinearLayout) rootView, rvGoodsCoupon,
          tvGoodsCouponCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
