/*
 * Wraps the view tree of R.layout.act_business_info and exposes its RelativeLayout root and eight
 * child views as final fields, so callers need no further lookups. Either inflate overload builds
 * the tree and hands its root to bind. bind finds each child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

/**
 * 商家信息
 */
public final class ActBusinessInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView etCompanyName;

  @NonNull
  public final TextView etCompanyPhone;

  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final LinearLayout llDescImg;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCompanyDesc;

  private ActBusinessInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView etCompanyName, @NonNull TextView etCompanyPhone, @NonNull TextView etName,
      @NonNull ImageView ivLicense, @NonNull LinearLayout llDescImg, @NonNull TextView text,
      @NonNull TextView tvCompanyDesc) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etCompanyName = etCompanyName;
    this.etCompanyPhone = etCompanyPhone;
    this.etName = etName;
    this.ivLicense = ivLicense;
    this.llDescImg = llDescImg;
    this.text = text;
    this.tvCompanyDesc = tvCompanyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // while inflate still returns the new root rather than parent; the attach step is done by hand
    // below.
    View root = inflater.inflate(R.layout.act_business_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBusinessInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding its value, so reaching the
    // return inside means all eight views were found.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      TextView etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_company_phone;
      TextView etCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPhone == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_license;
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.ll_desc_img;
      LinearLayout llDescImg = ViewBindings.findChildViewById(rootView, id);
      if (llDescImg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_company_desc;
      TextView tvCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDesc == null) {
        break missingId;
      }

      return new ActBusinessInfoBinding((RelativeLayout) rootView, btnApply, etCompanyName,
          etCompanyPhone, etName, ivLicense, llDescImg, text, tvCompanyDesc);
    }
    // Only the first missing id in lookup order is reported: if both btn_apply and tv_company_desc
    // were absent, the message names btn_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
