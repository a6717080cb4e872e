/*
 * Holds typed references to the sixteen child views of a shopping-cart row: a check box, an image,
 * text fields, layouts and custom text views. The two inflate overloads create the row's views and
 * pass the root to bind. Bind resolves each child in a fixed order and builds the binding only if
 * every child is present. Otherwise it throws NullPointerException naming the first id it could
 * not find. Callers read the public final fields, which never change after construction.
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
import com.github.customview.MyCheckBox;
import com.github.customview.MyTextView;

/**
 * Exposes the cart row's views directly; holders typically keep one instance per row so the
 * lookups in bind happen once, not on every update.
 */
public final class ItemShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCheckBox cbShopingcart;

  @NonNull
  public final LinearLayout itemLlVipPrice;

  @NonNull
  public final TextView itemTvVipPrice;

  @NonNull
  public final ImageView ivShopingcart;

  /**
   * Declared as TextView even though the name starts with iv, so code that uses it must treat it
   * as text, not as an image.
   */
  @NonNull
  public final TextView ivShopingcartJia;

  /**
   * Also a TextView despite the iv prefix; the same care applies as for ivShopingcartJia.
   */
  @NonNull
  public final TextView ivShopingcartJian;

  @NonNull
  public final LinearLayout llGoodsCart;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llShoppingCart;

  @NonNull
  public final MyTextView tvDelete;

  @NonNull
  public final MyTextView tvOverTime;

  @NonNull
  public final TextView tvShopingcartGuige;

  @NonNull
  public final TextView tvShopingcartName;

  @NonNull
  public final TextView tvShopingcartNum;

  @NonNull
  public final TextView tvShopingcartPrice;

  @NonNull
  public final MyTextView tvVipPriceTag;

  /**
   * Private, so the only way to obtain an instance is through bind, after all sixteen views have
   * been found.
   */
  private ItemShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull MyCheckBox cbShopingcart, @NonNull LinearLayout itemLlVipPrice,
      @NonNull TextView itemTvVipPrice, @NonNull ImageView ivShopingcart,
      @NonNull TextView ivShopingcartJia, @NonNull TextView ivShopingcartJian,
      @NonNull LinearLayout llGoodsCart, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llShoppingCart, @NonNull MyTextView tvDelete,
      @NonNull MyTextView tvOverTime, @NonNull TextView tvShopingcartGuige,
      @NonNull TextView tvShopingcartName, @NonNull TextView tvShopingcartNum,
      @NonNull TextView tvShopingcartPrice, @NonNull MyTextView tvVipPriceTag) {
    this.rootView = rootView;
    this.cbShopingcart = cbShopingcart;
    this.itemLlVipPrice = itemLlVipPrice;
    this.itemTvVipPrice = itemTvVipPrice;
    this.ivShopingcart = ivShopingcart;
    this.ivShopingcartJia = ivShopingcartJia;
    this.ivShopingcartJian = ivShopingcartJian;
    this.llGoodsCart = llGoodsCart;
    this.llNum = llNum;
    this.llShoppingCart = llShoppingCart;
    this.tvDelete = tvDelete;
    this.tvOverTime = tvOverTime;
    this.tvShopingcartGuige = tvShopingcartGuige;
    this.tvShopingcartName = tvShopingcartName;
    this.tvShopingcartNum = tvShopingcartNum;
    this.tvShopingcartPrice = tvShopingcartPrice;
    this.tvVipPriceTag = tvVipPriceTag;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes are ignored, because there is no
   * container to generate layout params from.
   */
  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by hand below, so the returned binding wraps the
    // inflated root rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so that, once control leaves this block early, it still
    // holds the id that failed. For example, if every view before tv_delete exists but tv_delete
    // does not, id ends as R.id.tv_delete.
    missingId: {
      id = R.id.cb_shopingcart;
      MyCheckBox cbShopingcart = ViewBindings.findChildViewById(rootView, id);
      if (cbShopingcart == null) {
        break missingId;
      }

      id = R.id.item_ll_vip_price;
      LinearLayout itemLlVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemLlVipPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_vip_price;
      TextView itemTvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTvVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_shopingcart;
      ImageView ivShopingcart = ViewBindings.findChildViewById(rootView, id);
      if (ivShopingcart == null) {
        break missingId;
      }

      id = R.id.iv_shopingcart_jia;
      TextView ivShopingcartJia = ViewBindings.findChildViewById(rootView, id);
      if (ivShopingcartJia == null) {
        break missingId;
      }

      id = R.id.iv_shopingcart_jian;
      TextView ivShopingcartJian = ViewBindings.findChildViewById(rootView, id);
      if (ivShopingcartJian == null) {
        break missingId;
      }

      id = R.id.ll_goods_cart;
      LinearLayout llGoodsCart = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCart == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MyTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      MyTextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_shopingcart_guige;
      TextView tvShopingcartGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvShopingcartGuige == null) {
        break missingId;
      }

      id = R.id.tv_shopingcart_name;
      TextView tvShopingcartName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopingcartName == null) {
        break missingId;
      }

      id = R.id.tv_shopingcart_num;
      TextView tvShopingcartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopingcartNum == null) {
        break missingId;
      }

      id = R.id.tv_shopingcart_price;
      TextView tvShopingcartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopingcartPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_tag;
      MyTextView tvVipPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTag == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. A root that is not a LinearLayout
      // causes a ClassCastException here.
      return new ItemShoppingCartBinding((LinearLayout) rootView, cbShopingcart, itemLlVipPrice,
          itemTvVipPrice, ivShopingcart, ivShopingcartJia, ivShopingcartJian, llGoodsCart, llNum,
          llShoppingCart, tvDelete, tvOverTime, tvShopingcartGuige, tvShopingcartName,
          tvShopingcartNum, tvShopingcartPrice, tvVipPriceTag);
    }
    // In the tv_delete example the message reads "Missing required view with ID:
    // com.pellelin.xianmai:id/tv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
