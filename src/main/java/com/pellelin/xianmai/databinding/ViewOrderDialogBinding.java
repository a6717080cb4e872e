/*
 * Binds the order dialog layout: a RelativeLayout root holding three text views, tvCancel,
 * tvFdAmount and tvTiXian. inflate builds R.layout.view_order_dialog and passes the root to bind,
 * which must find all three children before the private constructor runs, so the public fields are
 * never null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ViewOrderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFdAmount;

  @NonNull
  public final TextView tvTiXian;

  private ViewOrderDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFdAmount, @NonNull TextView tvTiXian) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFdAmount = tvFdAmount;
    this.tvTiXian = tvTiXian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params from the parent yet returns
    // the inflated root, which bind needs; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.view_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fd_amount;
      TextView tvFdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFdAmount == null) {
        break missingId;
      }

      id = R.id.tv_ti_xian;
      TextView tvTiXian = ViewBindings.findChildViewById(rootView, id);
      if (tvTiXian == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ViewOrderDialogBinding((RelativeLayout) rootView, tvCancel, tvFdAmount, tvTiXian);
    }
    // The id left in id is the first one not found, so a missing tv_ti_xian alone gives "Missing
    // required view with ID: <package>:id/tv_ti_xian".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
