/*
 * Binds the act_pay_result layout: inflate creates the view tree and bind collects nine child
 * views by id into final fields set once through the private constructor. Those nine are two
 * ImageViews, two LinearLayouts and five TextViews. Callers either inflate fresh or call bind on a
 * tree they already hold. In both cases an absent id makes bind throw a NullPointerException
 * naming it, so a returned binding has every field non-null.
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

public final class ActPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvDialogGet;

  @NonNull
  public final TextView tvPayResultHome;

  @NonNull
  public final TextView tvPayResultOrder;

  /**
   * Parameter order must match the argument order in bind; several adjacent parameters share a
   * type, so a swap compiles and silently mixes up views.
   */
  private ActPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull LinearLayout llAmount, @NonNull LinearLayout llCoupon,
      @NonNull TextView tvAmount, @NonNull TextView tvCouponMoney, @NonNull TextView tvDialogGet,
      @NonNull TextView tvPayResultHome, @NonNull TextView tvPayResultOrder) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.llAmount = llAmount;
    this.llCoupon = llCoupon;
    this.tvAmount = tvAmount;
    this.tvCouponMoney = tvCouponMoney;
    this.tvDialogGet = tvDialogGet;
    this.tvPayResultHome = tvPayResultHome;
    this.tvPayResultOrder = tvPayResultOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout root that bind needs; attaching,
    // when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either stores the view or breaks to the throw below with id still naming the
    // failed lookup; for example, if ll_coupon is absent, image1, image2 and ll_amount were
    // already found and the message names ll_coupon.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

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

      // Reached only after all nine lookups succeed; the LinearLayout cast on the root is the last
      // check.
      return new ActPayResultBinding((LinearLayout) rootView, image1, image2, llAmount, llCoupon,
          tvAmount, tvCouponMoney, tvDialogGet, tvPayResultHome, tvPayResultOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; an absent required view always surfaces as this exception, its
    // message built from the resource name above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
