/*
 * Binds the activity_topic_add layout: a back ImageView, a deleteHistroy ImageView, a historyTopic
 * FlowLayout, a selectNum TextView and two LinearLayout containers, topicList and
 * topicSelectedLayout. inflate creates the tree and passes its root to bind. bind requires all six
 * children and reports the first one missing, in declaration order, through a
 * NullPointerException. getRoot returns the outer LinearLayout, which is distinct from the two
 * inner LinearLayout fields.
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
import com.github.customview.FlowLayout;

public final class ActivityTopicAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deleteHistroy;

  @NonNull
  public final FlowLayout historyTopic;

  @NonNull
  public final TextView selectNum;

  @NonNull
  public final LinearLayout topicList;

  @NonNull
  public final LinearLayout topicSelectedLayout;

  private ActivityTopicAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deleteHistroy, @NonNull FlowLayout historyTopic,
      @NonNull TextView selectNum, @NonNull LinearLayout topicList,
      @NonNull LinearLayout topicSelectedLayout) {
    this.rootView = rootView;
    this.back = back;
    this.deleteHistroy = deleteHistroy;
    this.historyTopic = historyTopic;
    this.selectNum = selectNum;
    this.topicList = topicList;
    this.topicSelectedLayout = topicSelectedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request. This keeps attaching under the caller's
    // control while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_topic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicAddBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup searches the descendants of rootView. The outer LinearLayout is never matched
    // itself, even if it shared one of these ids.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Both this view and back are ImageViews, so ids, not types, keep them apart.
      id = R.id.delete_histroy;
      ImageView deleteHistroy = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistroy == null) {
        break missingId;
      }

      id = R.id.history_topic;
      FlowLayout historyTopic = ViewBindings.findChildViewById(rootView, id);
      if (historyTopic == null) {
        break missingId;
      }

      id = R.id.select_num;
      TextView selectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectNum == null) {
        break missingId;
      }

      // topicList and topicSelectedLayout are both LinearLayouts found by separate ids. Swapping
      // the ids in the layout would swap the fields without any error.
      id = R.id.topic_list;
      LinearLayout topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.topic_selected_layout;
      LinearLayout topicSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectedLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Reordering either side would
      // silently assign views to the wrong fields when their types match.
      return new ActivityTopicAddBinding((LinearLayout) rootView, back, deleteHistroy, historyTopic,
          selectNum, topicList, topicSelectedLayout);
    }
    // The message is built only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
