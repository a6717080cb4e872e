/*
 * Binds the item_group layout, whose root is a ConstraintLayout, to four typed view fields. The
 * inflate overloads inflate that layout and pass its root to bind, which looks up follow,
 * groupCountState, groupImage and groupTitle in that order and stops at the first one that is
 * missing.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView groupCountState;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupTitle;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView follow,
      @NonNull TextView groupCountState, @NonNull ImageView groupImage,
      @NonNull TextView groupTitle) {
    this.rootView = rootView;
    this.follow = follow;
    this.groupCountState = groupCountState;
    this.groupImage = groupImage;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root, with layout params taken from parent
    // when parent is non-null.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // If groupImage is missing, id already equals R.id.groupImage at the break, so the message
    // names groupImage even though follow and groupCountState were found.
    missingId: {
      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.groupCountState;
      TextView groupCountState = ViewBindings.findChildViewById(rootView, id);
      if (groupCountState == null) {
        break missingId;
      }

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a ConstraintLayout.
      return new ItemGroupBinding((ConstraintLayout) rootView, follow, groupCountState, groupImage,
          groupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
