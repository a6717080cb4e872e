/*
 * Binds the activity_my_browser_article layout: a LinearLayout root holding a paging refresh
 * container, a list, and an included title bar that gets its own nested binding. inflate creates
 * the tree and calls bind, which looks up each ID and builds the object only when all three are
 * found; otherwise it throws, naming the absent ID.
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

public final class ActivityMyBrowserArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a raw view, so the title bar's own children are reached through
   * it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityMyBrowserArticleBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBrowserArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBrowserArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching waits until after inflation and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_browser_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBrowserArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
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
      // The title_bar view is wrapped only after its presence is checked; any exception from
      // TitleBarBinding.bind propagates from this method instead of going through the missing-view
      // message.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityMyBrowserArticleBinding((LinearLayout) rootView, pageRefresh, recyclerView,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
