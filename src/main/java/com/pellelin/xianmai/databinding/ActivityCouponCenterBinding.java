/*
 * Binds the two children of the activity_coupon_center layout, a LinearLayout under ll_empty and a
 * RecyclerView under rv_coupon_center, beneath a LinearLayout root. bind looks both up and returns
 * the binding only when both exist; otherwise it throws naming the absent id.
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

public final class ActivityCouponCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView even though both are LinearLayout: it is a descendant found by id,
   * never the root itself.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCouponCenter;

  private ActivityCouponCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvCouponCenter) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvCouponCenter = rvCouponCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent adds the view afterward, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Checked only after ll_empty was found, so if both views are missing the error names
      // ll_empty.
      id = R.id.rv_coupon_center;
      RecyclerView rvCouponCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponCenter == null) {
        break missingId;
      }

      return new ActivityCouponCenterBinding((LinearLayout) rootView, llEmpty, rvCouponCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
