/*
 * Binds the item_reward_job layout: a LinearLayout root with seventeen child views, namely a
 * MyImageView, a MyLinearLayout, nine MyTextViews and six TextViews. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up every child in a fixed order, stops at the
 * first one it cannot find, and reports that ID in a NullPointerException. Only when all seventeen
 * are found does bind cast the root and call the private constructor, so each instance holds a
 * full set of non-null view references into the one tree that getRoot returns.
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
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemRewardJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivZhaoCover;

  @NonNull
  public final MyLinearLayout llRewardTag;

  /**
   * text1 to text4 are all MyTextView, each filled from the ID of the same name; for example,
   * R.id.text3 fills text3.
   */
  @NonNull
  public final MyTextView text1;

  @NonNull
  public final MyTextView text2;

  @NonNull
  public final MyTextView text3;

  @NonNull
  public final MyTextView text4;

  @NonNull
  public final MyTextView tvCall;

  @NonNull
  public final MyTextView tvCancelOrder;

  @NonNull
  public final MyTextView tvEdit;

  /**
   * tvOrderProgress is a plain TextView while tvProgressDetail and tvSeeDetail are MyTextView. The
   * variable types in bind must match these field types, because the lookup casts to the type it
   * is assigned to.
   */
  @NonNull
  public final TextView tvOrderProgress;

  @NonNull
  public final MyTextView tvProgressDetail;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final MyTextView tvSeeDetail;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvZhaoAddress;

  @NonNull
  public final TextView tvZhaoSalary;

  @NonNull
  public final TextView tvZhaoTitle;

  /**
   * The arguments follow the field order and the lookup order in bind, with rootView first; this
   * constructor is reachable only from bind.
   */
  private ItemRewardJobBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivZhaoCover,
      @NonNull MyLinearLayout llRewardTag, @NonNull MyTextView text1, @NonNull MyTextView text2,
      @NonNull MyTextView text3, @NonNull MyTextView text4, @NonNull MyTextView tvCall,
      @NonNull MyTextView tvCancelOrder, @NonNull MyTextView tvEdit,
      @NonNull TextView tvOrderProgress, @NonNull MyTextView tvProgressDetail,
      @NonNull TextView tvRewardMoney, @NonNull MyTextView tvSeeDetail,
      @NonNull TextView tvTakeTime, @NonNull TextView tvZhaoAddress,
      @NonNull TextView tvZhaoSalary, @NonNull TextView tvZhaoTitle) {
    this.rootView = rootView;
    this.ivZhaoCover = ivZhaoCover;
    this.llRewardTag = llRewardTag;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvCall = tvCall;
    this.tvCancelOrder = tvCancelOrder;
    this.tvEdit = tvEdit;
    this.tvOrderProgress = tvOrderProgress;
    this.tvProgressDetail = tvProgressDetail;
    this.tvRewardMoney = tvRewardMoney;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTakeTime = tvTakeTime;
    this.tvZhaoAddress = tvZhaoAddress;
    this.tvZhaoSalary = tvZhaoSalary;
    this.tvZhaoTitle = tvZhaoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to supply layout params, and the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a non-null parent only supplies layout params; the addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardJobBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and a null result breaks out with id still set. For
    // example, if ll_reward_tag is missing, only iv_zhao_cover has been found, the error names
    // R.id.ll_reward_tag, and none of the later fifteen IDs are looked up.
    missingId: {
      id = R.id.iv_zhao_cover;
      MyImageView ivZhaoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivZhaoCover == null) {
        break missingId;
      }

      id = R.id.ll_reward_tag;
      MyLinearLayout llRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (llRewardTag == null) {
        break missingId;
      }

      id = R.id.text1;
      // findChildViewById is generic, so the result is cast to MyTextView on assignment. A view
      // with this ID but of another class throws ClassCastException here, not the missing-view
      // error.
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

      id = R.id.tv_call;
      MyTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      MyTextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      MyTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_order_progress;
      TextView tvOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_detail;
      MyTextView tvProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDetail == null) {
        break missingId;
      }

      id = R.id.tv_reward_money;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      MyTextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_take_time;
      TextView tvTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTime == null) {
        break missingId;
      }

      id = R.id.tv_zhao_address;
      TextView tvZhaoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvZhaoAddress == null) {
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

      // The root is cast to LinearLayout only after all seventeen lookups succeed, so a root of
      // another type fails with ClassCastException at this point.
      return new ItemRewardJobBinding((LinearLayout) rootView, ivZhaoCover, llRewardTag, text1,
          text2, text3, text4, tvCall, tvCancelOrder, tvEdit, tvOrderProgress, tvProgressDetail,
          tvRewardMoney, tvSeeDetail, tvTakeTime, tvZhaoAddress, tvZhaoSalary, tvZhaoTitle);
    }
    // getResourceName turns the int ID held in id into its package:type/entry name, which goes
    // after the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
