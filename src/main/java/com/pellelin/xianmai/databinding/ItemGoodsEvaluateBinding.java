/*
 * Holds typed references to the views of the item_goods_evaluate layout so callers can reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes a root it already has straight to bind.
 * bind looks up nine child views by ID in a fixed order and builds the holder only when every one
 * of them is found. The root must be a LinearLayout because bind casts it. All fields are final
 * and set once in the private constructor, so one binding always refers to a single view tree.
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
import com.github.customview.MyImageView;

public final class ItemGoodsEvaluateBinding implements ViewBinding {
  /**
   * The top of the view tree, handed out only through getRoot so callers cannot swap it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivItemGoodsEvaluateImg;

  @NonNull
  public final LinearLayout llItemGoodsEvaluate;

  @NonNull
  public final LinearLayout llItemGoodsEvaluateZj;

  @NonNull
  public final LinearLayout llZhuiPing;

  @NonNull
  public final TextView tvItemGoodsEvaluateContent;

  @NonNull
  public final TextView tvItemGoodsEvaluateContentZj;

  @NonNull
  public final TextView tvItemGoodsEvaluateDate;

  @NonNull
  public final TextView tvItemGoodsEvaluateGuige;

  @NonNull
  public final TextView tvItemGoodsEvaluateName;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * for null.
   */
  private ItemGoodsEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivItemGoodsEvaluateImg, @NonNull LinearLayout llItemGoodsEvaluate,
      @NonNull LinearLayout llItemGoodsEvaluateZj, @NonNull LinearLayout llZhuiPing,
      @NonNull TextView tvItemGoodsEvaluateContent, @NonNull TextView tvItemGoodsEvaluateContentZj,
      @NonNull TextView tvItemGoodsEvaluateDate, @NonNull TextView tvItemGoodsEvaluateGuige,
      @NonNull TextView tvItemGoodsEvaluateName) {
    this.rootView = rootView;
    this.ivItemGoodsEvaluateImg = ivItemGoodsEvaluateImg;
    this.llItemGoodsEvaluate = llItemGoodsEvaluate;
    this.llItemGoodsEvaluateZj = llItemGoodsEvaluateZj;
    this.llZhuiPing = llZhuiPing;
    this.tvItemGoodsEvaluateContent = tvItemGoodsEvaluateContent;
    this.tvItemGoodsEvaluateContentZj = tvItemGoodsEvaluateContentZj;
    this.tvItemGoodsEvaluateDate = tvItemGoodsEvaluateDate;
    this.tvItemGoodsEvaluateGuige = tvItemGoodsEvaluateGuige;
    this.tvItemGoodsEvaluateName = tvItemGoodsEvaluateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while the inflater still returns
    // the inflated root rather than the parent, which is what bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_goods_evaluate, parent, false);
    // A true attachToParent needs a non-null parent, because with null the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsEvaluateBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path after it; the return inside is
    // reached only when all nine views were found.
    missingId: {
      id = R.id.iv_item_goods_evaluate_img;
      MyImageView ivItemGoodsEvaluateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGoodsEvaluateImg == null) {
        break missingId;
      }

      id = R.id.ll_item_goods_evaluate;
      LinearLayout llItemGoodsEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llItemGoodsEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_item_goods_evaluate_zj;
      LinearLayout llItemGoodsEvaluateZj = ViewBindings.findChildViewById(rootView, id);
      if (llItemGoodsEvaluateZj == null) {
        break missingId;
      }

      id = R.id.ll_zhui_ping;
      LinearLayout llZhuiPing = ViewBindings.findChildViewById(rootView, id);
      if (llZhuiPing == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_evaluate_content;
      TextView tvItemGoodsEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_evaluate_content_zj;
      TextView tvItemGoodsEvaluateContentZj = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsEvaluateContentZj == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_evaluate_date;
      TextView tvItemGoodsEvaluateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsEvaluateDate == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_evaluate_guige;
      TextView tvItemGoodsEvaluateGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsEvaluateGuige == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_evaluate_name;
      TextView tvItemGoodsEvaluateName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsEvaluateName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGoodsEvaluateBinding((LinearLayout) rootView, ivItemGoodsEvaluateImg,
          llItemGoodsEvaluate, llItemGoodsEvaluateZj, llZhuiPing, tvItemGoodsEvaluateContent,
          tvItemGoodsEvaluateContentZj, tvItemGoodsEvaluateDate, tvItemGoodsEvaluateGuige,
          tvItemGoodsEvaluateName);
    }
    // For example, if the first three lookups succeed but ll_zhui_ping is absent, id equals
    // R.id.ll_zhui_ping here, and getResourceName gives a string such as
    // com.pellelin.xianmai:id/ll_zhui_ping for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
