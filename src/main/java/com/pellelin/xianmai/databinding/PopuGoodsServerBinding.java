/*
 * Wraps the popu_goods_server layout so callers reach its six required children through typed
 * fields instead of repeated lookups. Either inflate overload builds the tree and hands the root
 * to bind. Calling bind on a root that is already inflated takes the same path. bind finds each
 * child by id and passes them to the private constructor, so a returned instance always holds
 * non-null references. A layout lacking any listed id fails inside bind rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class PopuGoodsServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuigeCancle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo1;

  /**
   * Typed as plain View, so any widget class that carries the id view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View view;

  private PopuGoodsServerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuigeCancle,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo1, @NonNull View view) {
    this.rootView = rootView;
    this.ivGuigeCancle = ivGuigeCancle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvInfo = tvInfo;
    this.tvInfo1 = tvInfo1;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuGoodsServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. parent
   * may be null only when attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static PopuGoodsServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_goods_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuGoodsServerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_guige_cancle;
      ImageView ivGuigeCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuigeCancle == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopuGoodsServerBinding((LinearLayout) rootView, ivGuigeCancle, tv1, tv2, tvInfo,
          tvInfo1, view);
    }
    // After a break, id still holds the lookup that failed. If tv_2 is absent, ivGuigeCancle and
    // tv1 were found, id equals R.id.tv_2, and the message ends with that id's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
