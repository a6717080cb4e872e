/*
 * Binds the act_my_commission layout, a LinearLayout root that holds a Toolbar, toolbar icon and
 * title views, a recycler list, and two further text views, tv_balance and tv_tixian. Callers
 * obtain it from either inflate overload or from bind on an existing root. On every path, bind
 * performs the six child lookups once and either returns a holder with fixed public fields or
 * throws.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActMyCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarIc;

  @NonNull
  public final XRecyclerView rvCommission;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTixian;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActMyCommissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarIc,
      @NonNull XRecyclerView rvCommission, @NonNull Toolbar toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvTixian, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarIc = ivToolbarIc;
    this.rvCommission = rvCommission;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvTixian = tvTixian;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters while still returning the inflated root itself, which bind needs as the
    // LinearLayout it casts.
    View root = inflater.inflate(R.layout.act_my_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyCommissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces six nested ifs: each failed lookup breaks out with id naming that
    // view. The first missing one in the order iv_toolbar_ic, rv_commission, toolbar, tv_balance,
    // tv_tixian, tv_toolbar_title is the one reported.
    missingId: {
      id = R.id.iv_toolbar_ic;
      ImageView ivToolbarIc = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIc == null) {
        break missingId;
      }

      id = R.id.rv_commission;
      XRecyclerView rvCommission = ViewBindings.findChildViewById(rootView, id);
      if (rvCommission == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the AndroidX widget, so the layout entry with ID toolbar must be that
      // class for the assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_tixian;
      TextView tvTixian = ViewBindings.findChildViewById(rootView, id);
      if (tvTixian == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActMyCommissionBinding((LinearLayout) rootView, ivToolbarIc, rvCommission, toolbar,
          tvBalance, tvTixian, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
