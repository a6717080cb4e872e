/*
 * Binds the forty required views of the activity_zhaopin_pub layout to typed final fields. They
 * are four button-like TextViews, ten et fields (eight EditText, two TextView), a FlowLayout,
 * three ImageViews, thirteen LinearLayout rows and nine TextViews. Both inflate methods build the
 * tree from that layout and pass its root to bind, which looks each view up by id and only then
 * calls the private constructor, so a returned object never holds a null field. An absent id
 * aborts binding with an exception naming it; a view whose class does not fit its field's type
 * fails on the cast instead.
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

public final class ActivityZhaopinPubBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four btn fields are typed TextView, and bind looks them up as TextView too, so click
   * handling attaches to TextViews.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etPeopleNum;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed TextView despite the et prefix, unlike the eight EditText fields. Narrowing it to
   * EditText means changing the matching local in bind too, and the layout element must then be an
   * EditText or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView etPositionDesc;

  @NonNull
  public final EditText etShopDesc;

  /**
   * The second et field that is a TextView rather than an EditText.
   */
  @NonNull
  public final TextView etShopEnvPic;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etZhaoShopArea;

  /**
   * The only view here whose type comes from outside android.widget.
   */
  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivUploadCover;

  @NonNull
  public final LinearLayout llAgeRequire;

  @NonNull
  public final LinearLayout llExperienceRequire;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPubReport;

  @NonNull
  public final LinearLayout llSalary;

  @NonNull
  public final LinearLayout llSexRequire;

  @NonNull
  public final LinearLayout llShopArea;

  @NonNull
  public final LinearLayout llShopType;

  @NonNull
  public final LinearLayout llStation;

  @NonNull
  public final LinearLayout llTreatment;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvAgeRequire;

  @NonNull
  public final TextView tvExperienceRequire;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSexRequire;

  @NonNull
  public final TextView tvShopArea;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTreatment;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private and positional: 41 parameters with long runs of the same type, so the order must match
   * the call at the end of bind exactly. A swapped pair of TextViews or LinearLayouts compiles and
   * silently binds the wrong views.
   */
  private ActivityZhaopinPubBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRelease, @NonNull TextView btnSave, @NonNull TextView btnUpdate,
      @NonNull EditText etAddress, @NonNull EditText etContact, @NonNull EditText etPeopleNum,
      @NonNull EditText etPhone, @NonNull TextView etPositionDesc, @NonNull EditText etShopDesc,
      @NonNull TextView etShopEnvPic, @NonNull EditText etShopName, @NonNull EditText etTitle,
      @NonNull EditText etZhaoShopArea, @NonNull FlowLayout flAddImg, @NonNull ImageView ivCover,
      @NonNull ImageView ivUpload, @NonNull ImageView ivUploadCover,
      @NonNull LinearLayout llAgeRequire, @NonNull LinearLayout llExperienceRequire,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llLocation, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llPubReport, @NonNull LinearLayout llSalary,
      @NonNull LinearLayout llSexRequire, @NonNull LinearLayout llShopArea,
      @NonNull LinearLayout llShopType, @NonNull LinearLayout llStation,
      @NonNull LinearLayout llTreatment, @NonNull LinearLayout llUpdate,
      @NonNull TextView tvAgeRequire, @NonNull TextView tvExperienceRequire,
      @NonNull TextView tvSalary, @NonNull TextView tvSexRequire, @NonNull TextView tvShopArea,
      @NonNull TextView tvShopType, @NonNull TextView tvStation, @NonNull TextView tvTreatment,
      @NonNull TextView tvUpload) {
    // Every field is final and set only here, so no view reference can be replaced after
    // construction.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRelease = btnRelease;
    this.btnSave = btnSave;
    this.btnUpdate = btnUpdate;
    this.etAddress = etAddress;
    this.etContact = etContact;
    this.etPeopleNum = etPeopleNum;
    this.etPhone = etPhone;
    this.etPositionDesc = etPositionDesc;
    this.etShopDesc = etShopDesc;
    this.etShopEnvPic = etShopEnvPic;
    this.etShopName = etShopName;
    this.etTitle = etTitle;
    this.etZhaoShopArea = etZhaoShopArea;
    this.flAddImg = flAddImg;
    this.ivCover = ivCover;
    this.ivUpload = ivUpload;
    this.ivUploadCover = ivUploadCover;
    this.llAgeRequire = llAgeRequire;
    this.llExperienceRequire = llExperienceRequire;
    this.llFirst = llFirst;
    this.llLocation = llLocation;
    this.llNext = llNext;
    this.llPubReport = llPubReport;
    this.llSalary = llSalary;
    this.llSexRequire = llSexRequire;
    this.llShopArea = llShopArea;
    this.llShopType = llShopType;
    this.llStation = llStation;
    this.llTreatment = llTreatment;
    this.llUpdate = llUpdate;
    this.tvAgeRequire = tvAgeRequire;
    this.tvExperienceRequire = tvExperienceRequire;
    this.tvSalary = tvSalary;
    this.tvSexRequire = tvSexRequire;
    this.tvShopArea = tvShopArea;
    this.tvShopType = tvShopType;
    this.tvStation = tvStation;
    this.tvTreatment = tvTreatment;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhaopinPubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhaopinPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not parent, which bind needs. The root is
    // attached by hand afterwards. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_zhaopin_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhaopinPubBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    // On a break out of this block, id still holds the constant just searched, and that is all the
    // code after the block reads.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment. A view with this id but an unrelated class throws ClassCastException here
      // instead of reaching the missing-id message.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_release;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_people_num;
      EditText etPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (etPeopleNum == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Looked up as TextView to match the field; an EditText in the layout would also pass, since
      // EditText extends TextView.
      id = R.id.et_position_desc;
      TextView etPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (etPositionDesc == null) {
        break missingId;
      }

      id = R.id.et_shop_desc;
      EditText etShopDesc = ViewBindings.findChildViewById(rootView, id);
      if (etShopDesc == null) {
        break missingId;
      }

      id = R.id.et_shop_env_pic;
      TextView etShopEnvPic = ViewBindings.findChildViewById(rootView, id);
      if (etShopEnvPic == null) {
        break missingId;
      }

      id = R.id.et_shop_name;
      EditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_zhao_shop_area;
      EditText etZhaoShopArea = ViewBindings.findChildViewById(rootView, id);
      if (etZhaoShopArea == null) {
        break missingId;
      }

      // The layout element must be this FlowLayout class or a subclass, or the assignment cast
      // fails.
      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_cover;
      ImageView ivUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCover == null) {
        break missingId;
      }

      // Ids from here to ll_update mix camelCase constants like this one with underscored ones
      // such as ll_first. Each constant must match the android:id in the layout; the field name
      // plays no part in the lookup.
      id = R.id.llAgeRequire;
      LinearLayout llAgeRequire = ViewBindings.findChildViewById(rootView, id);
      if (llAgeRequire == null) {
        break missingId;
      }

      id = R.id.llExperienceRequire;
      LinearLayout llExperienceRequire = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceRequire == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order, which only decides which id is reported when
      // several are absent. Example: with both btn_save and tv_upload missing, the break at
      // btn_save fires first and tv_upload is never searched.
      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_pub_report;
      LinearLayout llPubReport = ViewBindings.findChildViewById(rootView, id);
      if (llPubReport == null) {
        break missingId;
      }

      id = R.id.llSalary;
      LinearLayout llSalary = ViewBindings.findChildViewById(rootView, id);
      if (llSalary == null) {
        break missingId;
      }

      id = R.id.llSexRequire;
      LinearLayout llSexRequire = ViewBindings.findChildViewById(rootView, id);
      if (llSexRequire == null) {
        break missingId;
      }

      id = R.id.llShopArea;
      LinearLayout llShopArea = ViewBindings.findChildViewById(rootView, id);
      if (llShopArea == null) {
        break missingId;
      }

      id = R.id.llShopType;
      LinearLayout llShopType = ViewBindings.findChildViewById(rootView, id);
      if (llShopType == null) {
        break missingId;
      }

      id = R.id.llStation;
      LinearLayout llStation = ViewBindings.findChildViewById(rootView, id);
      if (llStation == null) {
        break missingId;
      }

      id = R.id.llTreatment;
      LinearLayout llTreatment = ViewBindings.findChildViewById(rootView, id);
      if (llTreatment == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_age_require;
      TextView tvAgeRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRequire == null) {
        break missingId;
      }

      id = R.id.tv_experience_require;
      TextView tvExperienceRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceRequire == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_sex_require;
      TextView tvSexRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvSexRequire == null) {
        break missingId;
      }

      id = R.id.tv_shop_area;
      TextView tvShopArea = ViewBindings.findChildViewById(rootView, id);
      if (tvShopArea == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_treatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeeded, so the constructor never receives null;
      // the cast of the root to LinearLayout is checked only here.
      return new ActivityZhaopinPubBinding((LinearLayout) rootView, btnDelete, btnRelease, btnSave,
          btnUpdate, etAddress, etContact, etPeopleNum, etPhone, etPositionDesc, etShopDesc,
          etShopEnvPic, etShopName, etTitle, etZhaoShopArea, flAddImg, ivCover, ivUpload,
          ivUploadCover, llAgeRequire, llExperienceRequire, llFirst, llLocation, llNext,
          llPubReport, llSalary, llSexRequire, llShopArea, llShopType, llStation, llTreatment,
          llUpdate, tvAgeRequire, tvExperienceRequire, tvSalary, tvSexRequire, tvShopArea,
          tvShopType, tvStation, tvTreatment, tvUpload);
    }
    // Example: if every view before ll_next is found and ll_next is absent, id equals
    // R.id.ll_next, and getResourceName turns it into the package:type/entry name that ends the
    // message. The exception type is NullPointerException even though nothing null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
