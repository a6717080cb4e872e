/*
 * Turns the item_sure_goods layout into an object with one typed field per child view. The inflate
 * methods build the view tree and pass its root to bind. bind looks up nine children by id and
 * hands them, with the root, to the private constructor. Callers either inflate a new tree or bind
 * one that is already inflated, then read the public final fields, which never change after
 * construction. If any child id is missing, binding stops with a NullPointerException that names
 * the id, so an instance exists only when all nine views were found.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemSureGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGoodsNum;

  @NonNull
  public final ImageView ivItemSureOrder;

  @NonNull
  public final TextView ivNumJia;

  @NonNull
  public final TextView ivNumJian;

  @NonNull
  public final LinearLayout llChangeNum;

  @NonNull
  public final TextView tvItemSureOrderGuige;

  @NonNull
  public final TextView tvItemSureOrderPrice;

  @NonNull
  public final TextView tvItemSureOrderTitle;

  @NonNull
  public final TextView tvSureOrderNum;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already checked for null.
   */
  private ItemSureGoodsBinding(@NonNull LinearLayout rootView, @NonNull EditText etGoodsNum,
      @NonNull ImageView ivItemSureOrder, @NonNull TextView ivNumJia, @NonNull TextView ivNumJian,
      @NonNull LinearLayout llChangeNum, @NonNull TextView tvItemSureOrderGuige,
      @NonNull TextView tvItemSureOrderPrice, @NonNull TextView tvItemSureOrderTitle,
      @NonNull TextView tvSureOrderNum) {
    this.rootView = rootView;
    this.etGoodsNum = etGoodsNum;
    this.ivItemSureOrder = ivItemSureOrder;
    this.ivNumJia = ivNumJia;
    this.ivNumJian = ivNumJian;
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
  public static ItemSureGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSureGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // return value as the layout's own root, because with true the inflater would return parent
    // instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_sure_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSureGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing the error names the
      // first one checked. For example, if both et_goods_num and tv_sure_order_num are absent, the
      // message names et_goods_num.
      id = R.id.et_goods_num;
      EditText etGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsNum == null) {
        break missingId;
      }

      id = R.id.iv_item_sure_order;
      ImageView ivItemSureOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSureOrder == null) {
        break missingId;
      }

      id = R.id.iv_num_jia;
      TextView ivNumJia = ViewBindings.findChildViewById(rootView, id);
      if (ivNumJia == null) {
        break missingId;
      }

      id = R.id.iv_num_jian;
      TextView ivNumJian = ViewBindings.findChildViewById(rootView, id);
      if (ivNumJian == null) {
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

      // The layout root must be a LinearLayout. Any other root type fails here with a
      // ClassCastException, even though all nine lookups succeeded.
      return new ItemSureGoodsBinding((LinearLayout) rootView, etGoodsNum, ivItemSureOrder,
          ivNumJia, ivNumJian, llChangeNum, tvItemSureOrderGuige, tvItemSureOrderPrice,
          tvItemSureOrderTitle, tvSureOrderNum);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
