/*
 * Binds the activity_my_history_look layout: a LinearLayout root holding a PageRefreshLayout, a
 * RecyclerView and an included title bar exposed as a nested TitleBarBinding. inflate builds the
 * tree and delegates to bind, which resolves page_layout, recyclerView and title_bar in order and
 * returns a binding only when all are present; otherwise it throws, naming the first absent ID.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.drake.brv.PageRefreshLayout;

public final class ActivityMyHistoryLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under page_layout, not page_refresh as in the browser-article layout, so the two
   * screens' bindings name this container differently.
   */
  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityMyHistoryLookBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.pageLayout = pageLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHistoryLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHistoryLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the caller's flag; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my_history_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHistoryLookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.page_layout;
      PageRefreshLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is wrapped only after its presence is checked; exceptions from
      // TitleBarBinding.bind reach the caller directly.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityMyHistoryLookBinding((LinearLayout) rootView, pageLayout, recyclerView,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
