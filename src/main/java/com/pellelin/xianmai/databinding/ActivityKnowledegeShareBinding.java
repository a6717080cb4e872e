/*
 * Binds the activity_knowledege_share layout, in which the root LinearLayout itself serves as
 * container and the required children are a BottomNavigationView and the title bar. bind casts the
 * root first. It then checks nav_view and title_bar in that order, wrapping the title bar in a
 * nested TitleBarBinding. If either view is absent, it throws a NullPointerException naming the
 * first missing id.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityKnowledegeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one view it is given.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityKnowledegeShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull BottomNavigationView navView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledegeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledegeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_knowledege_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledegeShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is used as container without any lookup, so this cast runs before the id checks,
      // and a root that is not a LinearLayout throws ClassCastException before a missing view can
      // be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before the constructor call; if nav_view was missing, control never gets this far.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityKnowledegeShareBinding((LinearLayout) rootView, container, navView,
          binding_titleBar);
    }
    // Only nav_view or title_bar can be named here, since container needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
