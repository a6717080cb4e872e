/*
 * Binds the activity_topic_detail_header layout, exposing a follow TextView, an img ImageView, a
 * TabLayout and the topic title and description TextViews under a LinearLayout root. inflate
 * builds the tree and calls bind. bind fetches each child by id and, on the first one not found,
 * throws a NullPointerException naming it. The binding exposes those views through final fields,
 * and getRoot returns the root.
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

public final class ActivityTopicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView topicDesc;

  @NonNull
  public final TextView topicTitle;

  private ActivityTopicDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView follow, @NonNull ImageView img, @NonNull TabLayout tabLayout,
      @NonNull TextView topicDesc, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.follow = follow;
    this.img = img;
    this.tabLayout = tabLayout;
    this.topicDesc = topicDesc;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. The view joins the parent only
    // through the addView call below.
    View root = inflater.inflate(R.layout.activity_topic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This uses the id R.id.tabLayout, not R.id.tab_layout as in ActivityTopicBinding, so the
      // layout must declare exactly this id.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topic_desc;
      TextView topicDesc = ViewBindings.findChildViewById(rootView, id);
      if (topicDesc == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // follow, topicDesc and topicTitle are all TextViews, so the argument order alone decides
      // which field each lands in.
      return new ActivityTopicDetailHeaderBinding((LinearLayout) rootView, follow, img, tabLayout,
          topicDesc, topicTitle);
    }
    // The exception message is the prefix joined to the full resource name, for example the prefix
    // followed by the package-qualified name of follow when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
