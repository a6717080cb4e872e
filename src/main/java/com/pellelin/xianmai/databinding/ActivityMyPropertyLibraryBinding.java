/*
 * Resolves the eight child views of activity_my_property_library. One of them, the title bar, is
 * wrapped in its own TitleBarBinding rather than kept as a view. inflate creates the tree and
 * delegates to bind, which checks each id in turn and constructs the object only when every lookup
 * succeeded, so all public fields of an instance are non-null. The root is cast to LinearLayout,
 * which getRoot then returns.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_my_property_library. Every view is required; bind names the first one it cannot find.
 */
public final class ActivityMyPropertyLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myToolsContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout storeContent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding, not a view: bind builds it from the view found under R.id.title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvUnused;

  @NonNull
  public final TextView tvUsed;

  private ActivityMyPropertyLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myToolsContent, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout storeContent, @NonNull TabLayout tabLayout,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvBuy, @NonNull TextView tvUnused,
      @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.myToolsContent = myToolsContent;
    this.recyclerView = recyclerView;
    this.storeContent = storeContent;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvBuy = tvBuy;
    this.tvUnused = tvUnused;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPropertyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPropertyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, is returned and bound; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_property_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPropertyLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so if both tab_layout and tv_used are absent, only
    // tab_layout is reported, because id is left at the first failing lookup.
    missingId: {
      id = R.id.my_tools_content;
      LinearLayout myToolsContent = ViewBindings.findChildViewById(rootView, id);
      if (myToolsContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.store_content;
      LinearLayout storeContent = ViewBindings.findChildViewById(rootView, id);
      if (storeContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View so it can be handed to TitleBarBinding.bind, which is reached
      // only after the null check and so never receives null.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_buy;
      // findChildViewById is generic, so a view with this id but of another type throws
      // ClassCastException here rather than producing the missing-id message.
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_unused;
      TextView tvUnused = ViewBindings.findChildViewById(rootView, id);
      if (tvUnused == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMyPropertyLibraryBinding((LinearLayout) rootView, myToolsContent,
          recyclerView, storeContent, tabLayout, binding_titleBar, tvBuy, tvUnused, tvUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
