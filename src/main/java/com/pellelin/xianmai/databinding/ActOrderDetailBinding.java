/*
 * Wraps the act_order_detail layout. inflate builds the view tree and hands its root to bind,
 * which looks up 39 child views by id and passes them all to the private constructor. As a result,
 * a caller only ever receives an instance whose fields are all non-null. A caller can inflate
 * fresh or call bind on a view tree it already holds. If any listed id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partial object. The instance keeps no
 * state beyond these final view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

/**
 * Holds final references to the layout's root and its id-bearing child views; instances come only
 * from bind, because the constructor is private.
 */
public final class ActOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderDetailHead;

  @NonNull
  public final LinearLayout llOrderDetailBottom;

  @NonNull
  public final LinearLayout llOrderDetailCancelDate;

  @NonNull
  public final LinearLayout llOrderDetailFahuo;

  @NonNull
  public final LinearLayout llOrderDetailFukuanDate;

  @NonNull
  public final LinearLayout llOrderDetailKefu;

  @NonNull
  public final LinearLayout llOrderDetailWuliu;

  @NonNull
  public final LinearLayout llOrderDetailXiadanDate;

  /**
   * The only RecyclerView in the binding; bind sets no adapter or layout manager on it and passes
   * it on exactly as found.
   */
  @NonNull
  public final RecyclerView rvOrderDetail;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderDetailAddress;

  /**
   * Typed as MyTextView rather than TextView, so the view with R.id.tv_order_detail_again must be
   * that class or a subclass, or the assignment in bind throws ClassCastException; the same holds
   * for the other MyTextView fields.
   */
  @NonNull
  public final MyTextView tvOrderDetailAgain;

  @NonNull
  public final TextView tvOrderDetailBeizhu;

  @NonNull
  public final TextView tvOrderDetailBuyMessage;

  @NonNull
  public final TextView tvOrderDetailCancelDate;

  @NonNull
  public final TextView tvOrderDetailDate;

  @NonNull
  public final MyTextView tvOrderDetailDelete;

  @NonNull
  public final TextView tvOrderDetailFplx;

  @NonNull
  public final TextView tvOrderDetailHeji;

  @NonNull
  public final MyTextView tvOrderDetailKefu;

  @NonNull
  public final TextView tvOrderDetailName;

  @NonNull
  public final TextView tvOrderDetailNo;

  @NonNull
  public final TextView tvOrderDetailNum;

  @NonNull
  public final TextView tvOrderDetailPhone;

  @NonNull
  public final TextView tvOrderDetailPsfs;

  @NonNull
  public final MyTextView tvOrderDetailQpj;

  @NonNull
  public final MyTextView tvOrderDetailQrsh;

  @NonNull
  public final MyTextView tvOrderDetailQxdd;

  @NonNull
  public final MyTextView tvOrderDetailQzf;

  @NonNull
  public final MyTextView tvOrderDetailSqtk;

  @NonNull
  public final TextView tvOrderDetailTotal;

  @NonNull
  public final TextView tvOrderDetailVouchers;

  @NonNull
  public final TextView tvOrderDetailWuliu;

  @NonNull
  public final TextView tvOrderDetailWuliuDate;

  @NonNull
  public final TextView tvOrderDetailXiadanDate;

  @NonNull
  public final TextView tvOrderDetailYsdMoney;

  @NonNull
  public final TextView tvOrderDetailYunfei;

  @NonNull
  public final TextView tvOrderDetailZffs;

  @NonNull
  public final TextView tvOrderFd;

  /**
   * One parameter per field, in the order bind passes them; adding a view means adding a field, a
   * parameter here and a lookup plus argument in bind, with matching order, since many adjacent
   * parameters share a type and a swap would still compile.
   */
  private ActOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderDetailHead,
      @NonNull LinearLayout llOrderDetailBottom, @NonNull LinearLayout llOrderDetailCancelDate,
      @NonNull LinearLayout llOrderDetailFahuo, @NonNull LinearLayout llOrderDetailFukuanDate,
      @NonNull LinearLayout llOrderDetailKefu, @NonNull LinearLayout llOrderDetailWuliu,
      @NonNull LinearLayout llOrderDetailXiadanDate, @NonNull RecyclerView rvOrderDetail,
      @NonNull TextView tvCopy, @NonNull TextView tvOrderDetailAddress,
      @NonNull MyTextView tvOrderDetailAgain, @NonNull TextView tvOrderDetailBeizhu,
      @NonNull TextView tvOrderDetailBuyMessage, @NonNull TextView tvOrderDetailCancelDate,
      @NonNull TextView tvOrderDetailDate, @NonNull MyTextView tvOrderDetailDelete,
      @NonNull TextView tvOrderDetailFplx, @NonNull TextView tvOrderDetailHeji,
      @NonNull MyTextView tvOrderDetailKefu, @NonNull TextView tvOrderDetailName,
      @NonNull TextView tvOrderDetailNo, @NonNull TextView tvOrderDetailNum,
      @NonNull TextView tvOrderDetailPhone, @NonNull TextView tvOrderDetailPsfs,
      @NonNull MyTextView tvOrderDetailQpj, @NonNull MyTextView tvOrderDetailQrsh,
      @NonNull MyTextView tvOrderDetailQxdd, @NonNull MyTextView tvOrderDetailQzf,
      @NonNull MyTextView tvOrderDetailSqtk, @NonNull TextView tvOrderDetailTotal,
      @NonNull TextView tvOrderDetailVouchers, @NonNull TextView tvOrderDetailWuliu,
      @NonNull TextView tvOrderDetailWuliuDate, @NonNull TextView tvOrderDetailXiadanDate,
      @NonNull TextView tvOrderDetailYsdMoney, @NonNull TextView tvOrderDetailYunfei,
      @NonNull TextView tvOrderDetailZffs, @NonNull TextView tvOrderFd) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup succeeded.
    this.rootView = rootView;
    this.ivOrderDetailHead = ivOrderDetailHead;
    this.llOrderDetailBottom = llOrderDetailBottom;
    this.llOrderDetailCancelDate = llOrderDetailCancelDate;
    this.llOrderDetailFahuo = llOrderDetailFahuo;
    this.llOrderDetailFukuanDate = llOrderDetailFukuanDate;
    this.llOrderDetailKefu = llOrderDetailKefu;
    this.llOrderDetailWuliu = llOrderDetailWuliu;
    this.llOrderDetailXiadanDate = llOrderDetailXiadanDate;
    this.rvOrderDetail = rvOrderDetail;
    this.tvCopy = tvCopy;
    this.tvOrderDetailAddress = tvOrderDetailAddress;
    this.tvOrderDetailAgain = tvOrderDetailAgain;
    this.tvOrderDetailBeizhu = tvOrderDetailBeizhu;
    this.tvOrderDetailBuyMessage = tvOrderDetailBuyMessage;
    this.tvOrderDetailCancelDate = tvOrderDetailCancelDate;
    this.tvOrderDetailDate = tvOrderDetailDate;
    this.tvOrderDetailDelete = tvOrderDetailDelete;
    this.tvOrderDetailFplx = tvOrderDetailFplx;
    this.tvOrderDetailHeji = tvOrderDetailHeji;
    this.tvOrderDetailKefu = tvOrderDetailKefu;
    this.tvOrderDetailName = tvOrderDetailName;
    this.tvOrderDetailNo = tvOrderDetailNo;
    this.tvOrderDetailNum = tvOrderDetailNum;
    this.tvOrderDetailPhone = tvOrderDetailPhone;
    this.tvOrderDetailPsfs = tvOrderDetailPsfs;
    this.tvOrderDetailQpj = tvOrderDetailQpj;
    this.tvOrderDetailQrsh = tvOrderDetailQrsh;
    this.tvOrderDetailQxdd = tvOrderDetailQxdd;
    this.tvOrderDetailQzf = tvOrderDetailQzf;
    this.tvOrderDetailSqtk = tvOrderDetailSqtk;
    this.tvOrderDetailTotal = tvOrderDetailTotal;
    this.tvOrderDetailVouchers = tvOrderDetailVouchers;
    this.tvOrderDetailWuliu = tvOrderDetailWuliu;
    this.tvOrderDetailWuliuDate = tvOrderDetailWuliuDate;
    this.tvOrderDetailXiadanDate = tvOrderDetailXiadanDate;
    this.tvOrderDetailYsdMoney = tvOrderDetailYsdMoney;
    this.tvOrderDetailYunfei = tvOrderDetailYunfei;
    this.tvOrderDetailZffs = tvOrderDetailZffs;
    this.tvOrderFd = tvOrderFd;
  }

  /**
   * Returns the view given to bind, so for an inflated binding it is the layout root itself, not
   * the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater cannot turn
   * the root's layout_ attributes into LayoutParams, so the caller must supply them when placing
   * the view.
   */
  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it;
   * with a null parent and false this behaves like the one-argument overload.
   */
  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build LayoutParams from parent
    // without attaching, and keeps the return value the layout root; with true, LayoutInflater
    // would return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.act_order_detail, parent, false);
    if (attachToParent) {
      // bind runs after addView, so if a required id is absent the exception is thrown with the
      // root already added to parent.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so its lookups and its LinearLayout cast apply
    // to the inflated tree.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a LinearLayout holding all 39 required ids; it
   * creates no views and never returns null.
   */
  @NonNull
  public static ActOrderDetailBinding bind(@NonNull View rootView) {
    // Always holds the most recently requested id, so after a failed lookup it names exactly the
    // view not found; it is declared outside the block so the code after the block can read it.
    int id;
    // The labeled block gives one exit for failure: each null result breaks past the return below
    // to the throw, so lookups stop at the first absent id and later ones are never attempted.
    missingId: {
      id = R.id.iv_order_detail_head;
      // ViewBindings.findChildViewById searches the views inside rootView, not rootView itself;
      // its generic result is cast to the declared local type, so a view with the right id but an
      // unrelated class throws ClassCastException instead of breaking out.
      ImageView ivOrderDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailHead == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_bottom;
      LinearLayout llOrderDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_cancel_date;
      LinearLayout llOrderDetailCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailCancelDate == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_fahuo;
      LinearLayout llOrderDetailFahuo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailFahuo == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_fukuan_date;
      LinearLayout llOrderDetailFukuanDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailFukuanDate == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_kefu;
      LinearLayout llOrderDetailKefu = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailKefu == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_wuliu;
      LinearLayout llOrderDetailWuliu = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailWuliu == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_xiadan_date;
      LinearLayout llOrderDetailXiadanDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailXiadanDate == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, not screen order; with several ids
      // absent, the first in this order is the one reported.
      id = R.id.rv_order_detail;
      RecyclerView rvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_address;
      TextView tvOrderDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_again;
      MyTextView tvOrderDetailAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailAgain == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_beizhu;
      TextView tvOrderDetailBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_buy_message;
      TextView tvOrderDetailBuyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailBuyMessage == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_cancel_date;
      TextView tvOrderDetailCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailCancelDate == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_date;
      TextView tvOrderDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_delete;
      MyTextView tvOrderDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_fplx;
      TextView tvOrderDetailFplx = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailFplx == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_heji;
      TextView tvOrderDetailHeji = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailHeji == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_kefu;
      MyTextView tvOrderDetailKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailKefu == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_name;
      TextView tvOrderDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailName == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_no;
      TextView tvOrderDetailNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailNo == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_num;
      TextView tvOrderDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_phone;
      TextView tvOrderDetailPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_psfs;
      TextView tvOrderDetailPsfs = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailPsfs == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_qpj;
      MyTextView tvOrderDetailQpj = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailQpj == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_qrsh;
      MyTextView tvOrderDetailQrsh = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailQrsh == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_qxdd;
      MyTextView tvOrderDetailQxdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailQxdd == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_qzf;
      MyTextView tvOrderDetailQzf = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailQzf == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_sqtk;
      MyTextView tvOrderDetailSqtk = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailSqtk == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_total;
      TextView tvOrderDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTotal == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_vouchers;
      TextView tvOrderDetailVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailVouchers == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_wuliu;
      TextView tvOrderDetailWuliu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailWuliu == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_wuliu_date;
      TextView tvOrderDetailWuliuDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailWuliuDate == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_xiadan_date;
      TextView tvOrderDetailXiadanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailXiadanDate == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_ysd_money;
      TextView tvOrderDetailYsdMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailYsdMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_yunfei;
      TextView tvOrderDetailYunfei = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailYunfei == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_zffs;
      TextView tvOrderDetailZffs = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailZffs == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the return, with none of the 39
      // locals null.
      id = R.id.tv_order_fd;
      TextView tvOrderFd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all lookups
      // have succeeded, rather than the NullPointerException used for absent ids.
      return new ActOrderDetailBinding((LinearLayout) rootView, ivOrderDetailHead,
          llOrderDetailBottom, llOrderDetailCancelDate, llOrderDetailFahuo,
          llOrderDetailFukuanDate, llOrderDetailKefu, llOrderDetailWuliu, llOrderDetailXiadanDate,
          rvOrderDetail, tvCopy, tvOrderDetailAddress, tvOrderDetailAgain, tvOrderDetailBeizhu,
          tvOrderDetailBuyMessage, tvOrderDetailCancelDate, tvOrderDetailDate, tvOrderDetailDelete,
          tvOrderDetailFplx, tvOrderDetailHeji, tvOrderDetailKefu, tvOrderDetailName,
          tvOrderDetailNo, tvOrderDetailNum, tvOrderDetailPhone, tvOrderDetailPsfs, tvOrderDetailQpj,
          tvOrderDetailQrsh, tvOrderDetailQxdd, tvOrderDetailQzf, tvOrderDetailSqtk,
          tvOrderDetailTotal, tvOrderDetailVouchers, tvOrderDetailWuliu, tvOrderDetailWuliuDate,
          tvOrderDetailXiadanDate, tvOrderDetailYsdMoney, tvOrderDetailYunfei, tvOrderDetailZffs,
          tvOrderFd);
    }
    // Reached only through a break. getResourceName turns the int id into its name in
    // package:type/entry form; for example, if tv_order_detail_qpj is absent, the 25 lookups
    // before it have succeeded and the name ends in id/tv_order_detail_qpj.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence of a required view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
