/*
 * Binds the item_tui_huo layout: a LinearLayout root holding a goods frame, a nested RecyclerView,
 * status and total text fields, and three MyTextView controls. inflate creates the view tree from
 * R.layout.item_tui_huo and forwards it to bind. bind resolves twelve children by ID, in
 * declaration order, and stores them in final fields. Callers then fill the text fields and set up
 * the nested list through rvItemTuiHuo. If any ID is absent, bind throws a NullPointerException
 * naming the first one missing.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ItemTuiHuoBinding implements ViewBinding {
  /**
   * Exposed through getRoot, narrowed to LinearLayout. bind's cast throws a ClassCastException for
   * any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final LinearLayout llTuiHuanHuo;

  @NonNull
  public final TextView note;

  /**
   * bind only locates this list. No adapter or layout manager is set in this class, so a caller
   * must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvItemTuiHuo;

  @NonNull
  public final TextView tvCreateAddTime;

  @NonNull
  public final MyTextView tvTuihuoAgin;

  @NonNull
  public final MyTextView tvTuihuoCancel;

  @NonNull
  public final MyTextView tvTuihuoDetail;

  @NonNull
  public final TextView tvTuihuoNo;

  @NonNull
  public final TextView tvTuihuoStatus;

  @NonNull
  public final TextView tvTuihuoTotalNum;

  @NonNull
  public final TextView tvTuihuoTotalPrice;

  /**
   * Called only from bind, after every child was found, which keeps all twelve public fields
   * non-null.
   */
  private ItemTuiHuoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGoods,
      @NonNull LinearLayout llTuiHuanHuo, @NonNull TextView note,
      @NonNull RecyclerView rvItemTuiHuo, @NonNull TextView tvCreateAddTime,
      @NonNull MyTextView tvTuihuoAgin, @NonNull MyTextView tvTuihuoCancel,
      @NonNull MyTextView tvTuihuoDetail, @NonNull TextView tvTuihuoNo,
      @NonNull TextView tvTuihuoStatus, @NonNull TextView tvTuihuoTotalNum,
      @NonNull TextView tvTuihuoTotalPrice) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.llTuiHuanHuo = llTuiHuanHuo;
    this.note = note;
    this.rvItemTuiHuo = rvItemTuiHuo;
    this.tvCreateAddTime = tvCreateAddTime;
    this.tvTuihuoAgin = tvTuihuoAgin;
    this.tvTuihuoCancel = tvTuihuoCancel;
    this.tvTuihuoDetail = tvTuihuoDetail;
    this.tvTuihuoNo = tvTuihuoNo;
    this.tvTuihuoStatus = tvTuihuoStatus;
    this.tvTuihuoTotalNum = tvTuihuoTotalNum;
    this.tvTuihuoTotalPrice = tvTuihuoTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuiHuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuiHuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the root rather than the parent comes back for bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_tui_huo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuiHuoBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // Each step assigns id and then searches. The first null breaks out with id still naming that
    // view. For example, if fl_goods, ll_tui_huan_huo and note are found but rv_item_tui_huo is
    // not, the error names rv_item_tui_huo and later IDs are never checked.
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.ll_tui_huan_huo;
      LinearLayout llTuiHuanHuo = ViewBindings.findChildViewById(rootView, id);
      if (llTuiHuanHuo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.rv_item_tui_huo;
      RecyclerView rvItemTuiHuo = ViewBindings.findChildViewById(rootView, id);
      if (rvItemTuiHuo == null) {
        break missingId;
      }

      id = R.id.tv_create_add_time;
      TextView tvCreateAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAddTime == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_agin;
      MyTextView tvTuihuoAgin = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoAgin == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_cancel;
      MyTextView tvTuihuoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoCancel == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_detail;
      MyTextView tvTuihuoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoDetail == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_no;
      TextView tvTuihuoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoNo == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_status;
      TextView tvTuihuoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoStatus == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_total_num;
      TextView tvTuihuoTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_total_price;
      TextView tvTuihuoTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoTotalPrice == null) {
        break missingId;
      }

      // Only reached with all twelve views found. The cast then checks that the root is a
      // LinearLayout.
      return new ItemTuiHuoBinding((LinearLayout) rootView, flGoods, llTuiHuanHuo, note,
          rvItemTuiHuo, tvCreateAddTime, tvTuihuoAgin, tvTuihuoCancel, tvTuihuoDetail, tvTuihuoNo,
          tvTuihuoStatus, tvTuihuoTotalNum, tvTuihuoTotalPrice);
    }
    // getResourceName gives the readable package:type/entry form of the int ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
