/*
 * Builds and holds the dialog_submit view tree: a LinearLayout root with one TextView child,
 * submitHint. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * submitHint by id and only then calls the private constructor, so an instance never exists with a
 * view unset.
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

/**
 * Binds dialog_submit. Every view is required; bind names the first one it cannot find.
 */
public final class DialogSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submitHint;

  private DialogSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView submitHint) {
    this.rootView = rootView;
    this.submitHint = submitHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's own layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit_hint;
      TextView submitHint = ViewBindings.findChildViewById(rootView, id);
      if (submitHint == null) {
        break missingId;
      }

      return new DialogSubmitBinding((LinearLayout) rootView, submitHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
