/*
 * Binds act_update_pw, whose root LinearLayout holds a SlidingTabLayout and a ViewPager. inflate
 * builds the tree, and bind looks up both views by ID before calling the private constructor. bind
 * throws a NullPointerException naming the first ID it cannot find, so a returned binding always
 * has both fields set.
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
import androidx.viewpager.widget.ViewPager;

import com.pellelin.xianmai.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActUpdatePwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpPwManager;

  private ActUpdatePwBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager vpPwManager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpPwManager = vpPwManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdatePwBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdatePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_update_pw, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdatePwBinding bind(@NonNull View rootView) {
    // Holds the ID under test, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Looked up first, so if both views were absent the message names only tabLayout.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_pw_manager;
      ViewPager vpPwManager = ViewBindings.findChildViewById(rootView, id);
      if (vpPwManager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here even though both children
      // were found.
      return new ActUpdatePwBinding((LinearLayout) rootView, tabLayout, vpPwManager);
    }
    // Produces the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
