/*
 * Binds the act_new_tuangou_detail layout to public final fields: a LinearLayout root with
 * twenty-six required descendant views. inflate builds the tree and hands its root to bind. bind
 * looks the views up one by one in a fixed order and constructs the instance only when all of them
 * are found. The first absent view stops the sequence and is reported by resource name through a
 * NullPointerException, so a returned instance never has a null field. The views mix platform,
 * androidx and library widget types, and each lookup is typed to its field.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActNewTuangouDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the com.youth.banner Banner. Its ID constant comes from a different R class than
   * every other view in this layout (see bind).
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CommonTabLayout ctlGoodsDetail;

  /**
   * flGoodsDetail is the only FrameLayout. The five LinearLayout fields below share one type with
   * each other and with the root, so their order matters in the constructor.
   */
  @NonNull
  public final FrameLayout flGoodsDetail;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivGoodsDetailBack;

  @NonNull
  public final ImageView ivGoodsDetailShare;

  @NonNull
  public final LinearLayout llGoodsDetailKefu;

  @NonNull
  public final LinearLayout llGoodsDetailPj;

  @NonNull
  public final LinearLayout llGoodsDetailTuijian;

  @NonNull
  public final LinearLayout llImgDetail;

  @NonNull
  public final LinearLayout llOrderDetailTop;

  @NonNull
  public final NestedScrollView nsvGoodsDetail;

  /**
   * Both RecyclerView fields share a type. rvOrderGoodsPinjia comes before rvTuijian in the
   * parameter list and in the call in bind, and the two orders must stay in step.
   */
  @NonNull
  public final RecyclerView rvOrderGoodsPinjia;

  @NonNull
  public final RecyclerView rvTuijian;

  /**
   * tvCantuanNum, tvHours, tvLimiteNum, tvMinute and tvSecond are MyTextView from
   * com.github.customview; the other text fields are plain TextView. If the layout declares one of
   * these five with another class, bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final MyTextView tvCantuanNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final MyTextView tvHours;

  @NonNull
  public final MyTextView tvLimiteNum;

  @NonNull
  public final MyTextView tvMinute;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPingjiaNum;

  @NonNull
  public final MyTextView tvSecond;

  /**
   * tvTuanGouBeforeByTuan, tvTuanGouSingle and tvTuanNeedNum are the last three lookups in bind. A
   * failure among them means every earlier view was found.
   */
  @NonNull
  public final TextView tvTuanGouBeforeByTuan;

  @NonNull
  public final TextView tvTuanGouSingle;

  @NonNull
  public final TextView tvTuanNeedNum;

  /**
   * Private; only bind calls it, after all twenty-six lookups have succeeded. Many parameters
   * share a type: six LinearLayout counting the root, seven TextView, five MyTextView, three
   * ImageView and two RecyclerView. A reordering that keeps the types aligned still compiles but
   * binds views to the wrong fields.
   */
  private ActNewTuangouDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CommonTabLayout ctlGoodsDetail, @NonNull FrameLayout flGoodsDetail,
      @NonNull ImageView iv1, @NonNull ImageView ivGoodsDetailBack,
      @NonNull ImageView ivGoodsDetailShare, @NonNull LinearLayout llGoodsDetailKefu,
      @NonNull LinearLayout llGoodsDetailPj, @NonNull LinearLayout llGoodsDetailTuijian,
      @NonNull LinearLayout llImgDetail, @NonNull LinearLayout llOrderDetailTop,
      @NonNull NestedScrollView nsvGoodsDetail, @NonNull RecyclerView rvOrderGoodsPinjia,
      @NonNull RecyclerView rvTuijian, @NonNull MyTextView tvCantuanNum,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGroupPrice, @NonNull MyTextView tvHours,
      @NonNull MyTextView tvLimiteNum, @NonNull MyTextView tvMinute, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPingjiaNum, @NonNull MyTextView tvSecond,
      @NonNull TextView tvTuanGouBeforeByTuan, @NonNull TextView tvTuanGouSingle,
      @NonNull TextView tvTuanNeedNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.ctlGoodsDetail = ctlGoodsDetail;
    this.flGoodsDetail = flGoodsDetail;
    this.iv1 = iv1;
    this.ivGoodsDetailBack = ivGoodsDetailBack;
    this.ivGoodsDetailShare = ivGoodsDetailShare;
    this.llGoodsDetailKefu = llGoodsDetailKefu;
    this.llGoodsDetailPj = llGoodsDetailPj;
    this.llGoodsDetailTuijian = llGoodsDetailTuijian;
    this.llImgDetail = llImgDetail;
    this.llOrderDetailTop = llOrderDetailTop;
    this.nsvGoodsDetail = nsvGoodsDetail;
    this.rvOrderGoodsPinjia = rvOrderGoodsPinjia;
    this.rvTuijian = rvTuijian;
    this.tvCantuanNum = tvCantuanNum;
    this.tvGoodsName = tvGoodsName;
    this.tvGroupPrice = tvGroupPrice;
    this.tvHours = tvHours;
    this.tvLimiteNum = tvLimiteNum;
    this.tvMinute = tvMinute;
    this.tvOldPrice = tvOldPrice;
    this.tvPingjiaNum = tvPingjiaNum;
    this.tvSecond = tvSecond;
    this.tvTuanGouBeforeByTuan = tvTuanGouBeforeByTuan;
    this.tvTuanGouSingle = tvTuanGouSingle;
    this.tvTuanNeedNum = tvTuanNeedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewTuangouDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The root's layout_
    // attributes then have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewTuangouDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // act_new_tuangou_detail is inflated with attachToRoot false. parent, when present, only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.act_new_tuangou_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewTuangouDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On any failed lookup, break jumps past the constructor call to the error path, with id still
    // holding the failing ID. Lookups follow the field declaration order and stop at the first
    // failure. If both banner and tv_goods_name were absent, only banner would be reported.
    missingId: {
      // This ID is read from the cn.jpush.client.android R class, not from com.pellelin.xianmai.R.
      // The lookup compares only the integer value, so the banner view in the layout must carry
      // that same resource ID for this to succeed.
      id = cn.jpush.client.android.R.id.banner;
      // findChildViewById returns a generic type. An element of another class under this ID throws
      // ClassCastException on assignment, not the missing-view NullPointerException.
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

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.ll_img_detail;
      LinearLayout llImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (llImgDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_top;
      LinearLayout llOrderDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailTop == null) {
        break missingId;
      }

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

      id = R.id.tv_cantuan_num;
      MyTextView tvCantuanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCantuanNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      // tv_hours, tv_minute and tv_second are looked up with tv_limite_num between them. Moving a
      // lookup changes only which ID is reported first when several are missing, not the result
      // when all exist.
      MyTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_limite_num;
      MyTextView tvLimiteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLimiteNum == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MyTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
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

      id = R.id.tv_second;
      MyTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_tuan_gou_before_by_tuan;
      TextView tvTuanGouBeforeByTuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanGouBeforeByTuan == null) {
        break missingId;
      }

      id = R.id.tv_tuan_gou_single;
      TextView tvTuanGouSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanGouSingle == null) {
        break missingId;
      }

      id = R.id.tv_tuan_need_num;
      TextView tvTuanNeedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanNeedNum == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The argument order must match the
      // constructor's parameter order exactly. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActNewTuangouDetailBinding((LinearLayout) rootView, banner, ctlGoodsDetail,
          flGoodsDetail, iv1, ivGoodsDetailBack, ivGoodsDetailShare, llGoodsDetailKefu,
          llGoodsDetailPj, llGoodsDetailTuijian, llImgDetail, llOrderDetailTop, nsvGoodsDetail,
          rvOrderGoodsPinjia, rvTuijian, tvCantuanNum, tvGoodsName, tvGroupPrice, tvHours,
          tvLimiteNum, tvMinute, tvOldPrice, tvPingjiaNum, tvSecond, tvTuanGouBeforeByTuan,
          tvTuanGouSingle, tvTuanNeedNum);
    }
    // getResourceName yields text in package:type/entry form, which ends in id/tv_goods_name when
    // that view is the first one missing. An ID unknown to these resources throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
