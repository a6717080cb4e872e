/*
 * Binds the act_tui_huo_detail layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind, which looks up nineteen child views by ID in a fixed order. bind then
 * hands them, with the root, to the private constructor. Because bind is the only caller of that
 * constructor and stops at the first view it cannot find, every public field of a returned binding
 * is non-null. The root must be a LinearLayout, since bind casts it to one. The fields are final,
 * so a binding never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyTextView;

/**
 * Holds one field for each view with an ID. Field types follow the layout, so tvTuihuoDetailWuliu
 * is an EditText, tvCopy and tvMoneyDetail are MyTextView, and the other tv fields are plain
 * TextViews.
 */
public final class ActTuiHuoDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only FlowLayout here, taken from the com.github.customview package rather than the
   * platform widgets.
   */
  @NonNull
  public final FlowLayout flTuihuoDetail;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout llTuiHuanHuoAddress;

  @NonNull
  public final LinearLayout llTuihuoDetailWuliu;

  @NonNull
  public final TextView refundNote;

  @NonNull
  public final LinearLayout refundSuccess;

  @NonNull
  public final TextView refundTime;

  @NonNull
  public final TextView refundTitle;

  @NonNull
  public final MyTextView tvCopy;

  @NonNull
  public final MyTextView tvMoneyDetail;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundChannel;

  @NonNull
  public final TextView tvTuiHuoCommit;

  @NonNull
  public final TextView tvTuihuoDetailAddress;

  @NonNull
  public final TextView tvTuihuoDetailPrice;

  @NonNull
  public final TextView tvTuihuoDetailProject;

  @NonNull
  public final TextView tvTuihuoDetailReason;

  @NonNull
  public final TextView tvTuihuoDetailTime;

  /**
   * Despite the tv prefix this is an EditText, so it is editable, unlike the TextView fields
   * around it.
   */
  @NonNull
  public final EditText tvTuihuoDetailWuliu;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private ActTuiHuoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flTuihuoDetail, @NonNull LinearLayout layout1,
      @NonNull LinearLayout llTuiHuanHuoAddress, @NonNull LinearLayout llTuihuoDetailWuliu,
      @NonNull TextView refundNote, @NonNull LinearLayout refundSuccess,
      @NonNull TextView refundTime, @NonNull TextView refundTitle, @NonNull MyTextView tvCopy,
      @NonNull MyTextView tvMoneyDetail, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundChannel, @NonNull TextView tvTuiHuoCommit,
      @NonNull TextView tvTuihuoDetailAddress, @NonNull TextView tvTuihuoDetailPrice,
      @NonNull TextView tvTuihuoDetailProject, @NonNull TextView tvTuihuoDetailReason,
      @NonNull TextView tvTuihuoDetailTime, @NonNull EditText tvTuihuoDetailWuliu) {
    this.rootView = rootView;
    this.flTuihuoDetail = flTuihuoDetail;
    this.layout1 = layout1;
    this.llTuiHuanHuoAddress = llTuiHuanHuoAddress;
    this.llTuihuoDetailWuliu = llTuihuoDetailWuliu;
    this.refundNote = refundNote;
    this.refundSuccess = refundSuccess;
    this.refundTime = refundTime;
    this.refundTitle = refundTitle;
    this.tvCopy = tvCopy;
    this.tvMoneyDetail = tvMoneyDetail;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundChannel = tvRefundChannel;
    this.tvTuiHuoCommit = tvTuiHuoCommit;
    this.tvTuihuoDetailAddress = tvTuihuoDetailAddress;
    this.tvTuihuoDetailPrice = tvTuihuoDetailPrice;
    this.tvTuihuoDetailProject = tvTuihuoDetailProject;
    this.tvTuihuoDetailReason = tvTuihuoDetailReason;
    this.tvTuihuoDetailTime = tvTuihuoDetailTime;
    this.tvTuihuoDetailWuliu = tvTuihuoDetailWuliu;
  }

  /**
   * Returns the same root view that bind received; no view is created or looked up here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and is left detached.
   */
  @NonNull
  public static ActTuiHuoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; passing true with a null parent makes
   * parent.addView below throw a NullPointerException.
   */
  @NonNull
  public static ActTuiHuoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters for the
    // root, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.act_tui_huo_detail, parent, false);
    if (attachToParent) {
      // bind runs after this, so if a view is missing the exception is thrown with the root
      // already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs, not only one built by inflate. Lookups run in the
   * order below, and the first ID not found ends the search.
   */
  @NonNull
  public static ActTuiHuoDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed,
    // which the message code after the block reads.
    int id;
    // Every break leaves this block early; the return at its end is reached only when all nineteen
    // lookups found a view.
    missingId: {
      id = R.id.fl_tuihuo_detail;
      // Checked first, so if both fl_tuihuo_detail and tv_copy were absent, the break here fires
      // and only fl_tuihuo_detail is named in the exception.
      FlowLayout flTuihuoDetail = ViewBindings.findChildViewById(rootView, id);
      if (flTuihuoDetail == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_tui_huan_huo_address;
      LinearLayout llTuiHuanHuoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llTuiHuanHuoAddress == null) {
        break missingId;
      }

      id = R.id.ll_tuihuo_detail_wuliu;
      LinearLayout llTuihuoDetailWuliu = ViewBindings.findChildViewById(rootView, id);
      if (llTuihuoDetailWuliu == null) {
        break missingId;
      }

      id = R.id.refund_note;
      TextView refundNote = ViewBindings.findChildViewById(rootView, id);
      if (refundNote == null) {
        break missingId;
      }

      id = R.id.refund_success;
      LinearLayout refundSuccess = ViewBindings.findChildViewById(rootView, id);
      if (refundSuccess == null) {
        break missingId;
      }

      id = R.id.refund_time;
      TextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
        break missingId;
      }

      id = R.id.refund_title;
      TextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      // A view with this ID that is a plain TextView rather than a MyTextView fails this
      // assignment with a ClassCastException, not the missing-view error.
      MyTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_money_detail;
      MyTextView tvMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDetail == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_channel;
      TextView tvRefundChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundChannel == null) {
        break missingId;
      }

      id = R.id.tv_tui_huo_commit;
      TextView tvTuiHuoCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvTuiHuoCommit == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_detail_address;
      TextView tvTuihuoDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_detail_price;
      TextView tvTuihuoDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_detail_project;
      TextView tvTuihuoDetailProject = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoDetailProject == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_detail_reason;
      TextView tvTuihuoDetailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoDetailReason == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_detail_time;
      TextView tvTuihuoDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_detail_wuliu;
      // The last lookup; an ID present but bound to a non-EditText view would likewise raise
      // ClassCastException here.
      EditText tvTuihuoDetailWuliu = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoDetailWuliu == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; any other root type raises ClassCastException
      // even when every child was found.
      return new ActTuiHuoDetailBinding((LinearLayout) rootView, flTuihuoDetail, layout1,
          llTuiHuanHuoAddress, llTuihuoDetailWuliu, refundNote, refundSuccess, refundTime,
          refundTitle, tvCopy, tvMoneyDetail, tvRefundAmount, tvRefundChannel, tvTuiHuoCommit,
          tvTuihuoDetailAddress, tvTuihuoDetailPrice, tvTuihuoDetailProject, tvTuihuoDetailReason,
          tvTuihuoDetailTime, tvTuihuoDetailWuliu);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name such as
    // com.pellelin.xianmai:id/tv_copy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
