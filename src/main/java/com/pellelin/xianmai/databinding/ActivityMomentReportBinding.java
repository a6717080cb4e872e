/*
 * Binds the activity_moment_report layout, holding its LinearLayout root, eight plain child views
 * and a nested TitleBarBinding for the title_bar view, all found by id. inflate builds the tree
 * and calls bind. bind looks up the nine ids in order, wraps title_bar in its own binding, and
 * builds the instance only when every lookup found something. If any id is absent it throws a
 * NullPointerException naming that id, so a caller never receives a partly filled binding.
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

public final class ActivityMomentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final TextView reportCause;

  @NonNull
  public final EditText reportDesc;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView reportLength;

  @NonNull
  public final TextView submit;

  /**
   * Stores the nested binding, not the title_bar View itself; the bar's own children are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Private; only bind calls it, after each view has been found and the title bar wrapped.
   */
  private ActivityMomentReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPhoto,
      @NonNull LinearLayout imageGroup, @NonNull TextView photoCount, @NonNull TextView reportCause,
      @NonNull EditText reportDesc, @NonNull LinearLayout reportLayout,
      @NonNull TextView reportLength, @NonNull TextView submit, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.imageGroup = imageGroup;
    this.photoCount = photoCount;
    this.reportCause = reportCause;
    this.reportDesc = reportDesc;
    this.reportLayout = reportLayout;
    this.reportLength = reportLength;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root are not resolved into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating; attaching below is done only when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentReportBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id still naming the view that failed; the
    // success path returns from inside.
    missingId: {
      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.image_group;
      LinearLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.report_cause;
      TextView reportCause = ViewBindings.findChildViewById(rootView, id);
      if (reportCause == null) {
        break missingId;
      }

      // Typed as EditText; a view of another class under report_desc fails with ClassCastException
      // on assignment.
      id = R.id.report_desc;
      EditText reportDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportDesc == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.report_length;
      TextView reportLength = ViewBindings.findChildViewById(rootView, id);
      if (reportLength == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // title_bar is checked last, so it is named only when all eight plain views were found.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar was found; the nested binding is built from that view before
      // this binding exists.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException,
      // not the missing-id error.
      return new ActivityMomentReportBinding((LinearLayout) rootView, addPhoto, imageGroup,
          photoCount, reportCause, reportDesc, reportLayout, reportLength, submit,
          binding_titleBar);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
