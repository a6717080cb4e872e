/*
 * Binds the popu_goods_params layout: a LinearLayout root with the iv_cancel_params ImageView and
 * the ll_goods_detai_server LinearLayout. inflate hands the root to bind, which finds both ids in
 * that order and returns a binding only when both exist. Otherwise the resource name of the first
 * missing id goes into a NullPointerException.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class PopuGoodsParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancelParams;

  /**
   * Same type as the root, but a separate descendant found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout llGoodsDetaiServer;

  private PopuGoodsParamsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancelParams, @NonNull LinearLayout llGoodsDetaiServer) {
    this.rootView = rootView;
    this.ivCancelParams = ivCancelParams;
    this.llGoodsDetaiServer = llGoodsDetaiServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuGoodsParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuGoodsParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_goods_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuGoodsParamsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_cancel_params;
      // If iv_cancel_params is missing, ll_goods_detai_server is never searched for, and the
      // message names iv_cancel_params.
      ImageView ivCancelParams = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelParams == null) {
        break missingId;
      }

      id = R.id.ll_goods_detai_server;
      LinearLayout llGoodsDetaiServer = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetaiServer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout to match getRoot; a root of another class throws
      // ClassCastException.
      return new PopuGoodsParamsBinding((LinearLayout) rootView, ivCancelParams, llGoodsDetaiServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
