/*
 * Gives typed access to the activity_service_notification layout: three LinearLayout rows, three
 * time TextViews, three view TextViews and an included title bar. inflate creates the tree and
 * hands its root to bind. bind looks up each child in a fixed order and keeps the ID of the
 * current lookup so that a failure can name it. The title bar is not stored as a view but wrapped
 * in its own TitleBarBinding, so its parts are reached through that nested object.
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

public final class ActivityServiceNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  /**
   * Holds a nested binding for the title_bar subtree instead of a view; callers reach the title
   * bar's members through this object.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  private ActivityServiceNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6, @NonNull LinearLayout layout7,
      @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3,
      @NonNull TitleBarBinding titleBar, @NonNull TextView view1, @NonNull TextView view2,
      @NonNull TextView view3) {
    this.rootView = rootView;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.titleBar = titleBar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only and attaches separately. When attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_service_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the declared order, and each sets id first. For example, if time2 is absent,
    // id holds R.id.time2 at the break, even though layout5 to time1 were already found.
    missingId: {
      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, R.id.layout5);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = ViewBindings.findChildViewById(rootView, R.id.layout6);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      LinearLayout layout7 = ViewBindings.findChildViewById(rootView, R.id.layout7);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, R.id.time1);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, R.id.time2);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, R.id.time3);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because it is wrapped in its own binding on the next step; it
      // still needs the same null check as the other children.
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before view1 to view3 are searched, so if this nested bind throws, those later views
      // are never looked up.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here.
      return new ActivityServiceNotificationBinding((LinearLayout) rootView, layout5, layout6,
          layout7, time1, time2, time3, binding_titleBar, view1, view2, view3);
    }
    // Reached only after a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
