/*
 * Binds the activity_group_detail_header layout, exposing its follow, groupCountState, groupImage,
 * groupTitle and tabLayout views plus the LinearLayout root. Both inflate overloads end in bind,
 * which checks those ids in that order. It throws a NullPointerException naming the first one not
 * found beneath the root. An instance is built only after all five lookups succeed, so no public
 * field is ever null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGroupDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView groupCountState;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only stores the references. bind is its sole caller and guarantees each argument is non-null.
   */
  private ActivityGroupDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView follow, @NonNull TextView groupCountState, @NonNull ImageView groupImage,
      @NonNull TextView groupTitle, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.follow = follow;
    this.groupCountState = groupCountState;
    this.groupImage = groupImage;
    this.groupTitle = groupTitle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no container applies the root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent shape the root's layout params while the
    // call still returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_group_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.tabLayout;
      // The Material TabLayout is expected here. A view of any other class with this id throws
      // ClassCastException on assignment, not at the null check.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityGroupDetailHeaderBinding((LinearLayout) rootView, follow, groupCountState,
          groupImage, groupTitle, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
