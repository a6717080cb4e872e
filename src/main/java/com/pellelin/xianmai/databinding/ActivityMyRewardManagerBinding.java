/*
 * Gives typed access to the reward-manager layout: a PageRefreshLayout, a RecyclerView, a
 * TabLayout and a nested title bar binding. inflate builds the layout and hands its root to bind.
 * bind finds each view by id in order and throws, naming the first one that is absent. The title
 * bar is found as a plain View and wrapped through TitleBarBinding.bind before it is stored.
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyRewardManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding rather than a View, so the title bar's own children are reached through
   * that object's fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityMyRewardManagerBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRewardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRewardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own top view, which bind requires; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_reward_manager, parent, false);
    if (attachToParent) {
      // Manual attach; a true attachToParent with a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRewardManagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      // This id is camelCase unlike its neighbours; the layout must declare exactly this name or
      // bind throws.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind never receives null from this
      // path.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityMyRewardManagerBinding((LinearLayout) rootView, pageRefresh, recyclerView,
          tabLayout, binding_titleBar);
    }
    // Reached only through a break, with id holding the lookup that returned null, e.g.
    // R.id.tab_layout when the tab strip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
