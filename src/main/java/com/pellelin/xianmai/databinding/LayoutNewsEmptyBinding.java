/*
 * Binds layout_news_empty by keeping only its LinearLayout root. inflate creates the tree and bind
 * wraps the root without looking up any children.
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

public final class LayoutNewsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNewsEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it provide layout params. Only an explicit attachToParent
    // true adds the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsEmptyBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException named rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a LinearLayout, this cast throws a ClassCastException.
    return new LayoutNewsEmptyBinding((LinearLayout) rootView);
  }
}
