/*
 * Binds layout_foot_view by holding only its LinearLayout root, with no child views looked up.
 * inflate builds the tree and hands it to bind, which casts the root and wraps it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellelin.xianmai.R;

public final class LayoutFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFootViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootViewBinding bind(@NonNull View rootView) {
    // The explicit check turns a null rootView into a NullPointerException named rootView before
    // the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws a ClassCastException here.
    return new LayoutFootViewBinding((LinearLayout) rootView);
  }
}
