/*
 * Wraps the item_my_sign layout, which binds no child views, so the class holds only its
 * LinearLayout root. Both inflate overloads pass through bind, which checks for null and casts.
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

public final class ItemMySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMySignBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySignBinding bind(@NonNull View rootView) {
    // No child lookups happen here. The null check is the only test before the cast, which throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMySignBinding((LinearLayout) rootView);
  }
}
