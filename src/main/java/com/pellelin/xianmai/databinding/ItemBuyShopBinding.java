/*
 * Binds the item_buy_shop layout, a LinearLayout with five TextViews named city, info, money,
 * title and top, to a holder of final references. Inflation by either overload ends in bind. bind
 * looks up the five ids in a fixed order and either returns the holder or throws a
 * NullPointerException naming the first absent id.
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

/**
 * Instances exist only through bind because the constructor is private, so a holder never carries
 * a null view.
 */
public final class ItemBuyShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyShopCity;

  @NonNull
  public final TextView tvBuyShopInfo;

  @NonNull
  public final TextView tvBuyShopMoney;

  @NonNull
  public final TextView tvBuyShopTitle;

  @NonNull
  public final TextView tvBuyShopTop;

  private ItemBuyShopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyShopCity,
      @NonNull TextView tvBuyShopInfo, @NonNull TextView tvBuyShopMoney,
      @NonNull TextView tvBuyShopTitle, @NonNull TextView tvBuyShopTop) {
    this.rootView = rootView;
    this.tvBuyShopCity = tvBuyShopCity;
    this.tvBuyShopInfo = tvBuyShopInfo;
    this.tvBuyShopMoney = tvBuyShopMoney;
    this.tvBuyShopTitle = tvBuyShopTitle;
    this.tvBuyShopTop = tvBuyShopTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; the holder creates no views after bind.
    return rootView;
  }

  @NonNull
  public static ItemBuyShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater generates LayoutParams of the parent's type for the
    // root even though it does not attach it.
    View root = inflater.inflate(R.layout.item_buy_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // All five views are plain TextViews. A type mismatch on any id shows up as
      // ClassCastException at its assignment, not as the missing-view NullPointerException.
      id = R.id.tv_buy_shop_city;
      TextView tvBuyShopCity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopCity == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_info;
      TextView tvBuyShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopInfo == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_money;
      TextView tvBuyShopMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopMoney == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_title;
      TextView tvBuyShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_top;
      TextView tvBuyShopTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopTop == null) {
        break missingId;
      }

      return new ItemBuyShopBinding((LinearLayout) rootView, tvBuyShopCity, tvBuyShopInfo,
          tvBuyShopMoney, tvBuyShopTitle, tvBuyShopTop);
    }
    // For example, if only tv_buy_shop_money is absent, the city and info lookups pass, id stops
    // at that entry, and the message ends with id/tv_buy_shop_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
