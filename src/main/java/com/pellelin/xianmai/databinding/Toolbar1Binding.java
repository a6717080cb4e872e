/*
 * Binds the toolbar_1 layout, a LinearLayout root containing a Toolbar, two ImageViews and two
 * TextViews, into one holder with a public field per view. The inflate overloads inflate the
 * layout, attach it to the parent only when asked, and pass the root to bind. bind resolves the
 * five ids one after another and builds the holder only when all are present; otherwise it reports
 * the first missing id by resource name in a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class Toolbar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarIc;

  @NonNull
  public final ImageView ivToolbarRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  private Toolbar1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarIc,
      @NonNull ImageView ivToolbarRight, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarIc = ivToolbarIc;
    this.ivToolbarRight = ivToolbarRight;
    this.toolbar = toolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toolbar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation; it must be non-null if
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.toolbar_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toolbar1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order: iv_toolbar_ic, iv_toolbar_right, toolbar, tv_toolbar_right,
      // tv_toolbar_title; if only tv_toolbar_title is missing, all four earlier views are found
      // before the break.
      ImageView ivToolbarIc = ViewBindings.findChildViewById(rootView, R.id.iv_toolbar_ic);
      if (ivToolbarIc == null) {
        id = R.id.iv_toolbar_ic;
        break missingId;
      }
      ImageView ivToolbarRight = ViewBindings.findChildViewById(rootView, R.id.iv_toolbar_right);
      if (ivToolbarRight == null) {
        id = R.id.iv_toolbar_right;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, R.id.tv_toolbar_right);
      if (tvToolbarRight == null) {
        id = R.id.tv_toolbar_right;
        break missingId;
      }
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        id = R.id.tv_toolbar_title;
        break missingId;
      }
      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException.
      return new Toolbar1Binding((LinearLayout) rootView, ivToolbarIc, ivToolbarRight, toolbar,
          tvToolbarRight, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
