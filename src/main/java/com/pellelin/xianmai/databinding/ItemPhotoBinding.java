/*
 * Binds the item_photo layout, whose MyFrameLayout root is the only bound view, so bind performs
 * no child lookups.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellelin.xianmai.R;
import com.github.customview.MyFrameLayout;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final MyFrameLayout rootView;

  private ItemPhotoBinding(@NonNull MyFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked; asking requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // With no lookups to fail, bind checks only this null test and the cast below. The cast throws
    // ClassCastException if the root is not a MyFrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPhotoBinding((MyFrameLayout) rootView);
  }
}
