/*
 * Binds the activity_resume_pub layout, holding typed references to twenty-five children of its
 * LinearLayout root: three EditText inputs, nine views held as TextView, four image views, two
 * FlowLayout containers, six LinearLayout rows and a MyTextView. Both inflate overloads build the
 * tree and pass its root to bind, which looks up every id in field order and stops at the first
 * absent view with a NullPointerException naming it. Only a fully resolved set reaches the private
 * constructor, so code using the fields never has to check them for null. getRoot returns the root
 * LinearLayout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityResumePubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final TextView btnUpdate;

  /**
   * etResumeCode, etResumeName and etResumePhone are the only fields typed as EditText.
   */
  @NonNull
  public final EditText etResumeCode;

  @NonNull
  public final EditText etResumeName;

  @NonNull
  public final EditText etResumePhone;

  /**
   * etResumePic is held as a TextView, not an EditText like the three fields above, so only
   * TextView methods are reachable through it.
   */
  @NonNull
  public final TextView etResumePic;

  @NonNull
  public final TextView etResumePicWork;

  /**
   * FlowLayout and MyTextView come from outside the Android framework; the layout must declare
   * these exact classes for the casts in bind to succeed.
   */
  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final FlowLayout flAddImgWork;

  @NonNull
  public final ImageView ivUpload;

  /**
   * ivUploadCover is the one CircleImageView, an ImageView subclass, so it also accepts ordinary
   * ImageView calls.
   */
  @NonNull
  public final CircleImageView ivUploadCover;

  @NonNull
  public final ImageView ivUploadWork;

  /**
   * The four llResume rows use camelCase ids such as R.id.llResumeCity while every other id here
   * is snake_case; bind looks them up under exactly these names.
   */
  @NonNull
  public final LinearLayout llResumeCity;

  @NonNull
  public final LinearLayout llResumeSalary;

  @NonNull
  public final LinearLayout llResumeSex;

  @NonNull
  public final LinearLayout llResumeStation;

  @NonNull
  public final LinearLayout llSendCode;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final MyTextView sendCode;

  @NonNull
  public final TextView tvResumeCity;

  @NonNull
  public final TextView tvResumeSalary;

  @NonNull
  public final TextView tvResumeSex;

  @NonNull
  public final TextView tvResumeStation;

  /**
   * Private: only bind calls this, after confirming all twenty-five views exist, and the arguments
   * map one-to-one onto the fields in declaration order.
   */
  private ActivityResumePubBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull TextView btnDelete, @NonNull TextView btnRelease, @NonNull TextView btnUpdate,
      @NonNull EditText etResumeCode, @NonNull EditText etResumeName,
      @NonNull EditText etResumePhone, @NonNull TextView etResumePic,
      @NonNull TextView etResumePicWork, @NonNull FlowLayout flAddImg,
      @NonNull FlowLayout flAddImgWork, @NonNull ImageView ivUpload,
      @NonNull CircleImageView ivUploadCover, @NonNull ImageView ivUploadWork,
      @NonNull LinearLayout llResumeCity, @NonNull LinearLayout llResumeSalary,
      @NonNull LinearLayout llResumeSex, @NonNull LinearLayout llResumeStation,
      @NonNull LinearLayout llSendCode, @NonNull LinearLayout llUpdate,
      @NonNull MyTextView sendCode, @NonNull TextView tvResumeCity,
      @NonNull TextView tvResumeSalary, @NonNull TextView tvResumeSex,
      @NonNull TextView tvResumeStation) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnDelete = btnDelete;
    this.btnRelease = btnRelease;
    this.btnUpdate = btnUpdate;
    this.etResumeCode = etResumeCode;
    this.etResumeName = etResumeName;
    this.etResumePhone = etResumePhone;
    this.etResumePic = etResumePic;
    this.etResumePicWork = etResumePicWork;
    this.flAddImg = flAddImg;
    this.flAddImgWork = flAddImgWork;
    this.ivUpload = ivUpload;
    this.ivUploadCover = ivUploadCover;
    this.ivUploadWork = ivUploadWork;
    this.llResumeCity = llResumeCity;
    this.llResumeSalary = llResumeSalary;
    this.llResumeSex = llResumeSex;
    this.llResumeStation = llResumeStation;
    this.llSendCode = llSendCode;
    this.llUpdate = llUpdate;
    this.sendCode = sendCode;
    this.tvResumeCity = tvResumeCity;
    this.tvResumeSalary = tvResumeSalary;
    this.tvResumeSex = tvResumeSex;
    this.tvResumeStation = tvResumeStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumePubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumePubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, while
    // a supplied parent still yields fitting layout params.
    View root = inflater.inflate(R.layout.activity_resume_pub, parent, false);
    // The manual addView means attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumePubBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Twenty-five lookups run in field order from banner to tv_resume_station; the block is left
    // at the first absent id, so one missing view hides any others after it.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_release;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_resume_code;
      // The generic lookup casts to the declared local type, so an element of the wrong class
      // throws ClassCastException here rather than being reported as missing.
      EditText etResumeCode = ViewBindings.findChildViewById(rootView, id);
      if (etResumeCode == null) {
        break missingId;
      }

      id = R.id.et_resume_name;
      EditText etResumeName = ViewBindings.findChildViewById(rootView, id);
      if (etResumeName == null) {
        break missingId;
      }

      id = R.id.et_resume_phone;
      EditText etResumePhone = ViewBindings.findChildViewById(rootView, id);
      if (etResumePhone == null) {
        break missingId;
      }

      id = R.id.et_resume_pic;
      TextView etResumePic = ViewBindings.findChildViewById(rootView, id);
      if (etResumePic == null) {
        break missingId;
      }

      id = R.id.et_resume_pic_work;
      TextView etResumePicWork = ViewBindings.findChildViewById(rootView, id);
      if (etResumePicWork == null) {
        break missingId;
      }

      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.fl_add_img_work;
      FlowLayout flAddImgWork = ViewBindings.findChildViewById(rootView, id);
      if (flAddImgWork == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_cover;
      CircleImageView ivUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCover == null) {
        break missingId;
      }

      id = R.id.iv_upload_work;
      ImageView ivUploadWork = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadWork == null) {
        break missingId;
      }

      id = R.id.llResumeCity;
      LinearLayout llResumeCity = ViewBindings.findChildViewById(rootView, id);
      if (llResumeCity == null) {
        break missingId;
      }

      id = R.id.llResumeSalary;
      LinearLayout llResumeSalary = ViewBindings.findChildViewById(rootView, id);
      if (llResumeSalary == null) {
        break missingId;
      }

      id = R.id.llResumeSex;
      LinearLayout llResumeSex = ViewBindings.findChildViewById(rootView, id);
      if (llResumeSex == null) {
        break missingId;
      }

      id = R.id.llResumeStation;
      LinearLayout llResumeStation = ViewBindings.findChildViewById(rootView, id);
      if (llResumeStation == null) {
        break missingId;
      }

      id = R.id.ll_send_code;
      LinearLayout llSendCode = ViewBindings.findChildViewById(rootView, id);
      if (llSendCode == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.send_code;
      // sendCode is a MyTextView; a plain TextView at send_code in the layout would not pass this
      // cast.
      MyTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tv_resume_city;
      TextView tvResumeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeCity == null) {
        break missingId;
      }

      id = R.id.tv_resume_salary;
      TextView tvResumeSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSalary == null) {
        break missingId;
      }

      id = R.id.tv_resume_sex;
      TextView tvResumeSex = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSex == null) {
        break missingId;
      }

      id = R.id.tv_resume_station;
      TextView tvResumeStation = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeStation == null) {
        break missingId;
      }

      // Casting rootView needs the layout's top element to be a LinearLayout; anything else throws
      // ClassCastException before the object is built.
      return new ActivityResumePubBinding((LinearLayout) rootView, banner, btnDelete, btnRelease,
          btnUpdate, etResumeCode, etResumeName, etResumePhone, etResumePic, etResumePicWork,
          flAddImg, flAddImgWork, ivUpload, ivUploadCover, ivUploadWork, llResumeCity,
          llResumeSalary, llResumeSex, llResumeStation, llSendCode, llUpdate, sendCode, tvResumeCity,
          tvResumeSalary, tvResumeSex, tvResumeStation);
    }
    // Example: if ll_send_code is absent but everything before it exists, id is R.id.ll_send_code
    // here and the message ends with its full name of the form package:id/ll_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
