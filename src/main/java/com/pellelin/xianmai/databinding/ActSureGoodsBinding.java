/*
 * Binds the act_sure_goods layout. inflate builds the tree and passes its root to bind, which
 * looks up twenty-nine child views by ID in a fixed order. bind then passes them, with the root
 * cast to LinearLayout, to the private constructor. Each view becomes a final public field, so
 * screen code reads and updates the layout through one object whose references never change. Every
 * lookup must succeed: the first failure stops bind and becomes an exception naming the missing
 * ID, so no binding is built from a layout that lacks any of these views.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.widget.SwitchButton;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ActSureGoodsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponWarning;

  /**
   * The binding only holds this EditText reference and reads nothing from it; any text it contains
   * is left for screen code to read.
   */
  @NonNull
  public final EditText etSureOrderLiuyan;

  @NonNull
  public final TextView goOrder;

  @NonNull
  public final LinearLayout llFanxian;

  @NonNull
  public final LinearLayout llSureOrderAddress;

  /**
   * Unlike the other ll_ rows this one is a MyLinearLayout, so the layout must declare that class
   * for ll_sure_order_bottom or bind fails at its lookup.
   */
  @NonNull
  public final MyLinearLayout llSureOrderBottom;

  @NonNull
  public final LinearLayout llSureOrderFapiao;

  @NonNull
  public final LinearLayout llSureOrderKuaidi;

  @NonNull
  public final LinearLayout llSureOrderSelectAddress;

  @NonNull
  public final LinearLayout llSureOrderYouhui;

  @NonNull
  public final LinearLayout llSureOrderYsd;

  @NonNull
  public final LinearLayout llYouhui;

  @NonNull
  public final NestedScrollView nsvOrder;

  @NonNull
  public final RecyclerView rvSureOrder;

  /**
   * Typed as the app's own SwitchButton widget, so a different switch class under sb_sure_order
   * makes the lookup throw ClassCastException.
   */
  @NonNull
  public final SwitchButton sbSureOrder;

  @NonNull
  public final TextView tvAddressWarning;

  @NonNull
  public final TextView tvCouponWarning;

  @NonNull
  public final TextView tvFdAmount;

  @NonNull
  public final TextView tvSureOrderAdd;

  @NonNull
  public final TextView tvSureOrderAddress;

  @NonNull
  public final TextView tvSureOrderCommit;

  @NonNull
  public final TextView tvSureOrderFapiao;

  @NonNull
  public final TextView tvSureOrderHeji;

  @NonNull
  public final TextView tvSureOrderKuaidi;

  @NonNull
  public final TextView tvSureOrderName;

  @NonNull
  public final TextView tvSureOrderPhone;

  @NonNull
  public final TextView tvSureOrderVouchers;

  @NonNull
  public final TextView tvSureOrderYsd;

  /**
   * A MyTextView rather than a TextView, matching the type bind expects for tv_vip_fd.
   */
  @NonNull
  public final MyTextView tvVipFd;

  /**
   * Parameters arrive in the same order bind passes them. Many neighbours share a type, for
   * example the run of TextViews from tvAddressWarning on, so swapping two still compiles but
   * wires a field to the wrong view.
   */
  private ActSureGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponWarning, @NonNull EditText etSureOrderLiuyan,
      @NonNull TextView goOrder, @NonNull LinearLayout llFanxian,
      @NonNull LinearLayout llSureOrderAddress, @NonNull MyLinearLayout llSureOrderBottom,
      @NonNull LinearLayout llSureOrderFapiao, @NonNull LinearLayout llSureOrderKuaidi,
      @NonNull LinearLayout llSureOrderSelectAddress, @NonNull LinearLayout llSureOrderYouhui,
      @NonNull LinearLayout llSureOrderYsd, @NonNull LinearLayout llYouhui,
      @NonNull NestedScrollView nsvOrder, @NonNull RecyclerView rvSureOrder,
      @NonNull SwitchButton sbSureOrder, @NonNull TextView tvAddressWarning,
      @NonNull TextView tvCouponWarning, @NonNull TextView tvFdAmount,
      @NonNull TextView tvSureOrderAdd, @NonNull TextView tvSureOrderAddress,
      @NonNull TextView tvSureOrderCommit, @NonNull TextView tvSureOrderFapiao,
      @NonNull TextView tvSureOrderHeji, @NonNull TextView tvSureOrderKuaidi,
      @NonNull TextView tvSureOrderName, @NonNull TextView tvSureOrderPhone,
      @NonNull TextView tvSureOrderVouchers, @NonNull TextView tvSureOrderYsd,
      @NonNull MyTextView tvVipFd) {
    this.rootView = rootView;
    this.couponWarning = couponWarning;
    this.etSureOrderLiuyan = etSureOrderLiuyan;
    this.goOrder = goOrder;
    this.llFanxian = llFanxian;
    this.llSureOrderAddress = llSureOrderAddress;
    this.llSureOrderBottom = llSureOrderBottom;
    this.llSureOrderFapiao = llSureOrderFapiao;
    this.llSureOrderKuaidi = llSureOrderKuaidi;
    this.llSureOrderSelectAddress = llSureOrderSelectAddress;
    this.llSureOrderYouhui = llSureOrderYouhui;
    this.llSureOrderYsd = llSureOrderYsd;
    this.llYouhui = llYouhui;
    this.nsvOrder = nsvOrder;
    this.rvSureOrder = rvSureOrder;
    this.sbSureOrder = sbSureOrder;
    this.tvAddressWarning = tvAddressWarning;
    this.tvCouponWarning = tvCouponWarning;
    this.tvFdAmount = tvFdAmount;
    this.tvSureOrderAdd = tvSureOrderAdd;
    this.tvSureOrderAddress = tvSureOrderAddress;
    this.tvSureOrderCommit = tvSureOrderCommit;
    this.tvSureOrderFapiao = tvSureOrderFapiao;
    this.tvSureOrderHeji = tvSureOrderHeji;
    this.tvSureOrderKuaidi = tvSureOrderKuaidi;
    this.tvSureOrderName = tvSureOrderName;
    this.tvSureOrderPhone = tvSureOrderPhone;
    this.tvSureOrderVouchers = tvSureOrderVouchers;
    this.tvSureOrderYsd = tvSureOrderYsd;
    this.tvVipFd = tvVipFd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSureGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSureGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with attachToRoot false so the inflater can create layout params for
    // the root from it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.act_sure_goods, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case a null parent throws a
      // NullPointerException here before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSureGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return at the end of this block, so control falls to the throw
    // only after a lookup came back null.
    missingId: {
      id = R.id.coupon_warning;
      // findChildViewById returns a generic type, so the class check happens on this assignment: a
      // view with this ID but of another type throws ClassCastException instead of being reported
      // missing.
      LinearLayout couponWarning = ViewBindings.findChildViewById(rootView, id);
      if (couponWarning == null) {
        break missingId;
      }

      id = R.id.et_sure_order_liuyan;
      EditText etSureOrderLiuyan = ViewBindings.findChildViewById(rootView, id);
      if (etSureOrderLiuyan == null) {
        break missingId;
      }

      id = R.id.go_order;
      TextView goOrder = ViewBindings.findChildViewById(rootView, id);
      if (goOrder == null) {
        break missingId;
      }

      id = R.id.ll_fanxian;
      LinearLayout llFanxian = ViewBindings.findChildViewById(rootView, id);
      if (llFanxian == null) {
        break missingId;
      }

      id = R.id.ll_sure_order_address;
      LinearLayout llSureOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSureOrderAddress == null) {
        break missingId;
      }

      id = R.id.ll_sure_order_bottom;
      MyLinearLayout llSureOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSureOrderBottom == null) {
        break missingId;
      }

      id = R.id.ll_sure_order_fapiao;
      LinearLayout llSureOrderFapiao = ViewBindings.findChildViewById(rootView, id);
      if (llSureOrderFapiao == null) {
        break missingId;
      }

      id = R.id.ll_sure_order_kuaidi;
      LinearLayout llSureOrderKuaidi = ViewBindings.findChildViewById(rootView, id);
      if (llSureOrderKuaidi == null) {
        break missingId;
      }

      id = R.id.ll_sure_order_select_address;
      LinearLayout llSureOrderSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSureOrderSelectAddress == null) {
        break missingId;
      }

      id = R.id.ll_sure_order_youhui;
      LinearLayout llSureOrderYouhui = ViewBindings.findChildViewById(rootView, id);
      if (llSureOrderYouhui == null) {
        break missingId;
      }

      id = R.id.ll_sure_order_ysd;
      LinearLayout llSureOrderYsd = ViewBindings.findChildViewById(rootView, id);
      if (llSureOrderYsd == null) {
        break missingId;
      }

      id = R.id.ll_youhui;
      LinearLayout llYouhui = ViewBindings.findChildViewById(rootView, id);
      if (llYouhui == null) {
        break missingId;
      }

      id = R.id.nsv_order;
      NestedScrollView nsvOrder = ViewBindings.findChildViewById(rootView, id);
      if (nsvOrder == null) {
        break missingId;
      }

      id = R.id.rv_sure_order;
      // This class sets no adapter or layout manager on the RecyclerView, so screen code must
      // supply both before any rows appear.
      RecyclerView rvSureOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvSureOrder == null) {
        break missingId;
      }

      id = R.id.sb_sure_order;
      SwitchButton sbSureOrder = ViewBindings.findChildViewById(rootView, id);
      if (sbSureOrder == null) {
        break missingId;
      }

      id = R.id.tv_address_warning;
      TextView tvAddressWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWarning == null) {
        break missingId;
      }

      id = R.id.tv_coupon_warning;
      TextView tvCouponWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponWarning == null) {
        break missingId;
      }

      id = R.id.tv_fd_amount;
      TextView tvFdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFdAmount == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_add;
      TextView tvSureOrderAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderAdd == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_address;
      TextView tvSureOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_commit;
      TextView tvSureOrderCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderCommit == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_fapiao;
      TextView tvSureOrderFapiao = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderFapiao == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_heji;
      TextView tvSureOrderHeji = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderHeji == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_kuaidi;
      TextView tvSureOrderKuaidi = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderKuaidi == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_name;
      TextView tvSureOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderName == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_phone;
      TextView tvSureOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_vouchers;
      TextView tvSureOrderVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderVouchers == null) {
        break missingId;
      }

      id = R.id.tv_sure_order_ysd;
      TextView tvSureOrderYsd = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrderYsd == null) {
        break missingId;
      }

      // Last of the twenty-nine lookups; reaching the return below means every field can be filled
      // with a non-null view.
      id = R.id.tv_vip_fd;
      MyTextView tvVipFd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFd == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since position alone,
      // not name, decides which field each view lands in.
      return new ActSureGoodsBinding((LinearLayout) rootView, couponWarning, etSureOrderLiuyan,
          goOrder, llFanxian, llSureOrderAddress, llSureOrderBottom, llSureOrderFapiao,
          llSureOrderKuaidi, llSureOrderSelectAddress, llSureOrderYouhui, llSureOrderYsd, llYouhui,
          nsvOrder, rvSureOrder, sbSureOrder, tvAddressWarning, tvCouponWarning, tvFdAmount,
          tvSureOrderAdd, tvSureOrderAddress, tvSureOrderCommit, tvSureOrderFapiao, tvSureOrderHeji,
          tvSureOrderKuaidi, tvSureOrderName, tvSureOrderPhone, tvSureOrderVouchers, tvSureOrderYsd,
          tvVipFd);
    }
    // id still holds the ID whose lookup failed. Example: if every view up to tv_sure_order_fapiao
    // is present but tv_sure_order_heji is not, the message ends in id/tv_sure_order_heji. The six
    // IDs after it are never checked, so fixing one missing view can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads need a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
