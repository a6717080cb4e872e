/*
 * Gives typed access to the twenty-six views of the popu_goods_guige_select layout under its
 * LinearLayout root. Both inflate overloads end in bind, which resolves the ids one at a time in
 * constructor-parameter order. It passes them all to the private constructor only after every
 * lookup succeeds. The first absent id skips the remaining lookups and becomes the resource name
 * in a NullPointerException, so a layout edit that drops or renames any of these views breaks
 * every caller of bind. The binding only holds references; it sets no text, listeners or state on
 * the views.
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
import com.github.customview.FlowLayout;
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class PopuGoodsGuigeSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated or bound root itself, not a child found by lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so callers can keep the
   * binding and reuse these references without finding the views again.
   */
  @NonNull
  public final EditText etNumSingle;

  /**
   * Typed as FlowLayout; the view under fl_guige must be of that class, or the cast on assignment
   * in bind fails.
   */
  @NonNull
  public final FlowLayout flGuige;

  /**
   * Unlike flGuige, this is a plain LinearLayout, so FlowLayout methods are not available on it.
   */
  @NonNull
  public final LinearLayout flGuige1;

  @NonNull
  public final LinearLayout guigeLlVipPrice;

  @NonNull
  public final TextView guigeTvVipPrice;

  @NonNull
  public final ImageView ivGuigeCancle;

  /**
   * Declared as MyImageView, so callers get that type's methods without casting.
   */
  @NonNull
  public final MyImageView ivGuigeImg;

  /**
   * ivGuigeJiaSingle and ivGuigeJianSingle are separate ImageViews found under separate ids; only
   * the id decides which is which.
   */
  @NonNull
  public final ImageView ivGuigeJiaSingle;

  @NonNull
  public final ImageView ivGuigeJianSingle;

  @NonNull
  public final LinearLayout llGuige;

  /**
   * Declared as MyLinearLayout, unlike the plain LinearLayout fields around it.
   */
  @NonNull
  public final MyLinearLayout llGuigeContent1;

  @NonNull
  public final LinearLayout llGuigeNum;

  @NonNull
  public final LinearLayout llGuiguiItem;

  @NonNull
  public final LinearLayout llGuiguiItem1;

  /**
   * selectedGoodsCount and totalAmount are found by ids spelled exactly as the fields,
   * R.id.selectedGoodsCount and R.id.totalAmount.
   */
  @NonNull
  public final TextView selectedGoodsCount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView tvGuigeBuy;

  @NonNull
  public final TextView tvGuigeCart;

  @NonNull
  public final TextView tvGuigeFree;

  @NonNull
  public final TextView tvGuigeKucun;

  @NonNull
  public final TextView tvGuigePrice;

  @NonNull
  public final TextView tvGuigeSure;

  @NonNull
  public final TextView tvGuigeType;

  @NonNull
  public final TextView tvGuigeType1;

  @NonNull
  public final TextView tvStockSingle;

  /**
   * The only field declared as MyTextView.
   */
  @NonNull
  public final MyTextView tvVipPriceTag;

  /**
   * Private, so the only way in is bind; the argument order must match the field list, because
   * many parameters share a type and a swap would compile yet bind the wrong view.
   */
  private PopuGoodsGuigeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumSingle, @NonNull FlowLayout flGuige, @NonNull LinearLayout flGuige1,
      @NonNull LinearLayout guigeLlVipPrice, @NonNull TextView guigeTvVipPrice,
      @NonNull ImageView ivGuigeCancle, @NonNull MyImageView ivGuigeImg,
      @NonNull ImageView ivGuigeJiaSingle, @NonNull ImageView ivGuigeJianSingle,
      @NonNull LinearLayout llGuige, @NonNull MyLinearLayout llGuigeContent1,
      @NonNull LinearLayout llGuigeNum, @NonNull LinearLayout llGuiguiItem,
      @NonNull LinearLayout llGuiguiItem1, @NonNull TextView selectedGoodsCount,
      @NonNull TextView totalAmount, @NonNull TextView tvGuigeBuy, @NonNull TextView tvGuigeCart,
      @NonNull TextView tvGuigeFree, @NonNull TextView tvGuigeKucun, @NonNull TextView tvGuigePrice,
      @NonNull TextView tvGuigeSure, @NonNull TextView tvGuigeType, @NonNull TextView tvGuigeType1,
      @NonNull TextView tvStockSingle, @NonNull MyTextView tvVipPriceTag) {
    this.rootView = rootView;
    this.etNumSingle = etNumSingle;
    this.flGuige = flGuige;
    this.flGuige1 = flGuige1;
    this.guigeLlVipPrice = guigeLlVipPrice;
    this.guigeTvVipPrice = guigeTvVipPrice;
    this.ivGuigeCancle = ivGuigeCancle;
    this.ivGuigeImg = ivGuigeImg;
    this.ivGuigeJiaSingle = ivGuigeJiaSingle;
    this.ivGuigeJianSingle = ivGuigeJianSingle;
    this.llGuige = llGuige;
    this.llGuigeContent1 = llGuigeContent1;
    this.llGuigeNum = llGuigeNum;
    this.llGuiguiItem = llGuiguiItem;
    this.llGuiguiItem1 = llGuiguiItem1;
    this.selectedGoodsCount = selectedGoodsCount;
    this.totalAmount = totalAmount;
    this.tvGuigeBuy = tvGuigeBuy;
    this.tvGuigeCart = tvGuigeCart;
    this.tvGuigeFree = tvGuigeFree;
    this.tvGuigeKucun = tvGuigeKucun;
    this.tvGuigePrice = tvGuigePrice;
    this.tvGuigeSure = tvGuigeSure;
    this.tvGuigeType = tvGuigeType;
    this.tvGuigeType1 = tvGuigeType1;
    this.tvStockSingle = tvStockSingle;
    this.tvVipPriceTag = tvVipPriceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PopuGoodsGuigeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; attach it afterwards or use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuGoodsGuigeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popu_goods_guige_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuGoodsGuigeSelectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.et_num_single;
      // findChildViewById infers its return type from the target variable, so each line here also
      // casts; a view of the wrong class under an id throws ClassCastException rather than the
      // NullPointerException below.
      EditText etNumSingle = ViewBindings.findChildViewById(rootView, id);
      if (etNumSingle == null) {
        break missingId;
      }

      id = R.id.fl_guige;
      // fl_guige is the only lookup cast to FlowLayout; because the checks run in order, a missing
      // fl_guige keeps any later missing ids out of the message.
      FlowLayout flGuige = ViewBindings.findChildViewById(rootView, id);
      if (flGuige == null) {
        break missingId;
      }

      id = R.id.fl_guige_1;
      LinearLayout flGuige1 = ViewBindings.findChildViewById(rootView, id);
      if (flGuige1 == null) {
        break missingId;
      }

      id = R.id.guige_ll_vip_price;
      LinearLayout guigeLlVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (guigeLlVipPrice == null) {
        break missingId;
      }

      id = R.id.guige_tv_vip_price;
      TextView guigeTvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (guigeTvVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_guige_cancle;
      ImageView ivGuigeCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuigeCancle == null) {
        break missingId;
      }

      id = R.id.iv_guige_img;
      MyImageView ivGuigeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuigeImg == null) {
        break missingId;
      }

      id = R.id.iv_guige_jia_single;
      ImageView ivGuigeJiaSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuigeJiaSingle == null) {
        break missingId;
      }

      id = R.id.iv_guige_jian_single;
      ImageView ivGuigeJianSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuigeJianSingle == null) {
        break missingId;
      }

      id = R.id.ll_guige;
      LinearLayout llGuige = ViewBindings.findChildViewById(rootView, id);
      if (llGuige == null) {
        break missingId;
      }

      id = R.id.ll_guige_content_1;
      // Cast to MyLinearLayout; the layout must declare that class, or a subclass of it, for
      // ll_guige_content_1.
      MyLinearLayout llGuigeContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llGuigeContent1 == null) {
        break missingId;
      }

      id = R.id.ll_guige_num;
      LinearLayout llGuigeNum = ViewBindings.findChildViewById(rootView, id);
      if (llGuigeNum == null) {
        break missingId;
      }

      id = R.id.ll_guigui_item;
      LinearLayout llGuiguiItem = ViewBindings.findChildViewById(rootView, id);
      if (llGuiguiItem == null) {
        break missingId;
      }

      id = R.id.ll_guigui_item_1;
      LinearLayout llGuiguiItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llGuiguiItem1 == null) {
        break missingId;
      }

      // Example of the ordering: if both selectedGoodsCount and tv_guige_buy are absent, the break
      // happens here and the message names only selectedGoodsCount.
      id = R.id.selectedGoodsCount;
      TextView selectedGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedGoodsCount == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_guige_buy;
      TextView tvGuigeBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeBuy == null) {
        break missingId;
      }

      id = R.id.tv_guige_cart;
      TextView tvGuigeCart = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeCart == null) {
        break missingId;
      }

      id = R.id.tv_guige_free;
      TextView tvGuigeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeFree == null) {
        break missingId;
      }

      id = R.id.tv_guige_kucun;
      TextView tvGuigeKucun = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeKucun == null) {
        break missingId;
      }

      id = R.id.tv_guige_price;
      TextView tvGuigePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigePrice == null) {
        break missingId;
      }

      id = R.id.tv_guige_sure;
      TextView tvGuigeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeSure == null) {
        break missingId;
      }

      id = R.id.tv_guige_type;
      TextView tvGuigeType = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeType == null) {
        break missingId;
      }

      id = R.id.tv_guige_type_1;
      TextView tvGuigeType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeType1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_single;
      TextView tvStockSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSingle == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_tag;
      // Last lookup; reaching the return below means all twenty-six ids resolved.
      MyTextView tvVipPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTag == null) {
        break missingId;
      }

      // Arguments follow the field order exactly; rootView is cast to LinearLayout, so a root of
      // another class throws ClassCastException here even after every lookup succeeded.
      return new PopuGoodsGuigeSelectBinding((LinearLayout) rootView, etNumSingle, flGuige,
          flGuige1, guigeLlVipPrice, guigeTvVipPrice, ivGuigeCancle, ivGuigeImg, ivGuigeJiaSingle,
          ivGuigeJianSingle, llGuige, llGuigeContent1, llGuigeNum, llGuiguiItem, llGuiguiItem1,
          selectedGoodsCount, totalAmount, tvGuigeBuy, tvGuigeCart, tvGuigeFree, tvGuigeKucun,
          tvGuigePrice, tvGuigeSure, tvGuigeType, tvGuigeType1, tvStockSingle, tvVipPriceTag);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
