/*
 * Wraps the popu_tuikuan_reason layout, exposing a RecyclerView and a MyTextView under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which finds both children by
 * id and constructs the binding only if neither is missing.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class PopuTuikuanReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; the binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvTuikuanReason;

  @NonNull
  public final MyTextView tvTuikuanCancle;

  private PopuTuikuanReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTuikuanReason, @NonNull MyTextView tvTuikuanCancle) {
    this.rootView = rootView;
    this.rvTuikuanReason = rvTuikuanReason;
    this.tvTuikuanCancle = tvTuikuanCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTuikuanReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTuikuanReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root, which bind
    // needs. Attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.popu_tuikuan_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTuikuanReasonBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_tuikuan_reason;
      RecyclerView rvTuikuanReason = ViewBindings.findChildViewById(rootView, id);
      if (rvTuikuanReason == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_cancle;
      MyTextView tvTuikuanCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanCancle == null) {
        break missingId;
      }

      // Reached after two successful lookups. The root cast requires the layout's top element to
      // be a LinearLayout.
      return new PopuTuikuanReasonBinding((LinearLayout) rootView, rvTuikuanReason,
          tvTuikuanCancle);
    }
    // If rv_tuikuan_reason is absent, tv_tuikuan_cancle is never looked up, and the message names
    // rv_tuikuan_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
