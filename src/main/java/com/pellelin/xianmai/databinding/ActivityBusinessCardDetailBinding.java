/*
 * Inflates activity_business_card_detail and exposes its identified children through final fields,
 * including a nested TitleBarBinding for the view with id title_bar rather than a plain view. bind
 * looks the views up in field order. title_bar is found as a View and handed to
 * TitleBarBinding.bind before the remaining lookups continue. Any id that finds nothing ends bind
 * with an exception naming it, so a returned object always has every field set. The root must be a
 * LinearLayout, since bind casts it.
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
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBusinessCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView city;

  @NonNull
  public final MyLinearLayout llAddWx;

  @NonNull
  public final MyLinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llCareer;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final TextView nickName;

  /**
   * Holds the binding built from the title_bar view rather than the view itself, so that bar's
   * children are reached through this object's fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MyTextView tvCareerOne;

  @NonNull
  public final MyTextView tvCareerSecond;

  @NonNull
  public final MyTextView tvCareerThird;

  /**
   * Both of these views are required like all the others, so bind throws if the layout lacks
   * either one.
   */
  @NonNull
  public final TextView tvEmpty1;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final MyTextView tvJobOne;

  @NonNull
  public final MyTextView tvJobSecond;

  @NonNull
  public final MyTextView tvJobThird;

  private ActivityBusinessCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView city, @NonNull MyLinearLayout llAddWx,
      @NonNull MyLinearLayout llCallPhone, @NonNull LinearLayout llCareer,
      @NonNull LinearLayout llJob, @NonNull TextView nickName, @NonNull TitleBarBinding titleBar,
      @NonNull MyTextView tvCareerOne, @NonNull MyTextView tvCareerSecond,
      @NonNull MyTextView tvCareerThird, @NonNull TextView tvEmpty1, @NonNull TextView tvEmpty2,
      @NonNull MyTextView tvJobOne, @NonNull MyTextView tvJobSecond,
      @NonNull MyTextView tvJobThird) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.city = city;
    this.llAddWx = llAddWx;
    this.llCallPhone = llCallPhone;
    this.llCareer = llCareer;
    this.llJob = llJob;
    this.nickName = nickName;
    this.titleBar = titleBar;
    this.tvCareerOne = tvCareerOne;
    this.tvCareerSecond = tvCareerSecond;
    this.tvCareerThird = tvCareerThird;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvJobOne = tvJobOne;
    this.tvJobSecond = tvJobSecond;
    this.tvJobThird = tvJobThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params but returns this
    // layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_business_card_detail, parent, false);
    // Parent is dereferenced here, so true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a break leaves the failing id in place. The order follows
   * the fields, so with both city and tv_job_third absent the message names city.
   */
  @NonNull
  public static ActivityBusinessCardDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      id = R.id.avatar;
      // As with every lookup here, a view of another type under this id throws ClassCastException
      // on assignment rather than taking the missing-view path.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.ll_add_wx;
      MyLinearLayout llAddWx = ViewBindings.findChildViewById(rootView, id);
      if (llAddWx == null) {
        break missingId;
      }

      id = R.id.ll_call_phone;
      MyLinearLayout llCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCallPhone == null) {
        break missingId;
      }

      id = R.id.ll_career;
      LinearLayout llCareer = ViewBindings.findChildViewById(rootView, id);
      if (llCareer == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Typed only as View because just a presence check happens here; typing its children is left
      // to TitleBarBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Unlike the other lookups, this call has no null check in this method. Whatever
      // TitleBarBinding.bind throws propagates out directly rather than through the missingId
      // break, and it happens before tv_career_one is checked.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_career_one;
      MyTextView tvCareerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerOne == null) {
        break missingId;
      }

      id = R.id.tv_career_second;
      MyTextView tvCareerSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerSecond == null) {
        break missingId;
      }

      id = R.id.tv_career_third;
      MyTextView tvCareerThird = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerThird == null) {
        break missingId;
      }

      id = R.id.tv_empty_1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_empty_2;
      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_job_one;
      MyTextView tvJobOne = ViewBindings.findChildViewById(rootView, id);
      if (tvJobOne == null) {
        break missingId;
      }

      id = R.id.tv_job_second;
      MyTextView tvJobSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvJobSecond == null) {
        break missingId;
      }

      id = R.id.tv_job_third;
      MyTextView tvJobThird = ViewBindings.findChildViewById(rootView, id);
      if (tvJobThird == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root throws
      // ClassCastException here, after every lookup, including the title bar's, has succeeded.
      return new ActivityBusinessCardDetailBinding((LinearLayout) rootView, avatar, city, llAddWx,
          llCallPhone, llCareer, llJob, nickName, binding_titleBar, tvCareerOne, tvCareerSecond,
          tvCareerThird, tvEmpty1, tvEmpty2, tvJobOne, tvJobSecond, tvJobThird);
    }
    // Only a break reaches this line. getResourceName expands the numeric id into its
    // package:type/name form, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
