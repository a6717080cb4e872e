/*
 * Binds the activity_send_red_packet layout, a LinearLayout root holding ten required children,
 * six of them EditText inputs, alongside TextViews, an ImageView and a FlowLayout. bind checks the
 * children in a fixed order, from btn_release through tv_limit_area, and only when every check
 * passes does the private constructor store them in public final fields. Callers normally reach
 * bind through inflate, which inflates the layout, attaches it on request and hands over the root.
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

public final class ActivitySendRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final EditText etAdvContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRedPacketMoney;

  @NonNull
  public final EditText etRedPacketNum;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etWeiXin;

  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvLimitArea;

  private ActivitySendRedPacketBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRelease,
      @NonNull EditText etAdvContent, @NonNull EditText etPhone,
      @NonNull EditText etRedPacketMoney, @NonNull EditText etRedPacketNum,
      @NonNull EditText etTitle, @NonNull EditText etWeiXin, @NonNull FlowLayout flAddImg,
      @NonNull ImageView ivUpload, @NonNull TextView tvLimitArea) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.etAdvContent = etAdvContent;
    this.etPhone = etPhone;
    this.etRedPacketMoney = etRedPacketMoney;
    this.etRedPacketNum = etRedPacketNum;
    this.etTitle = etTitle;
    this.etWeiXin = etWeiXin;
    this.flAddImg = flAddImg;
    this.ivUpload = ivUpload;
    this.tvLimitArea = tvLimitArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout params. When attachToParent
    // is true it is added explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedPacketBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // All ten lookups must succeed before the constructor runs, and a break leaves the block with
    // id naming the view just sought. For example, a layout that has btn_release and
    // et_adv_content but lacks et_phone reports et_phone, even if views checked later are missing
    // as well.
    missingId: {
      id = R.id.btn_release;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.et_adv_content;
      EditText etAdvContent = ViewBindings.findChildViewById(rootView, id);
      if (etAdvContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_red_packet_money;
      EditText etRedPacketMoney = ViewBindings.findChildViewById(rootView, id);
      if (etRedPacketMoney == null) {
        break missingId;
      }

      id = R.id.et_red_packet_num;
      EditText etRedPacketNum = ViewBindings.findChildViewById(rootView, id);
      if (etRedPacketNum == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_wei_xin;
      EditText etWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (etWeiXin == null) {
        break missingId;
      }

      id = R.id.fl_add_img;
      // The lookup's generic cast happens on this assignment. A view of another class under
      // fl_add_img throws ClassCastException instead of breaking out with a missing-id message.
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_limit_area;
      TextView tvLimitArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitArea == null) {
        break missingId;
      }

      // The cast is what lets getRoot return a LinearLayout. If the layout's root is another view
      // type, it throws ClassCastException here.
      return new ActivitySendRedPacketBinding((LinearLayout) rootView, btnRelease, etAdvContent,
          etPhone, etRedPacketMoney, etRedPacketNum, etTitle, etWeiXin, flAddImg, ivUpload,
          tvLimitArea);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message. It throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
