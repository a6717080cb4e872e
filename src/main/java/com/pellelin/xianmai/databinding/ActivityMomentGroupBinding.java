/*
 * Binds the activity_moment_group layout, holding its LinearLayout root and eight children found
 * by id: two images, three LinearLayouts, a ScrollView, a TabLayout and a title text. Callers get
 * an instance only through inflate or bind. inflate builds the tree from the layout resource and
 * bind resolves each id. Any instance therefore refers to a tree in which all eight views exist.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMomentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout groupLayout;

  /**
   * Both groupNameList and groupNameScroller are required, so the layout must give an id to each
   * of them.
   */
  @NonNull
  public final LinearLayout groupNameList;

  @NonNull
  public final ScrollView groupNameScroller;

  @NonNull
  public final LinearLayout myGroupLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityMomentGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout groupLayout, @NonNull LinearLayout groupNameList,
      @NonNull ScrollView groupNameScroller, @NonNull LinearLayout myGroupLayout,
      @NonNull ImageView share, @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.groupLayout = groupLayout;
    this.groupNameList = groupNameList;
    this.groupNameScroller = groupNameScroller;
    this.myGroupLayout = myGroupLayout;
    this.share = share;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied as layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_moment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves id on the view that was not found for the error
    // message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The order here decides which id is reported: with groupLayout and title both absent, the
      // error names groupLayout.
      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupNameList;
      LinearLayout groupNameList = ViewBindings.findChildViewById(rootView, id);
      if (groupNameList == null) {
        break missingId;
      }

      id = R.id.groupNameScroller;
      ScrollView groupNameScroller = ViewBindings.findChildViewById(rootView, id);
      if (groupNameScroller == null) {
        break missingId;
      }

      id = R.id.myGroupLayout;
      LinearLayout myGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (myGroupLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityMomentGroupBinding((LinearLayout) rootView, back, groupLayout,
          groupNameList, groupNameScroller, myGroupLayout, share, tabLayout, title);
    }
    // Builds the message from the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
