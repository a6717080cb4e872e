/*
 * Binds the act_lower_level layout, a LinearLayout root whose required children are an image view,
 * an empty-state container, a recycler list and two text views. Inflation goes through bind, which
 * finds each child by ID and aborts on the first one that is absent. Otherwise it returns a holder
 * whose fields stay fixed for its lifetime.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActLowerLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final XRecyclerView rvMyLowerLevel;

  @NonNull
  public final TextView tvMyCommission;

  @NonNull
  public final TextView tvMyCommission1;

  private ActLowerLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull RelativeLayout rlEmpty, @NonNull XRecyclerView rvMyLowerLevel,
      @NonNull TextView tvMyCommission, @NonNull TextView tvMyCommission1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.rlEmpty = rlEmpty;
    this.rvMyLowerLevel = rvMyLowerLevel;
    this.tvMyCommission = tvMyCommission;
    this.tvMyCommission1 = tvMyCommission1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLowerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLowerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout parameters; attaching is
    // done separately so that root is the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.act_lower_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLowerLevelBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order, and id is reassigned before each one. If
    // tv_my_commission is absent, the checks stop there and the error names tv_my_commission,
    // leaving tv_my_commission_1 unchecked.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_my_lower_level;
      XRecyclerView rvMyLowerLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLowerLevel == null) {
        break missingId;
      }

      id = R.id.tv_my_commission;
      TextView tvMyCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCommission == null) {
        break missingId;
      }

      id = R.id.tv_my_commission_1;
      TextView tvMyCommission1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCommission1 == null) {
        break missingId;
      }

      // All five children are known to be non-null here, which matches the @NonNull contract on
      // every field.
      return new ActLowerLevelBinding((LinearLayout) rootView, iv1, rlEmpty, rvMyLowerLevel,
          tvMyCommission, tvMyCommission1);
    }
    // This line is reached only through a break, so id is always one of the five IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
