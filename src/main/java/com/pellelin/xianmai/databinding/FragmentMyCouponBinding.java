/*
 * Binds the fragment_my_coupon layout, a RelativeLayout root with six required views: a MyButton,
 * an ImageView, a nested RelativeLayout, an XRecyclerView and two TextViews. inflate creates the
 * tree and passes it to bind. bind either fills all six final fields or throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyButton;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentMyCouponBinding implements ViewBinding {
  /**
   * Root of the layout. It must be a RelativeLayout because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnGoCouponCenter;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final XRecyclerView rvCoupon;

  @NonNull
  public final TextView tvEmpty1;

  @NonNull
  public final TextView tvEmpty2;

  private FragmentMyCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnGoCouponCenter, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout rlEmpty, @NonNull XRecyclerView rvCoupon, @NonNull TextView tvEmpty1,
      @NonNull TextView tvEmpty2) {
    this.rootView = rootView;
    this.btnGoCouponCenter = btnGoCouponCenter;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.rvCoupon = rvCoupon;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
  }

  /**
   * Returns the bound root typed as RelativeLayout rather than a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container shapes the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses the parent to build layout parameters.
    // The parent is added to by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. That is what the message reports after a
    // break.
    int id;
    // Success returns from inside the block. Any null lookup breaks out to the exception code.
    missingId: {
      id = R.id.btn_go_coupon_center;
      MyButton btnGoCouponCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCouponCenter == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      // The view under rv_coupon must be an XRecyclerView, since the generic lookup result is
      // assigned to that type.
      XRecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_empty_1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_empty_2;
      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast requires rootView to be a
      // RelativeLayout.
      return new FragmentMyCouponBinding((RelativeLayout) rootView, btnGoCouponCenter, ivEmpty,
          rlEmpty, rvCoupon, tvEmpty1, tvEmpty2);
    }
    // For example, if tv_empty_1 is missing, id is R.id.tv_empty_1 here and tv_empty_2 is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
