/*
 * Binds the item_dist_goods layout, a ConstraintLayout root, to eight required children: one
 * ImageView, four TextViews, two MyTextViews and one MyLinearLayout. The inflate overloads create
 * the tree and hand it to bind. bind looks each child up by id in field order and builds the
 * binding only when none is missing, otherwise it throws naming the first gap.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemDistGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final MyLinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyTextView tvChannCashback;

  @NonNull
  public final TextView tvCommissionShare;

  @NonNull
  public final MyTextView tvFanDian;

  /**
   * Private constructor that receives the eight children in bind's lookup order.
   */
  private ItemDistGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull MyLinearLayout share,
      @NonNull TextView title, @NonNull MyTextView tvChannCashback,
      @NonNull TextView tvCommissionShare, @NonNull MyTextView tvFanDian) {
    this.rootView = rootView;
    this.cover = cover;
    this.oldPrice = oldPrice;
    this.price = price;
    this.share = share;
    this.title = title;
    this.tvChannCashback = tvChannCashback;
    this.tvCommissionShare = tvCommissionShare;
    this.tvFanDian = tvFanDian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and a given parent only influences the root's layout
    // params. Attachment, when requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dist_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDistGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so the jump out of this block carries the missing view's
    // id to the exception below. Views found before it are discarded.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.share;
      MyLinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // title resolves through com.drake.brv.R instead of the app's R, and findChildViewById
      // treats it like any other id.
      id = com.drake.brv.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_chann_cashback;
      MyTextView tvChannCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvChannCashback == null) {
        break missingId;
      }

      id = R.id.tv_commission_share;
      TextView tvCommissionShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionShare == null) {
        break missingId;
      }

      id = R.id.tv_fan_dian;
      MyTextView tvFanDian = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDian == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new ItemDistGoodsBinding((ConstraintLayout) rootView, cover, oldPrice, price, share,
          title, tvChannCashback, tvCommissionShare, tvFanDian);
    }
    // For example, with cover, old_price and price found but share absent, id holds R.id.share and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
