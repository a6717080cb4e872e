/*
 * Binds the item_my_buy_resume layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. Inflating produces the tree, bind finds the cover ImageView and four TextViews
 * by ID, and the private constructor stores them in final fields. A binding is returned only when
 * all five views were found; otherwise bind throws, naming the first absent one.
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

public final class ItemMyBuyResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResumeCover;

  @NonNull
  public final TextView tvResumeAddress;

  @NonNull
  public final TextView tvResumeSalary;

  @NonNull
  public final TextView tvResumeStation;

  @NonNull
  public final TextView tvResumeTitle;

  /**
   * Four of the parameters are TextView, so a mismatch between this list and the call in bind
   * would still compile; keep both in the same alphabetical order.
   */
  private ItemMyBuyResumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResumeCover,
      @NonNull TextView tvResumeAddress, @NonNull TextView tvResumeSalary,
      @NonNull TextView tvResumeStation, @NonNull TextView tvResumeTitle) {
    this.rootView = rootView;
    this.ivResumeCover = ivResumeCover;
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

  @NonNull
  public static ItemMyBuyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBuyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams. Attaching, when requested, happens through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_buy_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBuyResumeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order; the first null result breaks out with id still holding that
    // view's ID.
    missingId: {
      id = R.id.iv_resume_cover;
      ImageView ivResumeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeCover == null) {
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

      // Casting to LinearLayout means a layout whose root is any other type fails here with
      // ClassCastException.
      return new ItemMyBuyResumeBinding((LinearLayout) rootView, ivResumeCover, tvResumeAddress,
          tvResumeSalary, tvResumeStation, tvResumeTitle);
    }
    // Example: if tv_resume_salary is absent, id equals R.id.tv_resume_salary at the break, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
