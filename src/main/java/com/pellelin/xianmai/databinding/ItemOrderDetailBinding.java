/*
 * Binds the item_order_detail layout: one image view and four text views under a LinearLayout
 * root. inflate reads the layout and calls bind, which resolves the ids in field order and throws
 * on the first one absent. A returned binding therefore has all five views set and a root that
 * getRoot hands back unchanged.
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

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView in the layout. If the view under iv_order_goods has another type, the
   * generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView ivOrderGoods;

  @NonNull
  public final TextView tvOrderGoodsGuige;

  @NonNull
  public final TextView tvOrderGoodsName;

  @NonNull
  public final TextView tvOrderGoodsNum;

  @NonNull
  public final TextView tvOrderGoodsPrice;

  /**
   * Private; bind is the single caller and supplies only views it has checked for null.
   */
  private ItemOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderGoods,
      @NonNull TextView tvOrderGoodsGuige, @NonNull TextView tvOrderGoodsName,
      @NonNull TextView tvOrderGoodsNum, @NonNull TextView tvOrderGoodsPrice) {
    this.rootView = rootView;
    this.ivOrderGoods = ivOrderGoods;
    this.tvOrderGoodsGuige = tvOrderGoodsGuige;
    this.tvOrderGoodsName = tvOrderGoodsName;
    this.tvOrderGoodsNum = tvOrderGoodsNum;
    this.tvOrderGoodsPrice = tvOrderGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A break from any step skips the constructor call, leaving id set to the resource that was
    // not found.
    missingId: {
      id = R.id.iv_order_goods;
      ImageView ivOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGoods == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_guige;
      TextView tvOrderGoodsGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsGuige == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_name;
      TextView tvOrderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_num;
      TextView tvOrderGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_price;
      TextView tvOrderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsPrice == null) {
        break missingId;
      }

      // Needs item_order_detail's root to be a LinearLayout; otherwise the cast throws after all
      // five lookups have passed.
      return new ItemOrderDetailBinding((LinearLayout) rootView, ivOrderGoods, tvOrderGoodsGuige,
          tvOrderGoodsName, tvOrderGoodsNum, tvOrderGoodsPrice);
    }
    // If tv_order_goods_num is missing, the first three lookups pass and id holds
    // R.id.tv_order_goods_num. The message names that entry, and tv_order_goods_price is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
