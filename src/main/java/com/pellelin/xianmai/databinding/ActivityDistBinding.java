/*
 * Gives typed access to the views of the activity_dist layout, whose root is a LinearLayout.
 * Callers get an instance from inflate, which builds the layout and hands its root to bind, or
 * from bind on a view tree that already exists. bind resolves every required id before the private
 * constructor runs, so each public field of a returned instance is non-null and can be used
 * without a check.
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
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ActivityDistBinding implements ViewBinding {
  /**
   * Top view of the layout; kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout layout3;

  @NonNull
  public final LinearLayout llCommissionPub;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final MyLinearLayout llRank;

  @NonNull
  public final LinearLayout rlLowerLevel;

  @NonNull
  public final LinearLayout rlMyCommission;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final MyTextView share;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final MyTextView tvCommissionApply;

  @NonNull
  public final MyTextView tvCommissionDetail;

  @NonNull
  public final TextView tvDistAmount;

  @NonNull
  public final MyTextView tvTiXian;

  /**
   * Private, so bind is the only caller, and bind passes a view only after checking it is
   * non-null.
   */
  private ActivityDistBinding(@NonNull LinearLayout rootView, @NonNull MyLinearLayout layout3,
      @NonNull LinearLayout llCommissionPub, @NonNull LinearLayout llQr,
      @NonNull MyLinearLayout llRank, @NonNull LinearLayout rlLowerLevel,
      @NonNull LinearLayout rlMyCommission, @NonNull LinearLayout scrollView,
      @NonNull MyTextView share, @NonNull TextView tv1, @NonNull MyTextView tvCommissionApply,
      @NonNull MyTextView tvCommissionDetail, @NonNull TextView tvDistAmount,
      @NonNull MyTextView tvTiXian) {
    this.rootView = rootView;
    this.layout3 = layout3;
    this.llCommissionPub = llCommissionPub;
    this.llQr = llQr;
    this.llRank = llRank;
    this.rlLowerLevel = rlLowerLevel;
    this.rlMyCommission = rlMyCommission;
    this.scrollView = scrollView;
    this.share = share;
    this.tv1 = tv1;
    this.tvCommissionApply = tvCommissionApply;
    this.tvCommissionDetail = tvCommissionDetail;
    this.tvDistAmount = tvDistAmount;
    this.tvTiXian = tvTiXian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must place it,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityDistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so that bind receives
   * the layout's own root rather than the parent that inflating with attachment would return. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityDistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for all thirteen ids and builds the binding only if every one is
   * found. rootView itself must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id still holding that view's id, so the code
    // after the block knows which one to report. The label and the String below share a name,
    // which Java allows because labels have their own namespace.
    missingId: {
      // The order of these lookups decides what gets reported: if both ll_qr and tv_ti_xian are
      // absent, the search stops at ll_qr, and only ll_qr is named in the message.
      id = R.id.layout3;
      MyLinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.ll_commission_pub;
      LinearLayout llCommissionPub = ViewBindings.findChildViewById(rootView, id);
      if (llCommissionPub == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      MyLinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rl_lower_level;
      LinearLayout rlLowerLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLowerLevel == null) {
        break missingId;
      }

      id = R.id.rl_my_Commission;
      LinearLayout rlMyCommission = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCommission == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      MyTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_commission_apply;
      MyTextView tvCommissionApply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionApply == null) {
        break missingId;
      }

      id = R.id.tv_commission_detail;
      MyTextView tvCommissionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionDetail == null) {
        break missingId;
      }

      id = R.id.tv_dist_amount;
      TextView tvDistAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDistAmount == null) {
        break missingId;
      }

      id = R.id.tv_ti_xian;
      MyTextView tvTiXian = ViewBindings.findChildViewById(rootView, id);
      if (tvTiXian == null) {
        break missingId;
      }

      return new ActivityDistBinding((LinearLayout) rootView, layout3, llCommissionPub, llQr,
          llRank, rlLowerLevel, rlMyCommission, scrollView, share, tv1, tvCommissionApply,
          tvCommissionDetail, tvDistAmount, tvTiXian);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks one of these views fail at bind time, not later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
