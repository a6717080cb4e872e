/*
 * Binds the activity_vip_open layout, a LinearLayout root holding a TabLayout, a ViewPager2 and a
 * nested title bar binding. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the three children in order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. Connecting the tabs to
 * the pager is left to the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVipOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so bind is the only way to build one. The constructor trusts that bind has checked
   * all three references.
   */
  private ActivityVipOpenBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleBarBinding titleBar, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the explicit addView below attaches the root only when asked. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run tab_layout, then title_bar, then view_page. If several are missing, the
      // exception names the earliest in that order.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before view_page is checked, so it runs even when that later lookup fails.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all three lookups succeed, so a missing id is reported
      // ahead of a root of the wrong type.
      return new ActivityVipOpenBinding((LinearLayout) rootView, tabLayout, binding_titleBar,
          viewPage);
    }
    // Gives the package-qualified name, for example com.pellelin.xianmai:id/view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
