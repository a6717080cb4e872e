/*
 * Binds the item_banner_goods layout, a LinearLayout carrying two ImageViews and two MyTextViews,
 * to a holder with one field per view. The inflate overloads produce the view tree and hand its
 * root to bind, the only place the holder is built. bind looks up the four ids in order and throws
 * on the first one missing.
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

public final class ItemBannerGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage1;

  @NonNull
  public final ImageView goodsImage2;

  @NonNull
  public final MyTextView price1;

  @NonNull
  public final MyTextView price2;

  private ItemBannerGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImage1,
      @NonNull ImageView goodsImage2, @NonNull MyTextView price1, @NonNull MyTextView price2) {
    this.rootView = rootView;
    this.goodsImage1 = goodsImage1;
    this.goodsImage2 = goodsImage2;
    this.price1 = price1;
    this.price2 = price2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_goods, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The ids are resolved images first, then prices. A layout lacking both goods_image_2 and
      // price_1 is therefore reported as missing goods_image_2.
      id = R.id.goods_image_1;
      ImageView goodsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage1 == null) {
        break missingId;
      }

      id = R.id.goods_image_2;
      ImageView goodsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage2 == null) {
        break missingId;
      }

      id = R.id.price_1;
      MyTextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price_2;
      MyTextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      return new ItemBannerGoodsBinding((LinearLayout) rootView, goodsImage1, goodsImage2, price1,
          price2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It would
    // itself throw Resources.NotFoundException if these resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
