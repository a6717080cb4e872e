/*
 * Binds the activity_goods_detail_xianshi layout, holding a typed reference to each of its
 * required child views and to the LinearLayout root. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child id in turn beneath the root and, once every one is
 * found, hands them all to the private constructor. If any id is absent, bind throws a
 * NullPointerException naming that id rather than returning a partly filled binding. All fields
 * are final and set only by the constructor, so a binding keeps the views that were present when
 * bind ran.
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
import com.flyco.tablayout.CommonTabLayout;
import com.github.customview.MyTextView;
import com.youth.banner.Banner;

public final class ActivityGoodsDetailXianshiBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind casts whatever root it is given to
   * LinearLayout, so a root of any other class fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind reaches the constructor only
   * after each lookup has returned a view.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CommonTabLayout ctlGoodsDetail;

  @NonNull
  public final FrameLayout flGoodsDetail;

  @NonNull
  public final ImageView ivGoodsDetailBack;

  @NonNull
  public final ImageView ivGoodsDetailShare;

  @NonNull
  public final LinearLayout llGoodsDetailGuige;

  @NonNull
  public final LinearLayout llGoodsDetailKefu;

  @NonNull
  public final LinearLayout llGoodsDetailPj;

  @NonNull
  public final LinearLayout llGoodsDetailTuijian;

  /**
   * Typed as RelativeLayout, unlike the neighbouring LinearLayout fields. Its type comes from the
   * lookup in bind, so code that treats it as a LinearLayout will not compile.
   */
  @NonNull
  public final RelativeLayout llGoodsDetailXianShi;

  @NonNull
  public final LinearLayout llGoodsDetailXiangqing;

  @NonNull
  public final LinearLayout llGoodsServer;

  @NonNull
  public final LinearLayout llImgDetail;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOrderDetailTop;

  @NonNull
  public final NestedScrollView nsvGoodsDetail;

  @NonNull
  public final RecyclerView rvOrderGoodsPinjia;

  @NonNull
  public final RecyclerView rvTuijian;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuy;

  /**
   * This field and tvHours, tvMinute and tvSecond are declared as MyTextView. The other text
   * fields are plain TextView, so only these four expose MyTextView's own methods.
   */
  @NonNull
  public final MyTextView tvGoodsDetailXianshiBeforeNum;

  @NonNull
  public final TextView tvGoodsDetailXianshiBeforePrice;

  @NonNull
  public final TextView tvGoodsDetailXianshiPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final MyTextView tvHours;

  @NonNull
  public final MyTextView tvMinute;

  @NonNull
  public final TextView tvPingjiaNum;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final MyTextView tvSecond;

  @NonNull
  public final TextView tvYoufei;

  /**
   * Private, so bind is the only way to get an instance. It just stores each argument with no
   * checks of its own and relies on bind having found every view.
   */
  private ActivityGoodsDetailXianshiBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CommonTabLayout ctlGoodsDetail, @NonNull FrameLayout flGoodsDetail,
      @NonNull ImageView ivGoodsDetailBack, @NonNull ImageView ivGoodsDetailShare,
      @NonNull LinearLayout llGoodsDetailGuige, @NonNull LinearLayout llGoodsDetailKefu,
      @NonNull LinearLayout llGoodsDetailPj, @NonNull LinearLayout llGoodsDetailTuijian,
      @NonNull RelativeLayout llGoodsDetailXianShi, @NonNull LinearLayout llGoodsDetailXiangqing,
      @NonNull LinearLayout llGoodsServer, @NonNull LinearLayout llImgDetail,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llOrderDetailTop,
      @NonNull NestedScrollView nsvGoodsDetail, @NonNull RecyclerView rvOrderGoodsPinjia,
      @NonNull RecyclerView rvTuijian, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAddress, @NonNull TextView tvBuy,
      @NonNull MyTextView tvGoodsDetailXianshiBeforeNum,
      @NonNull TextView tvGoodsDetailXianshiBeforePrice, @NonNull TextView tvGoodsDetailXianshiPrice,
      @NonNull TextView tvGoodsName, @NonNull MyTextView tvHours, @NonNull MyTextView tvMinute,
      @NonNull TextView tvPingjiaNum, @NonNull TextView tvSales, @NonNull MyTextView tvSecond,
      @NonNull TextView tvYoufei) {
    this.rootView = rootView;
    this.banner = banner;
    this.ctlGoodsDetail = ctlGoodsDetail;
    this.flGoodsDetail = flGoodsDetail;
    this.ivGoodsDetailBack = ivGoodsDetailBack;
    this.ivGoodsDetailShare = ivGoodsDetailShare;
    this.llGoodsDetailGuige = llGoodsDetailGuige;
    this.llGoodsDetailKefu = llGoodsDetailKefu;
    this.llGoodsDetailPj = llGoodsDetailPj;
    this.llGoodsDetailTuijian = llGoodsDetailTuijian;
    this.llGoodsDetailXianShi = llGoodsDetailXianShi;
    this.llGoodsDetailXiangqing = llGoodsDetailXiangqing;
    this.llGoodsServer = llGoodsServer;
    this.llImgDetail = llImgDetail;
    this.llInfo = llInfo;
    this.llOrderDetailTop = llOrderDetailTop;
    this.nsvGoodsDetail = nsvGoodsDetail;
    this.rvOrderGoodsPinjia = rvOrderGoodsPinjia;
    this.rvTuijian = rvTuijian;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvBuy = tvBuy;
    this.tvGoodsDetailXianshiBeforeNum = tvGoodsDetailXianshiBeforeNum;
    this.tvGoodsDetailXianshiBeforePrice = tvGoodsDetailXianshiBeforePrice;
    this.tvGoodsDetailXianshiPrice = tvGoodsDetailXianshiPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvHours = tvHours;
    this.tvMinute = tvMinute;
    this.tvPingjiaNum = tvPingjiaNum;
    this.tvSales = tvSales;
    this.tvSecond = tvSecond;
    this.tvYoufei = tvYoufei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailXianshiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailXianshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that it generates the root's layout params, but attach is always false
    // here. inflate therefore returns the inflated root itself rather than the parent, and
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_goods_detail_xianshi, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown even though
    // the root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailXianshiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing id.
    // Lookups run in field order, so if both tv_hours and tv_second are absent the message names
    // only tv_hours.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // assigned to the declared type, so a view of another class under this id throws
      // ClassCastException instead of taking the null break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ctl_goods_detail;
      CommonTabLayout ctlGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctlGoodsDetail == null) {
        break missingId;
      }

      id = R.id.fl_goods_detail;
      FrameLayout flGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsDetail == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_back;
      ImageView ivGoodsDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_share;
      ImageView ivGoodsDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailShare == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_guige;
      LinearLayout llGoodsDetailGuige = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailGuige == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_kefu;
      LinearLayout llGoodsDetailKefu = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailKefu == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_pj;
      LinearLayout llGoodsDetailPj = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailPj == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_tuijian;
      LinearLayout llGoodsDetailTuijian = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailTuijian == null) {
        break missingId;
      }

      id = R.id.ll_goods_detail_xian_shi;
      RelativeLayout llGoodsDetailXianShi = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailXianShi == null) {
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

      // Views nested inside this scroll view are still found by the other lookups, because each
      // search runs through the whole tree beneath rootView.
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

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_xianshi_before_num;
      MyTextView tvGoodsDetailXianshiBeforeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailXianshiBeforeNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_xianshi_before_price;
      TextView tvGoodsDetailXianshiBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailXianshiBeforePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_xianshi_price;
      TextView tvGoodsDetailXianshiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailXianshiPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      MyTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MyTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_pingjia_num;
      TextView tvPingjiaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPingjiaNum == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_second;
      MyTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // This is the last lookup. Adding a view to this binding needs a lookup here, a field and a
      // constructor parameter, all kept in the same order as the constructor call below.
      id = R.id.tv_youfei;
      TextView tvYoufei = ViewBindings.findChildViewById(rootView, id);
      if (tvYoufei == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast only at this point, so a wrong
      // root class is reported only after all ids have been found.
      return new ActivityGoodsDetailXianshiBinding((LinearLayout) rootView, banner, ctlGoodsDetail,
          flGoodsDetail, ivGoodsDetailBack, ivGoodsDetailShare, llGoodsDetailGuige,
          llGoodsDetailKefu, llGoodsDetailPj, llGoodsDetailTuijian, llGoodsDetailXianShi,
          llGoodsDetailXiangqing, llGoodsServer, llImgDetail, llInfo, llOrderDetailTop,
          nsvGoodsDetail, rvOrderGoodsPinjia, rvTuijian, tv1, tv2, tvAddress, tvBuy,
          tvGoodsDetailXianshiBeforeNum, tvGoodsDetailXianshiBeforePrice, tvGoodsDetailXianshiPrice,
          tvGoodsName, tvHours, tvMinute, tvPingjiaNum, tvSales, tvSecond, tvYoufei);
    }
    // Gives the full resource name used in the message, e.g. com.pellelin.xianmai:id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller gets either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
