/*
 * Binds the fragment_pub layout: a ConstraintLayout root holding an ImageView, a TabLayout and a
 * ViewPager. bind resolves the three children in that order and builds the binding only when all
 * of them exist. inflate creates the view tree first and then delegates to bind. No wiring between
 * the tabs and the pager happens here.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pub;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pub,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pub = pub;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView attaches the view afterwards when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPubBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw with id set to the view just tried. For example, a
    // missing tab_layout leaves id as R.id.tab_layout, and view_pager is never looked up.
    missingId: {
      id = R.id.pub;
      ImageView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new FragmentPubBinding((ConstraintLayout) rootView, pub, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
