/*
 * Binds the item_add_topic layout, whose root is a LinearLayout, to two TextViews, topic_join_num
 * and topic_name. inflate builds the tree and passes it to bind. bind looks both up in that order
 * and throws a NullPointerException with the resource name of the first one missing.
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

public final class ItemAddTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topicJoinNum;

  @NonNull
  public final TextView topicName;

  private ItemAddTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView topicJoinNum,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicJoinNum = topicJoinNum;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, never parent, because attachToRoot is false; parent serves
    // only for layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_add_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each failed lookup leaves the block with id naming that view; topic_join_num is checked
    // first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.topic_join_num;
      TextView topicJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (topicJoinNum == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemAddTopicBinding((LinearLayout) rootView, topicJoinNum, topicName);
    }
    // getResourceName converts the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
