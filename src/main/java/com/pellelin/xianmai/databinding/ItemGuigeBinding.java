/*
 * Gives typed access to ten child views of the item_guige layout, among them an EditText, two
 * ImageViews, several TextViews and MyLinearLayout and MyTextView views, plus the LinearLayout
 * root. Either inflate overload inflates the layout and hands its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves the ten views in the order the fields are
 * declared. It builds the binding only when all ten are present; otherwise it throws with the
 * first absent ID.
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
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemGuigeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final LinearLayout itemLlVipPrice;

  @NonNull
  public final TextView itemTvVipPrice;

  @NonNull
  public final ImageView ivGuigeJia1;

  @NonNull
  public final ImageView ivGuigeJian1;

  @NonNull
  public final MyLinearLayout llGuigeContent;

  @NonNull
  public final LinearLayout llGuigeNum;

  @NonNull
  public final MyTextView tvGuige;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final MyTextView tvVipPriceTag;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private ItemGuigeBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull LinearLayout itemLlVipPrice, @NonNull TextView itemTvVipPrice,
      @NonNull ImageView ivGuigeJia1, @NonNull ImageView ivGuigeJian1,
      @NonNull MyLinearLayout llGuigeContent, @NonNull LinearLayout llGuigeNum,
      @NonNull MyTextView tvGuige, @NonNull TextView tvPrice1, @NonNull MyTextView tvVipPriceTag) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.itemLlVipPrice = itemLlVipPrice;
    this.itemTvVipPrice = itemTvVipPrice;
    this.ivGuigeJia1 = ivGuigeJia1;
    this.ivGuigeJian1 = ivGuigeJian1;
    this.llGuigeContent = llGuigeContent;
    this.llGuigeNum = llGuigeNum;
    this.tvGuige = tvGuige;
    this.tvPrice1 = tvPrice1;
    this.tvVipPriceTag = tvVipPriceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root itself rather than parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.item_guige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuigeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.et_num;
      // The result type is taken from the variable, so a view with this ID but of another class
      // throws ClassCastException at this assignment rather than breaking out of the block.
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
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

      id = R.id.iv_guige_jia_1;
      ImageView ivGuigeJia1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuigeJia1 == null) {
        break missingId;
      }

      id = R.id.iv_guige_jian_1;
      ImageView ivGuigeJian1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuigeJian1 == null) {
        break missingId;
      }

      id = R.id.ll_guige_content;
      MyLinearLayout llGuigeContent = ViewBindings.findChildViewById(rootView, id);
      if (llGuigeContent == null) {
        break missingId;
      }

      id = R.id.ll_guige_num;
      LinearLayout llGuigeNum = ViewBindings.findChildViewById(rootView, id);
      if (llGuigeNum == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      MyTextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      // This is the last lookup; if tv_vip_price_tag alone is missing, the nine views found before
      // it are dropped and bind still throws.
      id = R.id.tv_vip_price_tag;
      MyTextView tvVipPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGuigeBinding((LinearLayout) rootView, etNum, itemLlVipPrice, itemTvVipPrice,
          ivGuigeJia1, ivGuigeJian1, llGuigeContent, llGuigeNum, tvGuige, tvPrice1, tvVipPriceTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
