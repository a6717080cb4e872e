/*
 * Holds typed references to the thirteen child views of the item_resume layout, so callers do not
 * look each one up again. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each child by ID in a fixed order and calls the private constructor only after all of them
 * are found, so every instance has all fields set. The root must be a LinearLayout, and a missing
 * child makes bind throw a NullPointerException naming the first absent ID. Beyond these final
 * references, which all point into the one tree returned by getRoot, an instance keeps no state.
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
import com.github.customview.MyTextView;

public final class ItemResumeBinding implements ViewBinding {
  /**
   * This is the same view bind received, kept as the LinearLayout it was cast to, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResumeCover;

  @NonNull
  public final MyTextView jobLiZhi;

  @NonNull
  public final MyTextView jobStatus;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llRecruitTitle;

  @NonNull
  public final ImageView locked;

  @NonNull
  public final MyTextView tvCall;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvRecruitTitle;

  @NonNull
  public final TextView tvResumeAddress;

  @NonNull
  public final TextView tvResumeSalary;

  @NonNull
  public final TextView tvResumeStation;

  @NonNull
  public final TextView tvResumeTitle;

  private ItemResumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResumeCover,
      @NonNull MyTextView jobLiZhi, @NonNull MyTextView jobStatus, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llRecruitTitle, @NonNull ImageView locked, @NonNull MyTextView tvCall,
      @NonNull TextView tvCallTime, @NonNull TextView tvRecruitTitle,
      @NonNull TextView tvResumeAddress, @NonNull TextView tvResumeSalary,
      @NonNull TextView tvResumeStation, @NonNull TextView tvResumeTitle) {
    this.rootView = rootView;
    this.ivResumeCover = ivResumeCover;
    this.jobLiZhi = jobLiZhi;
    this.jobStatus = jobStatus;
    this.llCall = llCall;
    this.llRecruitTitle = llRecruitTitle;
    this.locked = locked;
    this.tvCall = tvCall;
    this.tvCallTime = tvCallTime;
    this.tvRecruitTitle = tvRecruitTitle;
    this.tvResumeAddress = tvResumeAddress;
    this.tvResumeSalary = tvResumeSalary;
    this.tvResumeStation = tvResumeStation;
    this.tvResumeTitle = tvResumeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to take layout params from, and the view is
   * left unattached for the caller to add.
   */
  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching is done by addView below, so both cases reach bind the same way;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if tv_call is absent, the first six lookups succeed, id is left at
    // R.id.tv_call, and that name is reported.
    missingId: {
      id = R.id.iv_resume_cover;
      // ViewBindings.findChildViewById searches only the subtrees of the root's children. It
      // returns null when the root is not a ViewGroup, so such a root fails here and the error
      // names R.id.iv_resume_cover.
      ImageView ivResumeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeCover == null) {
        break missingId;
      }

      id = R.id.job_li_zhi;
      MyTextView jobLiZhi = ViewBindings.findChildViewById(rootView, id);
      if (jobLiZhi == null) {
        break missingId;
      }

      id = R.id.job_status;
      MyTextView jobStatus = ViewBindings.findChildViewById(rootView, id);
      if (jobStatus == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llRecruitTitle;
      LinearLayout llRecruitTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecruitTitle == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.tv_call;
      MyTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_recruit_title;
      TextView tvRecruitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitTitle == null) {
        break missingId;
      }

      id = R.id.tv_resume_address;
      TextView tvResumeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeAddress == null) {
        break missingId;
      }

      id = R.id.tv_resume_salary;
      TextView tvResumeSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSalary == null) {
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

      // The cast happens only after all thirteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new ItemResumeBinding((LinearLayout) rootView, ivResumeCover, jobLiZhi, jobStatus,
          llCall, llRecruitTitle, locked, tvCall, tvCallTime, tvRecruitTitle, tvResumeAddress,
          tvResumeSalary, tvResumeStation, tvResumeTitle);
    }
    // Turns the numeric ID into its resource name for the message, e.g.
    // "com.pellelin.xianmai:id/tv_call".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, and the message is the fixed prefix followed by
    // the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
