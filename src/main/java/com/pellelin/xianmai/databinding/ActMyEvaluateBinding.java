/*
 * Binds the act_my_evaluate layout, a LinearLayout root holding a SlidingTabLayout and a
 * ViewPager, so both can be reached after one lookup pass. The inflate calls funnel into bind,
 * which either returns a fully populated holder or throws an exception naming the first absent
 * view.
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

public final class ActMyEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpEvaluate;

  private ActMyEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager vpEvaluate) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpEvaluate = vpEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_my_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabLayout is checked before vp_evaluate, so when both are absent only tabLayout is named
      // in the error.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_evaluate;
      ViewPager vpEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (vpEvaluate == null) {
        break missingId;
      }

      // The binding only holds the tab strip and the pager side by side; connecting them to each
      // other is left to whoever uses this binding.
      return new ActMyEvaluateBinding((LinearLayout) rootView, tabLayout, vpEvaluate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
