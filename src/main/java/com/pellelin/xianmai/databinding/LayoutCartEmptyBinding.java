/*
 * Binds the layout_cart_empty layout, a LinearLayout root holding two MyTextView children, into a
 * typed holder. inflate builds the tree and hands it to bind. bind finds both children by id and
 * constructs the binding only when both exist; otherwise it throws, naming the missing id.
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

public final class LayoutCartEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvGoHome;

  @NonNull
  public final MyTextView tvJustSee;

  private LayoutCartEmptyBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvGoHome,
      @NonNull MyTextView tvJustSee) {
    this.rootView = rootView;
    this.tvGoHome = tvGoHome;
    this.tvJustSee = tvJustSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is handled on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_go_home is checked first, so if both ids are missing, the exception names tv_go_home and
    // tv_just_see is never looked up.
    missingId: {
      id = R.id.tv_go_home;
      MyTextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_just_see;
      MyTextView tvJustSee = ViewBindings.findChildViewById(rootView, id);
      if (tvJustSee == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups have already succeeded.
      return new LayoutCartEmptyBinding((LinearLayout) rootView, tvGoHome, tvJustSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
