/*
 * Maps the views of the toolbar_3 layout onto typed fields: a Toolbar, the iv_toolbar_ic and
 * iv_toolbar_right ImageViews, and the tv_toolbar_right and tv_toolbar_title TextViews, all
 * beneath a LinearLayout root. It uses the same five ids and field names as Toolbar1Binding but
 * inflates a different layout. Every path ends in bind, which looks the five views up in sequence
 * and either constructs the holder or throws naming the first id not found.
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

public final class Toolbar3Binding implements ViewBinding {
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

  private Toolbar3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarIc,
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
  public static Toolbar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toolbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does, and with attachToParent
    // true a null parent would fail there.
    View root = inflater.inflate(R.layout.toolbar_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toolbar3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches beneath the root; a null result records that id and breaks to the
      // error path, so the message names exactly one missing view.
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
      // Casting the root means a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new Toolbar3Binding((LinearLayout) rootView, ivToolbarIc, ivToolbarRight, toolbar,
          tvToolbarRight, tvToolbarTitle);
    }
    // getResourceName gives the id's package:type/name form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
