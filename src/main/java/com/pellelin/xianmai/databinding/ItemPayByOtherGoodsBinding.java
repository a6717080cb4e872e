/*
 * Binds the item_pay_by_other_goods layout: a LinearLayout root holding an image view, a nested
 * LinearLayout and four text views. Either inflate overload reads the layout and passes its root
 * to bind. bind checks all six ids in field order before calling the private constructor. A
 * successful bind therefore leaves every public field non-null, while a missing id stops it with
 * an exception naming that id.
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

public final class ItemPayByOtherGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSureOrder;

  /**
   * Bound as a container. bind checks only that a LinearLayout with ll_change_num exists, not
   * which children it holds.
   */
  @NonNull
  public final LinearLayout llChangeNum;

  @NonNull
  public final TextView tvItemSureOrderGuige;

  @NonNull
  public final TextView tvItemSureOrderPrice;

  @NonNull
  public final TextView tvItemSureOrderTitle;

  /**
   * Unlike the other three text ids, this one has no item_ prefix. The layout must use exactly
   * tv_sure_order_num, or bind fails at this field's lookup.
   */
  @NonNull
  public final TextView tvSureOrderNum;

  /**
   * Private; only bind calls it, with views already checked for null, in field order.
   */
  private ItemPayByOtherGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSureOrder, @NonNull LinearLayout llChangeNum,
      @NonNull TextView tvItemSureOrderGuige, @NonNull TextView tvItemSureOrderPrice,
      @NonNull TextView tvItemSureOrderTitle, @NonNull TextView tvSureOrderNum) {
    this.rootView = rootView;
    this.ivItemSureOrder = ivItemSureOrder;
    this.llChangeNum = llChangeNum;
    this.tvItemSureOrderGuige = tvItemSureOrderGuige;
    this.tvItemSureOrderPrice = tvItemSureOrderPrice;
    this.tvItemSureOrderTitle = tvItemSureOrderTitle;
    this.tvSureOrderNum = tvSureOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayByOtherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayByOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters without adding the view.
    // Adding happens on the next line and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_pay_by_other_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayByOtherGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labeled block turns the six lookups into one exit path: any null breaks out with id set,
    // and success returns from inside.
    missingId: {
      id = R.id.iv_item_sure_order;
      ImageView ivItemSureOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSureOrder == null) {
        break missingId;
      }

      id = R.id.ll_change_num;
      LinearLayout llChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (llChangeNum == null) {
        break missingId;
      }

      id = R.id.tv_item_sure_order_guige;
      TextView tvItemSureOrderGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSureOrderGuige == null) {
        break missingId;
      }

      id = R.id.tv_item_sure_order_price;
      TextView tvItemSureOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSureOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_sure_order_title;
      TextView tvItemSureOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSureOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_num;
      TextView tvSureOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderNum == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root throws ClassCastException only after
      // all six children were found.
      return new ItemPayByOtherGoodsBinding((LinearLayout) rootView, ivItemSureOrder, llChangeNum,
          tvItemSureOrderGuige, tvItemSureOrderPrice, tvItemSureOrderTitle, tvSureOrderNum);
    }
    // If tv_item_sure_order_price is missing, the lookups for the image, ll_change_num and the
    // guige text pass first. id then holds R.id.tv_item_sure_order_price, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
