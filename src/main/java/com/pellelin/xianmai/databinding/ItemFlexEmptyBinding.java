/*
 * Wraps the item_flex_empty layout, which has no bound children, so the holder carries only its
 * FrameLayout root; inflate builds the view and bind wraps it without any id lookup.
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

public final class ItemFlexEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFlexEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flex_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexEmptyBinding bind(@NonNull View rootView) {
    // With no child to look up, this explicit check is the only validation besides the FrameLayout
    // cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFlexEmptyBinding((FrameLayout) rootView);
  }
}
