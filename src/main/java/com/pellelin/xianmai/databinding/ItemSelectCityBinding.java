/*
 * Binds the item_select_city layout: a LinearLayout root holding a FlexboxLayout under R.id.city
 * and a TextView under R.id.title. bind looks them up in that order and reports the first missing
 * one by name in a NullPointerException. Otherwise it casts the root and returns the binding, and
 * the inflate overloads just build the tree and delegate to bind.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.city is one ID shared across layouts, but its type is fixed per layout: here it must be a
   * FlexboxLayout, while the chat-card and select-text bindings read it as other view types.
   * Another class here makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FlexboxLayout city;

  @NonNull
  public final TextView title;

  private ItemSelectCityBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout city,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.city = city;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; addView below
    // attaches when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result leaves id at R.id.city and jumps to the error, so the title lookup runs only
      // when city is found.
      id = R.id.city;
      FlexboxLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSelectCityBinding((LinearLayout) rootView, city, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
