/*
 * Wraps the views of the goods-detail layout in one object so screen code can reach each child
 * through a typed, non-null field instead of repeated findViewById calls. The layout is obtained
 * by inflating it with either inflate method, or an existing view hierarchy is passed straight to
 * bind; every path ends in bind. bind looks up each child by resource id and builds the binding
 * through the private constructor only when every lookup succeeds, otherwise it throws and names
 * the first id it could not find. After construction the object holds only final references, so it
 * reflects one inflated hierarchy for its whole lifetime.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.widget.DanmakuView;
import com.flyco.tablayout.CommonTabLayout;
import com.github.customview.FlowLayout;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;
import com.youth.banner.Banner;

/**
 * Instances exist only through bind, so any binding a caller holds has passed every null check;
 * the fields can be used without null tests for as long as that hierarchy is kept.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, handed back by getRoot; it is a LinearLayout because
   * bind casts the root to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below points at one child found under the root by its id; all are final, so
   * re-inflating the layout requires a fresh binding rather than updating this one.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CommonTabLayout ctlGoodsDetail;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final FrameLayout flGoodsDetail;

  @NonNull
  public final FlowLayout flGoodsDetailCoupon;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivDistEntrance;

  @NonNull
  public final ImageView ivGoodsDetailBack;

  @NonNull
  public final ImageView ivGoodsDetailCollect;

  @NonNull
  public final ImageView ivGoodsDetailShare;

  @NonNull
  public final LinearLayout ll24hours;

  @NonNull
  public final LinearLayout llFanxian;

  @NonNull
  public final LinearLayout llGoodsDetailCollect;

  @NonNull
  public final LinearLayout llGoodsDetailCoupon;

  @NonNull
  public final LinearLayout llGoodsDetailGuige;

  /**
   * Typed as the custom MyLinearLayout, not the framework LinearLayout, because bind looks the
   * view up under that class; if the inflated view were a different class, the assignment in bind
   * would fail with a ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llGoodsDetailKefu;

  @NonNull
  public final LinearLayout llGoodsDetailParams;

  @NonNull
  public final LinearLayout llGoodsDetailPj;

  /**
   * Unlike its ll-prefixed neighbours this field is a RelativeLayout, matching the variable type
   * bind uses for the ll_goods_detail_shopping_cart lookup.
   */
  @NonNull
  public final RelativeLayout llGoodsDetailShoppingCart;

  @NonNull
  public final LinearLayout llGoodsDetailTuijian;

  @NonNull
  public final LinearLayout llGoodsDetailXiangqing;

  @NonNull
  public final LinearLayout llGoodsServer;

  @NonNull
  public final LinearLayout llGuge;

  @NonNull
  public final LinearLayout llImgDetail;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOrderDetailTop;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final LinearLayout llVipPrice;

  @NonNull
  public final LinearLayout llYouhui;

  @NonNull
  public final LinearLayout llYouhuiView;

  @NonNull
  public final NestedScrollView nsvGoodsDetail;

  @NonNull
  public final RecyclerView rvOrderGoodsPinjia;

  @NonNull
  public final RecyclerView rvTuijian;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGoodsDetailAddCart;

  @NonNull
  public final TextView tvGoodsDetailBuy;

  /**
   * Uses the MyTextView class rather than TextView, matching the type bind expects for
   * tv_goods_detail_cart_num.
   */
  @NonNull
  public final MyTextView tvGoodsDetailCartNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKeeping;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPingjiaNum;

  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final MyTextView tvVipPriceTag;

  @NonNull
  public final TextView tvYoufei;

  /**
   * Private so that only bind can create a binding, which keeps the non-null guarantee on every
   * field; the argument order must match the call at the end of bind exactly, because most
   * arguments share a type and a swap would still compile.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CommonTabLayout ctlGoodsDetail, @NonNull DanmakuView danmakuView,
      @NonNull FrameLayout flGoodsDetail, @NonNull FlowLayout flGoodsDetailCoupon,
      @NonNull ImageView ivCart, @NonNull ImageView ivDistEntrance, @NonNull ImageView ivGoodsDetailBack,
      @NonNull ImageView ivGoodsDetailCollect, @NonNull ImageView ivGoodsDetailShare,
      @NonNull LinearLayout ll24hours, @NonNull LinearLayout llFanxian,
      @NonNull LinearLayout llGoodsDetailCollect, @NonNull LinearLayout llGoodsDetailCoupon,
      @NonNull LinearLayout llGoodsDetailGuige, @NonNull MyLinearLayout llGoodsDetailKefu,
      @NonNull LinearLayout llGoodsDetailParams, @NonNull LinearLayout llGoodsDetailPj,
      @NonNull RelativeLayout llGoodsDetailShoppingCart, @NonNull LinearLayout llGoodsDetailTuijian,
      @NonNull LinearLayout llGoodsDetailXiangqing, @NonNull LinearLayout llGoodsServer,
      @NonNull LinearLayout llGuge, @NonNull LinearLayout llImgDetail, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llOrderDetailTop, @NonNull LinearLayout llServer,
      @NonNull LinearLayout llVipPrice, @NonNull LinearLayout llYouhui,
      @NonNull LinearLayout llYouhuiView, @NonNull NestedScrollView nsvGoodsDetail,
      @NonNull RecyclerView rvOrderGoodsPinjia, @NonNull RecyclerView rvTuijian,
      @NonNull TextView tvAddress, @NonNull TextView tvFree, @NonNull TextView tvGoodsDetailAddCart,
      @NonNull TextView tvGoodsDetailBuy, @NonNull MyTextView tvGoodsDetailCartNum,
      @NonNull TextView tvGoodsName, @NonNull TextView tvKeeping, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPingjiaNum, @NonNull TextView tvPriceRange, @NonNull TextView tvSales,
      @NonNull TextView tvVipPrice, @NonNull MyTextView tvVipPriceTag, @NonNull TextView tvYoufei) {
    // Stores the references as given; the binding owns no views itself and simply points into the
    // hierarchy passed to bind.
    this.rootView = rootView;
    this.banner = banner;
    this.ctlGoodsDetail = ctlGoodsDetail;
    this.danmakuView = danmakuView;
    this.flGoodsDetail = flGoodsDetail;
    this.flGoodsDetailCoupon = flGoodsDetailCoupon;
    this.ivCart = ivCart;
    this.ivDistEntrance = ivDistEntrance;
    this.ivGoodsDetailBack = ivGoodsDetailBack;
    this.ivGoodsDetailCollect = ivGoodsDetailCollect;
    this.ivGoodsDetailShare = ivGoodsDetailShare;
    this.ll24hours = ll24hours;
    this.llFanxian = llFanxian;
    this.llGoodsDetailCollect = llGoodsDetailCollect;
    this.llGoodsDetailCoupon = llGoodsDetailCoupon;
    this.llGoodsDetailGuige = llGoodsDetailGuige;
    this.llGoodsDetailKefu = llGoodsDetailKefu;
    this.llGoodsDetailParams = llGoodsDetailParams;
    this.llGoodsDetailPj = llGoodsDetailPj;
    this.llGoodsDetailShoppingCart = llGoodsDetailShoppingCart;
    this.llGoodsDetailTuijian = llGoodsDetailTuijian;
    this.llGoodsDetailXiangqing = llGoodsDetailXiangqing;
    this.llGoodsServer = llGoodsServer;
    this.llGuge = llGuge;
    this.llImgDetail = llImgDetail;
    this.llInfo = llInfo;
    this.llOrderDetailTop = llOrderDetailTop;
    this.llServer = llServer;
    this.llVipPrice = llVipPrice;
    this.llYouhui = llYouhui;
    this.llYouhuiView = llYouhuiView;
    this.nsvGoodsDetail = nsvGoodsDetail;
    this.rvOrderGoodsPinjia = rvOrderGoodsPinjia;
    this.rvTuijian = rvTuijian;
    this.tvAddress = tvAddress;
    this.tvFree = tvFree;
    this.tvGoodsDetailAddCart = tvGoodsDetailAddCart;
    this.tvGoodsDetailBuy = tvGoodsDetailBuy;
    this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
    this.tvGoodsName = tvGoodsName;
    this.tvKeeping = tvKeeping;
    this.tvOldPrice = tvOldPrice;
    this.tvPingjiaNum = tvPingjiaNum;
    this.tvPriceRange = tvPriceRange;
    this.tvSales = tvSales;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceTag = tvVipPriceTag;
    this.tvYoufei = tvYoufei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, so adding it to a parent or passing it to
    // setContentView uses the inflated hierarchy these fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; with a null parent the inflater cannot build
    // layout params for the root, so any layout_ attributes on the root element are not applied
    // until something else adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: the parent is still
    // used to create matching LayoutParams for the root, while attaching is left to the explicit
    // addView below so the root view, not the parent, comes back for binding.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with false, parent may be null and only affects the LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation succeeds even if the layout lacks one of the required ids; the check for that
    // happens only here in bind, which throws rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere, but the root must be a LinearLayout
   * for the final cast to succeed, and every required id must exist somewhere beneath it.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block acts as a single exit for all failures: each failed lookup breaks out to
    // the exception code after it, skipping the constructor call, while full success returns from
    // inside the block.
    missingId: {
      // id is updated before every lookup, so after a break it still holds the id that failed; for
      // example, if banner is present but ctl_goods_detail is absent, id is left at
      // R.id.ctl_goods_detail and that name goes into the message.
      id = R.id.banner;
      // findChildViewById searches beneath rootView and returns null when no view has the id; its
      // result is cast to the variable's declared type on assignment, so a view of the wrong class
      // throws ClassCastException here instead of returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ctl_goods_detail;
      CommonTabLayout ctlGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctlGoodsDetail == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.fl_goods_detail;
      FrameLayout flGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsDetail == null) {
        break missingId;
      }

      id = R.id.fl_goods_detail_coupon;
      FlowLayout flGoodsDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsDetailCoupon == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_dist_entrance;
      ImageView ivDistEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistEntrance == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_back;
      ImageView ivGoodsDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_collect;
      ImageView ivGoodsDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailCollect == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_share;
      ImageView ivGoodsDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailShare == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure, so when several ids are
      // missing only the earliest in this sequence is reported, and the later ones are never
      // searched.
      id = R.id.ll_24hours;
      LinearLayout ll24hours = ViewBindings.findChildViewById(rootView, id);
      if (ll24hours == null) {
        break missingId;
      }

      id = R.id.ll_fanxian;
      LinearLayout llFanxian = ViewBindings.findChildViewById(rootView, id);
      if (llFanxian == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_collect;
      LinearLayout llGoodsDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailCollect == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_coupon;
      LinearLayout llGoodsDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_guige;
      LinearLayout llGoodsDetailGuige = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailGuige == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_kefu;
      MyLinearLayout llGoodsDetailKefu = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailKefu == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_params;
      LinearLayout llGoodsDetailParams = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailParams == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_pj;
      LinearLayout llGoodsDetailPj = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailPj == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_shopping_cart;
      RelativeLayout llGoodsDetailShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailShoppingCart == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_tuijian;
      LinearLayout llGoodsDetailTuijian = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailTuijian == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_xiangqing;
      LinearLayout llGoodsDetailXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailXiangqing == null) {
        break missingId;
      }

      id = R.id.ll_goods_server;
      LinearLayout llGoodsServer = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsServer == null) {
        break missingId;
      }

      id = R.id.ll_guge;
      LinearLayout llGuge = ViewBindings.findChildViewById(rootView, id);
      if (llGuge == null) {
        break missingId;
      }

      id = R.id.ll_img_detail;
      LinearLayout llImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (llImgDetail == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_top;
      LinearLayout llOrderDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailTop == null) {
        break missingId;
      }

      id = R.id.ll_server;
      LinearLayout llServer = ViewBindings.findChildViewById(rootView, id);
      if (llServer == null) {
        break missingId;
      }

      id = R.id.ll_vip_price;
      LinearLayout llVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVipPrice == null) {
        break missingId;
      }

      id = R.id.ll_youhui;
      LinearLayout llYouhui = ViewBindings.findChildViewById(rootView, id);
      if (llYouhui == null) {
        break missingId;
      }

      id = R.id.ll_youhui_view;
      LinearLayout llYouhuiView = ViewBindings.findChildViewById(rootView, id);
      if (llYouhuiView == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child; the fields give no hint of
      // nesting, so a view found inside it is still reached directly from the root search.
      id = R.id.nsv_goods_detail;
      NestedScrollView nsvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.rv_order_goods_pinjia;
      RecyclerView rvOrderGoodsPinjia = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderGoodsPinjia == null) {
        break missingId;
      }

      id = R.id.rv_tuijian;
      RecyclerView rvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (rvTuijian == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_add_cart;
      TextView tvGoodsDetailAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailAddCart == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_buy;
      TextView tvGoodsDetailBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailBuy == null) {
        break missingId;
      }

      // Requested as MyTextView; a plain TextView with this id would fail the cast rather than be
      // treated as missing.
      id = R.id.tv_goods_detail_cart_num;
      MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailCartNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_keeping;
      TextView tvKeeping = ViewBindings.findChildViewById(rootView, id);
      if (tvKeeping == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_pingjia_num;
      TextView tvPingjiaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPingjiaNum == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      TextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_tag;
      MyTextView tvVipPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTag == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every variable above is non-null and the
      // constructor can be called.
      id = R.id.tv_youfei;
      TextView tvYoufei = ViewBindings.findChildViewById(rootView, id);
      if (tvYoufei == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every child has been found, so a
      // root of another type still fails with ClassCastException even when all ids exist.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, banner, ctlGoodsDetail,
          danmakuView, flGoodsDetail, flGoodsDetailCoupon, ivCart, ivDistEntrance,
          ivGoodsDetailBack, ivGoodsDetailCollect, ivGoodsDetailShare, ll24hours, llFanxian,
          llGoodsDetailCollect, llGoodsDetailCoupon, llGoodsDetailGuige, llGoodsDetailKefu,
          llGoodsDetailParams, llGoodsDetailPj, llGoodsDetailShoppingCart, llGoodsDetailTuijian,
          llGoodsDetailXiangqing, llGoodsServer, llGuge, llImgDetail, llInfo, llOrderDetailTop,
          llServer, llVipPrice, llYouhui, llYouhuiView, nsvGoodsDetail, rvOrderGoodsPinjia,
          rvTuijian, tvAddress, tvFree, tvGoodsDetailAddCart, tvGoodsDetailBuy,
          tvGoodsDetailCartNum, tvGoodsName, tvKeeping, tvOldPrice, tvPingjiaNum, tvPriceRange,
          tvSales, tvVipPrice, tvVipPriceTag, tvYoufei);
    }
    // Reached only through a break; getResourceName turns the failing integer id into its full
    // resource name in package:type/entry form, such as a name ending in id/tv_youfei when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind never hand back a binding with
    // missing views; callers see the exception at binding time instead of a later failure on a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
