/*
 * Binds an item_vip_free_goods layout, whose root is a LinearLayout, to four named children: two
 * ImageViews and two TextViews. Both inflate overloads end in bind, which is also the entry point
 * when the tree was inflated elsewhere. bind resolves add_cart, goods_cover, goods_name and
 * goods_price in that order and returns only when all four exist.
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

public final class ItemVipFreeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCart;

  @NonNull
  public final ImageView goodsCover;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  private ItemVipFreeGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCart,
      @NonNull ImageView goodsCover, @NonNull TextView goodsName, @NonNull TextView goodsPrice) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.goodsCover = goodsCover;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFreeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout root are not turned into layout parameters,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFreeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_free_goods, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so with attachToParent true the caller must pass a
      // non-null parent, otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFreeGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_cart;
      ImageView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.goods_cover;
      ImageView goodsCover = ViewBindings.findChildViewById(rootView, id);
      if (goodsCover == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the fields are final, so the binding never
      // swaps views later.
      return new ItemVipFreeGoodsBinding((LinearLayout) rootView, addCart, goodsCover, goodsName,
          goodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.pellelin.xianmai:id/goods_name" when that
    // child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
