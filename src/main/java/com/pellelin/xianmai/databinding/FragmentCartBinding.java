/*
 * Inflates the fragment_cart layout, or wraps a view tree already inflated from it, and keeps a
 * final reference to its LinearLayout root and to each required child view. Both inflate overloads
 * end in bind. bind looks up every child id in a fixed order, then either passes all of the views
 * to the private constructor or throws, naming the first id it could not find. Since only bind
 * reaches the constructor, every field of a live instance is non-null, and the binding holds no
 * other state.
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
import com.github.customview.MyCheckBox;
import com.github.customview.MyLinearLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCheckBox cbShopingcartSelect;

  @NonNull
  public final LinearLayout couponWarning;

  @NonNull
  public final LinearLayout flTuijian;

  @NonNull
  public final TextView goOrder;

  @NonNull
  public final MyLinearLayout llShoppingCartBottom;

  @NonNull
  public final LinearLayout llShoppingHeji;

  @NonNull
  public final XRecyclerView rvShoppingCart;

  @NonNull
  public final XRecyclerView rvTuijian;

  @NonNull
  public final TextView tvCouponWarning;

  @NonNull
  public final TextView tvHuanGou;

  @NonNull
  public final TextView tvHuanGouNote;

  @NonNull
  public final TextView tvShopingcartAddress;

  @NonNull
  public final TextView tvShopingcartJiesuan;

  @NonNull
  public final TextView tvShopingcartTotal;

  private FragmentCartBinding(@NonNull LinearLayout rootView,
      @NonNull MyCheckBox cbShopingcartSelect, @NonNull LinearLayout couponWarning,
      @NonNull LinearLayout flTuijian, @NonNull TextView goOrder,
      @NonNull MyLinearLayout llShoppingCartBottom, @NonNull LinearLayout llShoppingHeji,
      @NonNull XRecyclerView rvShoppingCart, @NonNull XRecyclerView rvTuijian,
      @NonNull TextView tvCouponWarning, @NonNull TextView tvHuanGou,
      @NonNull TextView tvHuanGouNote, @NonNull TextView tvShopingcartAddress,
      @NonNull TextView tvShopingcartJiesuan, @NonNull TextView tvShopingcartTotal) {
    this.rootView = rootView;
    this.cbShopingcartSelect = cbShopingcartSelect;
    this.couponWarning = couponWarning;
    this.flTuijian = flTuijian;
    this.goOrder = goOrder;
    this.llShoppingCartBottom = llShoppingCartBottom;
    this.llShoppingHeji = llShoppingHeji;
    this.rvShoppingCart = rvShoppingCart;
    this.rvTuijian = rvTuijian;
    this.tvCouponWarning = tvCouponWarning;
    this.tvHuanGou = tvHuanGou;
    this.tvHuanGouNote = tvHuanGouNote;
    this.tvShopingcartAddress = tvShopingcartAddress;
    this.tvShopingcartJiesuan = tvShopingcartJiesuan;
    this.tvShopingcartTotal = tvShopingcartTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the parent only supplies layout params. With
    // attach true the inflater would return the parent, and bind would then search the wrong view,
    // so attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent id is reported. If go_order and
      // tv_huan_gou are both missing, the block is left at the go_order check and the later
      // lookups never run.
      id = R.id.cb_shopingcart_select;
      // findChildViewById searches below rootView and returns its result typed to this variable. A
      // view of another class under this id therefore throws ClassCastException on this line
      // instead of breaking out.
      MyCheckBox cbShopingcartSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbShopingcartSelect == null) {
        break missingId;
      }

      id = R.id.coupon_warning;
      LinearLayout couponWarning = ViewBindings.findChildViewById(rootView, id);
      if (couponWarning == null) {
        break missingId;
      }

      id = R.id.fl_tuijian;
      LinearLayout flTuijian = ViewBindings.findChildViewById(rootView, id);
      if (flTuijian == null) {
        break missingId;
      }

      id = R.id.go_order;
      TextView goOrder = ViewBindings.findChildViewById(rootView, id);
      if (goOrder == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart_bottom;
      MyLinearLayout llShoppingCartBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCartBottom == null) {
        break missingId;
      }

      id = R.id.ll_shopping_heji;
      LinearLayout llShoppingHeji = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingHeji == null) {
        break missingId;
      }

      id = R.id.rv_shopping_cart;
      XRecyclerView rvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingCart == null) {
        break missingId;
      }

      id = R.id.rv_tuijian;
      XRecyclerView rvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (rvTuijian == null) {
        break missingId;
      }

      id = R.id.tv_coupon_warning;
      TextView tvCouponWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponWarning == null) {
        break missingId;
      }

      id = R.id.tv_huan_gou;
      TextView tvHuanGou = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanGou == null) {
        break missingId;
      }

      id = R.id.tv_huan_gou_note;
      TextView tvHuanGouNote = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanGouNote == null) {
        break missingId;
      }

      id = R.id.tv_shopingcart_address;
      TextView tvShopingcartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopingcartAddress == null) {
        break missingId;
      }

      id = R.id.tv_shopingcart_jiesuan;
      TextView tvShopingcartJiesuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShopingcartJiesuan == null) {
        break missingId;
      }

      id = R.id.tv_shopingcart_total;
      TextView tvShopingcartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvShopingcartTotal == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. Because the rootView cast happens here, a root
      // that is not a LinearLayout throws ClassCastException rather than the missing-view error
      // below.
      return new FragmentCartBinding((LinearLayout) rootView, cbShopingcartSelect, couponWarning,
          flTuijian, goOrder, llShoppingCartBottom, llShoppingHeji, rvShoppingCart, rvTuijian,
          tvCouponWarning, tvHuanGou, tvHuanGouNote, tvShopingcartAddress, tvShopingcartJiesuan,
          tvShopingcartTotal);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // renders it as a package:id/entry string, such as one ending in id/go_order, so the message
    // shows the id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means inflate and bind never return a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
