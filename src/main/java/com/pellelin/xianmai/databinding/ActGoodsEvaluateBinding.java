/*
 * Binds the act_goods_evaluate layout: a LinearLayout root holding a detail container, a recycler
 * list and four MyTextView controls named all, bad, good and middle. Both inflate overloads funnel
 * into bind, which resolves every child once and builds a holder with final fields, so callers
 * reach views through those fields instead of repeated lookups. bind either returns a complete
 * binding or throws, and never creates a partly filled instance.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActGoodsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flGoodsDetail;

  @NonNull
  public final XRecyclerView rvGoodsEvaluate;

  @NonNull
  public final MyTextView tvGoodsEvaluateAll;

  @NonNull
  public final MyTextView tvGoodsEvaluateBad;

  @NonNull
  public final MyTextView tvGoodsEvaluateGood;

  @NonNull
  public final MyTextView tvGoodsEvaluateMiddle;

  private ActGoodsEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flGoodsDetail, @NonNull XRecyclerView rvGoodsEvaluate,
      @NonNull MyTextView tvGoodsEvaluateAll, @NonNull MyTextView tvGoodsEvaluateBad,
      @NonNull MyTextView tvGoodsEvaluateGood, @NonNull MyTextView tvGoodsEvaluateMiddle) {
    this.rootView = rootView;
    this.flGoodsDetail = flGoodsDetail;
    this.rvGoodsEvaluate = rvGoodsEvaluate;
    this.tvGoodsEvaluateAll = tvGoodsEvaluateAll;
    this.tvGoodsEvaluateBad = tvGoodsEvaluateBad;
    this.tvGoodsEvaluateGood = tvGoodsEvaluateGood;
    this.tvGoodsEvaluateMiddle = tvGoodsEvaluateMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed through, so the returned
    // root is always the inflated layout; true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_goods_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null jumps out of this labeled block with id
    // still set to that view, so if both rv_goods_evaluate and tv_goods_evaluate_bad were missing,
    // only rv_goods_evaluate is reported.
    missingId: {
      id = R.id.fl_goods_detail;
      LinearLayout flGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsDetail == null) {
        break missingId;
      }

      id = R.id.rv_goods_evaluate;
      XRecyclerView rvGoodsEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_goods_evaluate_all;
      MyTextView tvGoodsEvaluateAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEvaluateAll == null) {
        break missingId;
      }

      id = R.id.tv_goods_evaluate_bad;
      MyTextView tvGoodsEvaluateBad = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEvaluateBad == null) {
        break missingId;
      }

      id = R.id.tv_goods_evaluate_good;
      MyTextView tvGoodsEvaluateGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEvaluateGood == null) {
        break missingId;
      }

      id = R.id.tv_goods_evaluate_middle;
      MyTextView tvGoodsEvaluateMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEvaluateMiddle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, even when every child was found.
      return new ActGoodsEvaluateBinding((LinearLayout) rootView, flGoodsDetail, rvGoodsEvaluate,
          tvGoodsEvaluateAll, tvGoodsEvaluateBad, tvGoodsEvaluateGood, tvGoodsEvaluateMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
