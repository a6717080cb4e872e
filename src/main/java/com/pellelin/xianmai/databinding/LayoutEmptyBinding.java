/*
 * Binds layout_empty, where the only bound view is the FrameLayout root itself, so bind performs
 * no child lookups. inflate creates the tree and passes its root to bind.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellelin.xianmai.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout empty;

  private LayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Checking for null explicitly raises a NullPointerException named rootView, instead of
    // letting the cast pass null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // empty and rootView are the same FrameLayout, because the id is carried by the root itself.
    // Anything done through empty acts on getRoot's view, and a root of another class throws a
    // ClassCastException here.
    FrameLayout empty = (FrameLayout) rootView;

    return new LayoutEmptyBinding((FrameLayout) rootView, empty);
  }
}
