/*
 * Holds typed references to the views of the item_home_goods layout, so callers can reach them
 * without repeated lookups. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a view they already
 * inflated. bind looks up seventeen child ids in a fixed order. It constructs the object only if
 * every lookup succeeds, and otherwise throws with the name of the first id not found. All fields
 * are final and are set once in the private constructor, so an instance never changes which views
 * it points to.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemHomeGoodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; every public field below refers to
   * a view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGoodsImage;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final MyLinearLayout llShare;

  @NonNull
  public final LinearLayout llVipPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final MyTextView tvShare;

  @NonNull
  public final MyTextView tvShareMoney;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final View view;

  @NonNull
  public final MyTextView vipPriceTag;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only non-null views
   * because any null lookup makes bind throw first.
   */
  private ItemHomeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGoodsImage, @NonNull ImageView ivAddCart, @NonNull ImageView ivGoods,
      @NonNull LinearLayout ll1, @NonNull MyLinearLayout llShare,
      @NonNull LinearLayout llVipPrice, @NonNull TextView tvAddress, @NonNull TextView tvGoodsTag,
      @NonNull TextView tvName, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSales, @NonNull MyTextView tvShare, @NonNull MyTextView tvShareMoney,
      @NonNull TextView tvVipPrice, @NonNull View view, @NonNull MyTextView vipPriceTag) {
    this.rootView = rootView;
    this.flGoodsImage = flGoodsImage;
    this.ivAddCart = ivAddCart;
    this.ivGoods = ivGoods;
    this.ll1 = ll1;
    this.llShare = llShare;
    this.llVipPrice = llVipPrice;
    this.tvAddress = tvAddress;
    this.tvGoodsTag = tvGoodsTag;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvShare = tvShare;
    this.tvShareMoney = tvShareMoney;
    this.tvVipPrice = tvVipPrice;
    this.view = view;
    this.vipPriceTag = vipPriceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent; parent, when
    // given, only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_home_goods, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the error
    // path; id is reassigned before each lookup, so at that point it holds the id that missed.
    missingId: {
      id = R.id.fl_goods_image;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id; a view of another class under this id fails the assignment with
      // a ClassCastException.
      FrameLayout flGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_share;
      MyLinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_vip_price;
      LinearLayout llVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      TextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MyTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_money;
      MyTextView tvShareMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMoney == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vip_price_tag;
      MyTextView vipPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceTag == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a view whose root has another type fails here
      // even when all seventeen children were found.
      return new ItemHomeGoodsBinding((LinearLayout) rootView, flGoodsImage, ivAddCart, ivGoods,
          ll1, llShare, llVipPrice, tvAddress, tvGoodsTag, tvName, tvOldPrice, tvPrice, tvSales,
          tvShare, tvShareMoney, tvVipPrice, view, vipPriceTag);
    }
    // Example: if fl_goods_image and iv_add_cart are found but iv_goods is not, id still equals
    // R.id.iv_goods, and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
