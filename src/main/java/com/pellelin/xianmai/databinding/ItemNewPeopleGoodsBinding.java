/*
 * Binds the item_new_people_goods layout to six typed child views under a LinearLayout root.
 * Callers either inflate a new view tree or bind an existing one. Both paths run the same lookups
 * in bind, which fails with an exception naming the first missing id. Because the constructor is
 * private and called only after every lookup succeeds, a binding never holds a null view.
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
import com.github.customview.MyTextView;

public final class ItemNewPeopleGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final MyTextView btnOver;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvFd;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Only bind calls this, with views found in the same order as these parameters.
   */
  private ItemNewPeopleGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull MyTextView btnOver, @NonNull ImageView ivGoodsCover, @NonNull TextView tvFd,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnOver = btnOver;
    this.ivGoodsCover = ivGoodsCover;
    this.tvFd = tvFd;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPeopleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPeopleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view below only when asked. attachToParent
    // true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_new_people_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPeopleGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_buy;
      // The generic lookup is cast to TextView when assigned. If the view at btn_buy is of some
      // other type, this throws ClassCastException instead of breaking out. btnBuy is a plain
      // TextView while btnOver below is a MyTextView, so the two are not interchangeable.
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_over;
      MyTextView btnOver = ViewBindings.findChildViewById(rootView, id);
      if (btnOver == null) {
        break missingId;
      }

      id = R.id.iv_goods_cover;
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tv_fd;
      TextView tvFd = ViewBindings.findChildViewById(rootView, id);
      if (tvFd == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemNewPeopleGoodsBinding((LinearLayout) rootView, btnBuy, btnOver, ivGoodsCover,
          tvFd, tvGoodsPrice, tvGoodsTitle);
    }
    // If btn_buy and btn_over exist but iv_goods_cover does not, id still holds
    // R.id.iv_goods_cover. getResourceName turns it into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
