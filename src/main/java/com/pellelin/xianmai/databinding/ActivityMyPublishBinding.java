/*
 * Ties the back image, a TabLayout and a ViewPager2 of activity_my_publish to final fields,
 * checked once when the object is built. Callers inflate a new tree or bind an existing one. In
 * both cases bind performs the lookups and constructs the object only when all three views are
 * present.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_my_publish. Every view is required; bind names the first one it cannot find.
 */
public final class ActivityMyPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come only from bind, and the fields never change afterwards.
   */
  private ActivityMyPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TabLayout tabLayout2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout2 = tabLayout2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view requires attachToRoot false; attachToParent true then calls
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_my_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tab_layout2;
      // If a view with this id exists but is not a TabLayout, the generic lookup fails with
      // ClassCastException at this assignment instead of reaching the missing-id path.
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyPublishBinding((LinearLayout) rootView, back, tabLayout2, viewPager);
    }
    // Example: view_pager absent means id is R.id.view_pager here, giving a message ending in
    // package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
