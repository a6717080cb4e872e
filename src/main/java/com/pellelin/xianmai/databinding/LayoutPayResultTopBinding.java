/*
 * Wraps the pay-result header layout, whose root is a LinearLayout, and holds direct references to
 * its four TextViews so callers skip repeated id lookups. Both inflate overloads inflate
 * layout_pay_result_top and end in bind. bind finds each child by id and either builds the binding
 * or throws, naming the first id it could not find.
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

public final class LayoutPayResultTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvDialogGet;

  @NonNull
  public final TextView tvPayResultHome;

  @NonNull
  public final TextView tvPayResultOrder;

  private LayoutPayResultTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvDialogGet,
      @NonNull TextView tvPayResultHome, @NonNull TextView tvPayResultOrder) {
    this.rootView = rootView;
    this.tvCouponMoney = tvCouponMoney;
    this.tvDialogGet = tvDialogGet;
    this.tvPayResultHome = tvPayResultHome;
    this.tvPayResultOrder = tvPayResultOrder;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the view a host adds to its
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed attachToParent false, so parent only supplies layout params and
    // attaching is done separately below. Passing true with a null parent reaches parent.addView
    // and throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_pay_result_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayResultTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is stored before each lookup, so when a lookup returns null and breaks out, id still
    // names that view. If tv_coupon_money is found but tv_dialog_get is not, the message names
    // tv_dialog_get and the last two views are never searched.
    missingId: {
      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_dialog_get;
      TextView tvDialogGet = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGet == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_home;
      TextView tvPayResultHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResultHome == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_order;
      TextView tvPayResultOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResultOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new LayoutPayResultTopBinding((LinearLayout) rootView, tvCouponMoney, tvDialogGet,
          tvPayResultHome, tvPayResultOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
