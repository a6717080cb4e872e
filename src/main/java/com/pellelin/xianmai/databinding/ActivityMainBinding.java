/*
 * Binds the activity_main layout, whose root is a FrameLayout, and keeps two children, ll_contain
 * and mTabLayout, found by id in final fields. Both inflate overloads pass the new root to bind.
 * bind builds the instance only when both views exist; otherwise it throws an error that names the
 * absent id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llContain;

  @NonNull
  public final CommonTabLayout mTabLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llContain,
      @NonNull CommonTabLayout mTabLayout) {
    this.rootView = rootView;
    this.llContain = llContain;
    this.mTabLayout = mTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, then adds the root itself only if
    // asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_contain is checked before mTabLayout, so if both are missing only ll_contain is named
      // in the error.
      id = R.id.ll_contain;
      FrameLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      CommonTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, llContain, mTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
