/*
 * Wraps the item_tuan_goods layout, exposing fifteen child views (an image frame, images, two
 * LinearLayouts, text fields, a plain View and two MyTextViews) as final fields next to the
 * LinearLayout root. Either inflate overload creates the layout and then delegates to bind. bind
 * looks up each child by ID in a fixed order and builds the instance only when all of them are
 * present. Callers read the public fields to set images, names, prices and tags for one goods row.
 * The first absent ID ends binding with a NullPointerException naming it.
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
import com.github.customview.MyTextView;

public final class ItemTuanGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose top-level view is
   * another type fails with a ClassCastException.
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
  public final MyTextView tvShareMoney;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Typed only as View, so callers can use the base View API on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MyTextView vipPriceTag;

  /**
   * Private, and reached only from bind once all fifteen lookups have succeeded, so every public
   * field holds a non-null view.
   */
  private ItemTuanGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGoodsImage, @NonNull ImageView ivAddCart, @NonNull ImageView ivGoods,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llVipPrice, @NonNull TextView tvAddress,
      @NonNull TextView tvGoodsTag, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvSales, @NonNull MyTextView tvShareMoney,
      @NonNull TextView tvVipPrice, @NonNull View view, @NonNull MyTextView vipPriceTag) {
    this.rootView = rootView;
    this.flGoodsImage = flGoodsImage;
    this.ivAddCart = ivAddCart;
    this.ivGoods = ivGoods;
    this.ll1 = ll1;
    this.llVipPrice = llVipPrice;
    this.tvAddress = tvAddress;
    this.tvGoodsTag = tvGoodsTag;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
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
  public static ItemTuanGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuanGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so inflate returns the item's own root. The parent,
    // when given, still supplies layout params for it. attachToParent true with a null parent
    // makes the addView call below throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_tuan_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuanGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path.
    // Because id is updated before each search, it then names the first missing view. For example,
    // if fl_goods_image and iv_add_cart are found but iv_goods is absent, the message names
    // iv_goods.
    missingId: {
      id = R.id.fl_goods_image;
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

      // The ID is view, and the child is looked up as a plain View, so any widget type with that
      // ID matches.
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

      // Reached only when all fifteen lookups returned non-null. The cast is the remaining check
      // on the root type.
      return new ItemTuanGoodsBinding((LinearLayout) rootView, flGoodsImage, ivAddCart, ivGoods,
          ll1, llVipPrice, tvAddress, tvGoodsTag, tvName, tvOldPrice, tvPrice, tvSales,
          tvShareMoney, tvVipPrice, view, vipPriceTag);
    }
    // Converts the int ID to its full resource name, so the exception text identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
