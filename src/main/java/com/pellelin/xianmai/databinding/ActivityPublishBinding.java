/*
 * Binds the thirteen required child views of the activity_publish layout to typed final fields.
 * Among them are a FrameLayout, a RadioGroup and five RadioButtons. Both inflate methods end in
 * bind, which can also take a root inflated elsewhere. bind checks the ids in a fixed order and
 * constructs the object only when every one is found; otherwise it throws and names the first
 * missing id. The object holds nothing but these references and its LinearLayout root.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

/**
 * Built only by bind through the private constructor; the fourteen references it holds are final.
 */
public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RadioButton rbNewTopMy;

  @NonNull
  public final RadioButton rbQiuZhi;

  @NonNull
  public final RadioButton rbShopService;

  @NonNull
  public final RadioButton rbShopTransfer;

  @NonNull
  public final RadioButton rbZhaoPin;

  @NonNull
  public final RadioGroup rgBottom;

  /**
   * Typed as LinearLayout, so the element with id rl_top must be a LinearLayout or a subclass; any
   * other class fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters mirror bind's lookup order; no validation happens here.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llShare,
      @NonNull RadioButton rbNewTopMy, @NonNull RadioButton rbQiuZhi,
      @NonNull RadioButton rbShopService, @NonNull RadioButton rbShopTransfer,
      @NonNull RadioButton rbZhaoPin, @NonNull RadioGroup rgBottom, @NonNull LinearLayout rlTop,
      @NonNull TextView tvGoHome, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.rbNewTopMy = rbNewTopMy;
    this.rbQiuZhi = rbQiuZhi;
    this.rbShopService = rbShopService;
    this.rbShopTransfer = rbShopTransfer;
    this.rbZhaoPin = rbZhaoPin;
    this.rgBottom = rgBottom;
    this.rlTop = rlTop;
    this.tvGoHome = tvGoHome;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent still lets it size layout params for
    // that container.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    // A true flag with a null parent fails at addView; the add happens before bind, so a bind
    // failure leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the cast at construction throws ClassCastException
   * for any other class.
   */
  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id keeps that value for the message after the block. If
    // rb_shop_service were absent, the six lookups before it succeed, id holds
    // R.id.rb_shop_service, and rb_zhao_pin through tv_title are never checked.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rb_new_top_my;
      RadioButton rbNewTopMy = ViewBindings.findChildViewById(rootView, id);
      if (rbNewTopMy == null) {
        break missingId;
      }

      id = R.id.rb_qiu_zhi;
      RadioButton rbQiuZhi = ViewBindings.findChildViewById(rootView, id);
      if (rbQiuZhi == null) {
        break missingId;
      }

      id = R.id.rb_shop_service;
      RadioButton rbShopService = ViewBindings.findChildViewById(rootView, id);
      if (rbShopService == null) {
        break missingId;
      }

      id = R.id.rb_shop_transfer;
      RadioButton rbShopTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rbShopTransfer == null) {
        break missingId;
      }

      id = R.id.rb_zhao_pin;
      RadioButton rbZhaoPin = ViewBindings.findChildViewById(rootView, id);
      if (rbZhaoPin == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view.
      return new ActivityPublishBinding((LinearLayout) rootView, flContent, ivBack, ivShare,
          llShare, rbNewTopMy, rbQiuZhi, rbShopService, rbShopTransfer, rbZhaoPin, rgBottom, rlTop,
          tvGoHome, tvTitle);
    }
    // The thrown message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
