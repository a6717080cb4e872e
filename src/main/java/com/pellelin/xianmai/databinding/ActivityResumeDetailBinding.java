/*
 * Binds the activity_resume_detail layout into eleven TextView fields, one of them btnResumeSave,
 * all found under a LinearLayout root. Both inflate overloads end in bind, which checks each id in
 * the order of the fields, stops at the first one that is absent and throws a NullPointerException
 * carrying its resource name. Only bind calls the private constructor, so every instance has all
 * twelve references set. getRoot gives back that root.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityResumeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnResumeSave is typed as a plain TextView, so click handling goes through the View listeners
   * that TextView inherits.
   */
  @NonNull
  public final TextView btnResumeSave;

  @NonNull
  public final TextView tvResumeArea;

  @NonNull
  public final TextView tvResumeBirth;

  @NonNull
  public final TextView tvResumeDesc;

  @NonNull
  public final TextView tvResumeExp;

  @NonNull
  public final TextView tvResumeName;

  @NonNull
  public final TextView tvResumePhone;

  @NonNull
  public final TextView tvResumeSalary;

  @NonNull
  public final TextView tvResumeSex;

  @NonNull
  public final TextView tvResumeStation;

  @NonNull
  public final TextView tvResumeTitle;

  /**
   * Private: instances come only from bind, which has already proved each argument non-null.
   */
  private ActivityResumeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnResumeSave, @NonNull TextView tvResumeArea,
      @NonNull TextView tvResumeBirth, @NonNull TextView tvResumeDesc,
      @NonNull TextView tvResumeExp, @NonNull TextView tvResumeName,
      @NonNull TextView tvResumePhone, @NonNull TextView tvResumeSalary,
      @NonNull TextView tvResumeSex, @NonNull TextView tvResumeStation,
      @NonNull TextView tvResumeTitle) {
    this.rootView = rootView;
    this.btnResumeSave = btnResumeSave;
    this.tvResumeArea = tvResumeArea;
    this.tvResumeBirth = tvResumeBirth;
    this.tvResumeDesc = tvResumeDesc;
    this.tvResumeExp = tvResumeExp;
    this.tvResumeName = tvResumeName;
    this.tvResumePhone = tvResumePhone;
    this.tvResumeSalary = tvResumeSalary;
    this.tvResumeSex = tvResumeSex;
    this.tvResumeStation = tvResumeStation;
    this.tvResumeTitle = tvResumeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_resume_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run from btn_resume_save to tv_resume_title; if both tv_resume_name and
    // tv_resume_phone were missing, only tv_resume_name would be reported, because the block is
    // left at the first null.
    missingId: {
      id = R.id.btn_resume_save;
      TextView btnResumeSave = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeSave == null) {
        break missingId;
      }

      id = R.id.tv_resume_area;
      TextView tvResumeArea = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeArea == null) {
        break missingId;
      }

      id = R.id.tv_resume_birth;
      TextView tvResumeBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeBirth == null) {
        break missingId;
      }

      id = R.id.tv_resume_desc;
      TextView tvResumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeDesc == null) {
        break missingId;
      }

      id = R.id.tv_resume_exp;
      TextView tvResumeExp = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeExp == null) {
        break missingId;
      }

      id = R.id.tv_resume_name;
      TextView tvResumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeName == null) {
        break missingId;
      }

      id = R.id.tv_resume_phone;
      TextView tvResumePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvResumePhone == null) {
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

      id = R.id.tv_resume_title;
      TextView tvResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose top element is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityResumeDetailBinding((LinearLayout) rootView, btnResumeSave, tvResumeArea,
          tvResumeBirth, tvResumeDesc, tvResumeExp, tvResumeName, tvResumePhone, tvResumeSalary,
          tvResumeSex, tvResumeStation, tvResumeTitle);
    }
    // getResourceName maps the numeric id back to its package:id/name form, for example ending in
    // id/tv_resume_sex when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
