/*
 * Binds the dialog_bottom_refund_detail layout: a LinearLayout root, a close ImageView and six
 * TextViews for apply time, refund amount, channel, money, refund time and total amount. inflate
 * creates the tree and passes its root to bind. bind resolves the seven children in declaration
 * order and calls the private constructor only when every one is found, so each public field is
 * non-null.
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

public final class DialogBottomRefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundChannel;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Takes the views in the same order bind finds them. Because six parameters share the TextView
   * type, swapping two arguments would still compile but would bind the wrong views.
   */
  private DialogBottomRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvApplyTime, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundChannel, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRefundTime, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.close = close;
    this.tvApplyTime = tvApplyTime;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundChannel = tvRefundChannel;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundTime = tvRefundTime;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params and
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, which bind needs. A true
    // attachToParent then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRefundDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_channel;
      TextView tvRefundChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundChannel == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new DialogBottomRefundDetailBinding((LinearLayout) rootView, close, tvApplyTime,
          tvRefundAmount, tvRefundChannel, tvRefundMoney, tvRefundTime, tvTotalAmount);
    }
    // id keeps the last value assigned before the break. For example, if the first four lookups
    // succeed and tv_refund_money fails, id is R.id.tv_refund_money, and the lookups for
    // tv_refund_time and tv_total_amount never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
