/*
 * Binds the act_business_entry layout, whose root is a NestedScrollView, to thirteen typed child
 * views: four EditText inputs, a CheckBox, two ImageViews, a FlowLayout and TextView or MyTextView
 * labels. inflate builds the layout and optionally attaches it, then bind resolves every child by
 * ID and fails fast with the name of the first one it cannot find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyTextView;

public final class ActBusinessEntryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final MyTextView btnUpload;

  @NonNull
  public final CheckBox cbEntry;

  @NonNull
  public final EditText etCompanyDesc;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvLinkXieyi;

  @NonNull
  public final MyTextView tvSeeBig;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActBusinessEntryBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnApply,
      @NonNull MyTextView btnUpload, @NonNull CheckBox cbEntry, @NonNull EditText etCompanyDesc,
      @NonNull EditText etCompanyName, @NonNull EditText etCompanyPhone, @NonNull EditText etName,
      @NonNull FlowLayout flAddImg, @NonNull ImageView ivLicense, @NonNull ImageView ivUpload,
      @NonNull TextView text, @NonNull TextView tvLinkXieyi, @NonNull MyTextView tvSeeBig) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnUpload = btnUpload;
    this.cbEntry = cbEntry;
    this.etCompanyDesc = etCompanyDesc;
    this.etCompanyName = etCompanyName;
    this.etCompanyPhone = etCompanyPhone;
    this.etName = etName;
    this.flAddImg = flAddImg;
    this.ivLicense = ivLicense;
    this.ivUpload = ivUpload;
    this.text = text;
    this.tvLinkXieyi = tvLinkXieyi;
    this.tvSeeBig = tvSeeBig;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The NestedScrollView returned here is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActBusinessEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the result is detached and
    // its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBusinessEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.act_business_entry must contain every ID looked up in bind, or this call ends in
    // the exception at the end of bind.
    View root = inflater.inflate(R.layout.act_business_entry, parent, false);
    if (attachToParent) {
      // parent is annotated nullable but must be non-null when attachToParent is true, since
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBusinessEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, btn_apply first and tv_see_big last; for example, if
    // btn_upload and et_name are both absent, the block breaks at btn_upload with id still set to
    // it, and only that name is reported.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      MyTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cb_entry;
      // The CheckBox is looked up like any other view; its checked state is neither read nor set
      // here.
      CheckBox cbEntry = ViewBindings.findChildViewById(rootView, id);
      if (cbEntry == null) {
        break missingId;
      }

      id = R.id.et_company_desc;
      EditText etCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyDesc == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_company_phone;
      EditText etCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPhone == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_license;
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_link_xieyi;
      TextView tvLinkXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkXieyi == null) {
        break missingId;
      }

      id = R.id.tv_see_big;
      MyTextView tvSeeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeBig == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a NestedScrollView; any other root
      // type throws ClassCastException here.
      return new ActBusinessEntryBinding((NestedScrollView) rootView, btnApply, btnUpload, cbEntry,
          etCompanyDesc, etCompanyName, etCompanyPhone, etName, flAddImg, ivLicense, ivUpload, text,
          tvLinkXieyi, tvSeeBig);
    }
    // id still holds the ID of the lookup that failed, because every break comes right after that
    // lookup's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
