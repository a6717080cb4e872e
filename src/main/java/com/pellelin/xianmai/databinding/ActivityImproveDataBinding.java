/*
 * Binds the views of the activity_improve_data layout to typed, final fields so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required id in a fixed order. It then either builds the object
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. The title_bar view is wrapped in its own TitleBarBinding, so its children are reached
 * through titleBar rather than through fields here.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityImproveDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnGetCode;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final LinearLayout llSelectJob;

  @NonNull
  public final LinearLayout llSelectProfession;

  /**
   * Nested binding over the title bar, built in bind from the view found under R.id.title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final MyTextView tvSubmit;

  @NonNull
  public final EditText tvWeixin;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no field of a built instance is null.
   */
  private ActivityImproveDataBinding(@NonNull LinearLayout rootView, @NonNull MyTextView btnGetCode,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llSelectCity,
      @NonNull LinearLayout llSelectJob, @NonNull LinearLayout llSelectProfession,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvCity, @NonNull EditText tvCode,
      @NonNull TextView tvJob, @NonNull EditText tvName, @NonNull EditText tvPhone,
      @NonNull TextView tvProfession, @NonNull MyTextView tvSubmit, @NonNull EditText tvWeixin) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.ivAvatar = ivAvatar;
    this.llSelectCity = llSelectCity;
    this.llSelectJob = llSelectJob;
    this.llSelectProfession = llSelectProfession;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvCode = tvCode;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProfession = tvProfession;
    this.tvSubmit = tvSubmit;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and its layout params are
    // not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below instead;
    // when attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_improve_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImproveDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that just failed;
      // for example, if btn_get_code and ivAvatar are found but ll_select_city is absent, the
      // break leaves id as R.id.ll_select_city.
      id = R.id.btn_get_code;
      MyTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.ll_select_job;
      LinearLayout llSelectJob = ViewBindings.findChildViewById(rootView, id);
      if (llSelectJob == null) {
        break missingId;
      }

      id = R.id.ll_select_profession;
      LinearLayout llSelectProfession = ViewBindings.findChildViewById(rootView, id);
      if (llSelectProfession == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because TitleBarBinding.bind takes the view itself; only its
      // presence is checked here.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCode;
      EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvName;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      MyTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWeixin;
      EditText tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityImproveDataBinding((LinearLayout) rootView, btnGetCode, ivAvatar,
          llSelectCity, llSelectJob, llSelectProfession, binding_titleBar, tvCity, tvCode, tvJob,
          tvName, tvPhone, tvProfession, tvSubmit, tvWeixin);
    }
    // The id becomes its resource name so the message names the layout entry, in the form
    // "com.pellelin.xianmai:id/tvCity".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
