/*
 * Typed view binding for the act_add_evaluate layout: inflate creates the layout and hands it to
 * bind, which looks up six child views by ID and wraps them with the LinearLayout root. Callers
 * reach the views through the public final fields, which are set once and are non-null after bind
 * returns.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyTextView;

public final class ActAddEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFaBiaoContent;

  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final ImageView ivFaBiaoPingjia;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final MyTextView tvFapiaoCommit;

  @NonNull
  public final TextView tvGoodsName;

  private ActAddEvaluateBinding(@NonNull LinearLayout rootView, @NonNull EditText etFaBiaoContent,
      @NonNull FlowLayout flAddImg, @NonNull ImageView ivFaBiaoPingjia,
      @NonNull ImageView ivUpload, @NonNull MyTextView tvFapiaoCommit,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.etFaBiaoContent = etFaBiaoContent;
    this.flAddImg = flAddImg;
    this.ivFaBiaoPingjia = ivFaBiaoPingjia;
    this.ivUpload = ivUpload;
    this.tvFapiaoCommit = tvFapiaoCommit;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching; the view is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_add_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view is absent, break leaves the
    // block with id naming the first missing view in this fixed order.
    missingId: {
      id = R.id.et_fa_biao_content;
      EditText etFaBiaoContent = ViewBindings.findChildViewById(rootView, id);
      if (etFaBiaoContent == null) {
        break missingId;
      }

      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_fa_biao_pingjia;
      ImageView ivFaBiaoPingjia = ViewBindings.findChildViewById(rootView, id);
      if (ivFaBiaoPingjia == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_fapiao_commit;
      MyTextView tvFapiaoCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvFapiaoCommit == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout.
      return new ActAddEvaluateBinding((LinearLayout) rootView, etFaBiaoContent, flAddImg,
          ivFaBiaoPingjia, ivUpload, tvFapiaoCommit, tvGoodsName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
