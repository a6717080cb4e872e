/*
 * Holds typed references to the three views of the activity_free_goods layout: a cart image, an
 * XRecyclerView list and a cart count label. inflate inflates the layout and passes its root to
 * bind, which looks each view up by id in order and either builds the object or throws naming the
 * first missing id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFreeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAddCart;

  @NonNull
  public final XRecyclerView rvFree;

  @NonNull
  public final MyTextView tvGoodsDetailCartNum;

  private ActivityFreeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAddCart, @NonNull XRecyclerView rvFree,
      @NonNull MyTextView tvGoodsDetailCartNum) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.rvFree = rvFree;
    this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_free_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order iv_add_cart, rv_free, tv_goods_detail_cart_num, so if both of the
      // last two were absent, id would hold R.id.rv_free at the break and the message would name
      // rv_free.
      id = R.id.iv_add_cart;
      CircleImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.rv_free;
      XRecyclerView rvFree = ViewBindings.findChildViewById(rootView, id);
      if (rvFree == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_cart_num;
      MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailCartNum == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root is a LinearLayout; any other root type
      // makes this line fail.
      return new ActivityFreeGoodsBinding((LinearLayout) rootView, ivAddCart, rvFree,
          tvGoodsDetailCartNum);
    }
    // Resolves the failed id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
