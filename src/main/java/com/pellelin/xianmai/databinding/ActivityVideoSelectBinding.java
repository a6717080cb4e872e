/*
 * Binds activity_video_select: four required views and an included title bar, the latter exposed
 * as a nested TitleBarBinding, all under a LinearLayout root. inflate loads the layout resource
 * and hands its root to bind, which looks up each id in the order written. bind throws with the
 * first missing id's resource name, or returns a binding whose fields are all final and non-null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coverList;

  @NonNull
  public final MyTextView finish;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final MyLinearLayout selectPhoto;

  /**
   * Holds the binding built from the title_bar view rather than that view.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private ActivityVideoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coverList, @NonNull MyTextView finish, @NonNull ImageView ivCover,
      @NonNull MyLinearLayout selectPhoto, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.coverList = coverList;
    this.finish = finish;
    this.ivCover = ivCover;
    this.selectPhoto = selectPhoto;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached, so placing the root is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; a non-null parent is required
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover_list, finish, iv_cover, select_photo, then title_bar; the first null one
    // breaks here and leaves its id in id.
    missingId: {
      id = R.id.cover_list;
      LinearLayout coverList = ViewBindings.findChildViewById(rootView, id);
      if (coverList == null) {
        break missingId;
      }

      id = R.id.finish;
      MyTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.select_photo;
      MyLinearLayout selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Last step before construction, so the nested binding is built only when every other view
      // exists.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Throws ClassCastException here if the root given to bind is not a LinearLayout.
      return new ActivityVideoSelectBinding((LinearLayout) rootView, coverList, finish, ivCover,
          selectPhoto, binding_titleBar);
    }
    // For example, if finish is absent, id is R.id.finish and the message ends in id/finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
