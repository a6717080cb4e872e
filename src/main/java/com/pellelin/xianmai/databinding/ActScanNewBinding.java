/*
 * Turns the act_scan_new layout into one object with typed references to a FrameLayout, two
 * ImageViews, a MyLinearLayout and a LinearLayout under a LinearLayout root. inflate builds the
 * tree and then calls bind, and bind can also be called alone on a tree inflated elsewhere. Each
 * reference is looked up once, so later code reads the fields instead of searching the tree again.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ActScanNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView ivGoodsDetailShare;

  @NonNull
  public final ImageView ivScanBack;

  /**
   * Typed by the lookup's target type, so the view with id ll_scan_shou_dian must be a
   * MyLinearLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llScanShouDian;

  @NonNull
  public final LinearLayout llScanTop;

  private ActScanNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMyContainer,
      @NonNull ImageView ivGoodsDetailShare, @NonNull ImageView ivScanBack,
      @NonNull MyLinearLayout llScanShouDian, @NonNull LinearLayout llScanTop) {
    this.rootView = rootView;
    this.flMyContainer = flMyContainer;
    this.ivGoodsDetailShare = ivGoodsDetailShare;
    this.ivScanBack = ivScanBack;
    this.llScanShouDian = llScanShouDian;
    this.llScanTop = llScanTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_scan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScanNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null check breaks out of the labelled block instead of returning. That way a single
    // error path below builds the message for whichever id was being searched.
    missingId: {
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMyContainer == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail_share;
      ImageView ivGoodsDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailShare == null) {
        break missingId;
      }

      id = R.id.iv_scan_back;
      ImageView ivScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBack == null) {
        break missingId;
      }

      id = R.id.ll_scan_shou_dian;
      MyLinearLayout llScanShouDian = ViewBindings.findChildViewById(rootView, id);
      if (llScanShouDian == null) {
        break missingId;
      }

      id = R.id.ll_scan_top;
      LinearLayout llScanTop = ViewBindings.findChildViewById(rootView, id);
      if (llScanTop == null) {
        break missingId;
      }

      return new ActScanNewBinding((LinearLayout) rootView, flMyContainer, ivGoodsDetailShare,
          ivScanBack, llScanShouDian, llScanTop);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The error
    // is thrown as a NullPointerException, so callers catching other exception types will not see
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
