/*
 * Maps the activity_keeping layout onto typed fields: a Toolbar with its icon and title views, a
 * balance TextView, a SlidingTabLayout and a ViewPager. inflate creates the view tree and passes
 * its root to bind. bind checks six ids in order and builds the instance only when all are found;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * The fields are final and set once in the private constructor.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pellelin.xianmai.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityKeepingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarIc;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager vpAccount;

  /**
   * Called only from bind after all six views were found, so every field of an instance is
   * non-null.
   */
  private ActivityKeepingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarIc,
      @NonNull SlidingTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager vpAccount) {
    this.rootView = rootView;
    this.ivToolbarIc = ivToolbarIc;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpAccount = vpAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_keeping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityKeepingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup; if iv_toolbar_ic is found but tabLayout is not, the
      // break leaves id as R.id.tabLayout and the message names that entry.
      id = R.id.iv_toolbar_ic;
      ImageView ivToolbarIc = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIc == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view is cast to androidx Toolbar on assignment, so a toolbar of another class
      // under this id throws ClassCastException rather than being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_account;
      ViewPager vpAccount = ViewBindings.findChildViewById(rootView, id);
      if (vpAccount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast to LinearLayout happens here,
      // after the id checks.
      return new ActivityKeepingBinding((LinearLayout) rootView, ivToolbarIc, tabLayout, toolbar,
          tvBalance, tvToolbarTitle, vpAccount);
    }
    // Only reachable through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
