/*
 * Binds the activity_topic_detail layout, exposing a back ImageView, a joinTopic MyTextView and an
 * rv RecyclerView under a LinearLayout root. inflate builds the view tree and passes it to bind.
 * bind resolves each id in turn and throws on the first missing view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextView joinTopic;

  @NonNull
  public final RecyclerView rv;

  private ActivityTopicDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MyTextView joinTopic, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.back = back;
    this.joinTopic = joinTopic;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating. Passing true without a parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // back, rv and the other ids are resolved only inside rootView's subtree, so views of the same
    // id in other screens do not interfere.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.join_topic;
      MyTextView joinTopic = ViewBindings.findChildViewById(rootView, id);
      if (joinTopic == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityTopicDetailBinding((LinearLayout) rootView, back, joinTopic, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
