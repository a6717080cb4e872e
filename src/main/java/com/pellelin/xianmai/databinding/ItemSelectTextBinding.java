/*
 * Binds the item_select_text layout, whose LinearLayout root must contain one MyTextView under
 * R.id.city. bind returns the binding when that view is found and otherwise throws a
 * NullPointerException naming R.id.city, the only ID it can report.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ItemSelectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView city;

  private ItemSelectTextBinding(@NonNull LinearLayout rootView, @NonNull MyTextView city) {
    this.rootView = rootView;
    this.city = city;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city;
      // If the view with this ID is not a MyTextView, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
      MyTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // The root is cast only after city is found, so a root of another type throws
      // ClassCastException here.
      return new ItemSelectTextBinding((LinearLayout) rootView, city);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
