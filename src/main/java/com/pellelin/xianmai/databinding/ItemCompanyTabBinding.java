/*
 * Binds the item_company_tab layout, a LinearLayout root containing six required views: three
 * TextView fields, two MyTextView fields and a nested LinearLayout. Every instance comes from
 * bind, reached directly or through inflate. bind fetches each view by id and throws
 * NullPointerException naming the first absent one.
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
import com.github.customview.MyTextView;

public final class ItemCompanyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expireDate;

  /**
   * A nested LinearLayout found by id, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRewardCtrl;

  @NonNull
  public final MyTextView tvCancelReward;

  @NonNull
  public final MyTextView tvTechReached;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private; its only caller is bind.
   */
  private ItemCompanyTabBinding(@NonNull LinearLayout rootView, @NonNull TextView expireDate,
      @NonNull LinearLayout llRewardCtrl, @NonNull MyTextView tvCancelReward,
      @NonNull MyTextView tvTechReached, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.expireDate = expireDate;
    this.llRewardCtrl = llRewardCtrl;
    this.tvCancelReward = tvCancelReward;
    this.tvTechReached = tvTechReached;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done manually below, and
    // with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_company_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Breaking out of the block skips the constructor and leaves id on
    // the view that was missing.
    missingId: {
      // The ids expireDate and tvType are camelCase while the rest are snake_case; each constant
      // must name an id present in the layout.
      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.ll_reward_ctrl;
      LinearLayout llRewardCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llRewardCtrl == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reward;
      MyTextView tvCancelReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReward == null) {
        break missingId;
      }

      id = R.id.tv_tech_reached;
      MyTextView tvTechReached = ViewBindings.findChildViewById(rootView, id);
      if (tvTechReached == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCompanyTabBinding((LinearLayout) rootView, expireDate, llRewardCtrl,
          tvCancelReward, tvTechReached, tvTitle, tvType);
    }
    // For example, if ll_reward_ctrl is the first lookup that returns null, the message names
    // ll_reward_ctrl and not any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
