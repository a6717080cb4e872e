/*
 * Binds the item_zhao_pin layout to typed fields, so callers can reach its sixteen child views
 * without repeated findViewById calls. Either inflate overload builds the view tree and passes its
 * root to bind. bind can also be called directly on a tree that already exists. bind looks up each
 * child by id in a fixed order and then passes every result, with the root, to the private
 * constructor. The fields hold the same view objects that sit in the tree, so a change made
 * through a field changes what the tree shows.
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
import com.github.customview.FlowLayout;
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemZhaoPinBinding implements ViewBinding {
  /**
   * This is the top LinearLayout of the layout. It is kept private and exposed only through
   * getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flTreatment;

  @NonNull
  public final MyImageView ivZhaoCover;

  @NonNull
  public final LinearLayout llCallZhao;

  @NonNull
  public final MyLinearLayout llRewardTag;

  @NonNull
  public final LinearLayout llTreatment;

  @NonNull
  public final MyTextView text1;

  @NonNull
  public final MyTextView text2;

  @NonNull
  public final MyTextView text3;

  @NonNull
  public final MyTextView text4;

  @NonNull
  public final TextView tvCallTimeZhao;

  @NonNull
  public final MyTextView tvCallZhao;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final TextView tvZhaoAddress;

  @NonNull
  public final TextView tvZhaoPingTop;

  @NonNull
  public final TextView tvZhaoSalary;

  @NonNull
  public final TextView tvZhaoTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found in the tree.
   */
  private ItemZhaoPinBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flTreatment,
      @NonNull MyImageView ivZhaoCover, @NonNull LinearLayout llCallZhao,
      @NonNull MyLinearLayout llRewardTag, @NonNull LinearLayout llTreatment,
      @NonNull MyTextView text1, @NonNull MyTextView text2, @NonNull MyTextView text3,
      @NonNull MyTextView text4, @NonNull TextView tvCallTimeZhao, @NonNull MyTextView tvCallZhao,
      @NonNull TextView tvRewardMoney, @NonNull TextView tvZhaoAddress,
      @NonNull TextView tvZhaoPingTop, @NonNull TextView tvZhaoSalary,
      @NonNull TextView tvZhaoTitle) {
    this.rootView = rootView;
    this.flTreatment = flTreatment;
    this.ivZhaoCover = ivZhaoCover;
    this.llCallZhao = llCallZhao;
    this.llRewardTag = llRewardTag;
    this.llTreatment = llTreatment;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvCallTimeZhao = tvCallTimeZhao;
    this.tvCallZhao = tvCallZhao;
    this.tvRewardMoney = tvRewardMoney;
    this.tvZhaoAddress = tvZhaoAddress;
    this.tvZhaoPingTop = tvZhaoPingTop;
    this.tvZhaoSalary = tvZhaoSalary;
    this.tvZhaoTitle = tvZhaoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent. The root gets no layout params from a container and is
   * not attached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ItemZhaoPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it only to build the root's layout params, because
   * attachment is always false at that step. attachToParent true then adds the root explicitly, so
   * in that case parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemZhaoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zhao_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any tree inflated from this layout. The root view itself must be a LinearLayout,
   * or the cast at the return throws a ClassCastException.
   */
  @NonNull
  public static ItemZhaoPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. When a view is missing, the break leaves id holding
    // that view's id, and the code after the block reports it. The return inside the block is
    // reached only when all sixteen views are found. For example, if tv_call_zhao is absent, the
    // ten lookups before it succeed, the five after it never run, and the message names
    // tv_call_zhao.
    missingId: {
      id = R.id.fl_treatment;
      // findChildViewById searches the children of rootView and their descendants. The result
      // takes the type of the variable it is assigned to, so a view of a different class under
      // this id fails with a ClassCastException here.
      FlowLayout flTreatment = ViewBindings.findChildViewById(rootView, id);
      if (flTreatment == null) {
        break missingId;
      }

      id = R.id.iv_zhao_cover;
      MyImageView ivZhaoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivZhaoCover == null) {
        break missingId;
      }

      id = R.id.ll_call_zhao;
      LinearLayout llCallZhao = ViewBindings.findChildViewById(rootView, id);
      if (llCallZhao == null) {
        break missingId;
      }

      id = R.id.ll_reward_tag;
      MyLinearLayout llRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (llRewardTag == null) {
        break missingId;
      }

      id = R.id.ll_treatment;
      LinearLayout llTreatment = ViewBindings.findChildViewById(rootView, id);
      if (llTreatment == null) {
        break missingId;
      }

      id = R.id.text1;
      MyTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      MyTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      MyTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      MyTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_call_time_zhao;
      TextView tvCallTimeZhao = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeZhao == null) {
        break missingId;
      }

      id = R.id.tv_call_zhao;
      MyTextView tvCallZhao = ViewBindings.findChildViewById(rootView, id);
      if (tvCallZhao == null) {
        break missingId;
      }

      id = R.id.tv_reward_money;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tv_zhao_address;
      TextView tvZhaoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoAddress == null) {
        break missingId;
      }

      id = R.id.tv_zhao_ping_top;
      TextView tvZhaoPingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoPingTop == null) {
        break missingId;
      }

      id = R.id.tv_zhao_salary;
      TextView tvZhaoSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoSalary == null) {
        break missingId;
      }

      id = R.id.tv_zhao_title;
      TextView tvZhaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new ItemZhaoPinBinding((LinearLayout) rootView, flTreatment, ivZhaoCover, llCallZhao,
          llRewardTag, llTreatment, text1, text2, text3, text4, tvCallTimeZhao, tvCallZhao,
          tvRewardMoney, tvZhaoAddress, tvZhaoPingTop, tvZhaoSalary, tvZhaoTitle);
    }
    // getResourceName gives the package:id/entry form, for example
    // com.pellelin.xianmai:id/tv_zhao_title, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a null field, which is what lets every
    // public field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
