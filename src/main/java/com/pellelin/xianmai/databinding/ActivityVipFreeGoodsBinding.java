/*
 * Binds the activity_vip_free_goods layout, whose root is a PageRefreshLayout. It exposes that
 * root, a RecyclerView and a nested title bar binding. Both inflate overloads inflate the layout
 * and hand the root to bind. bind checks each child lookup in turn and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.drake.brv.PageRefreshLayout;

public final class ActivityVipFreeGoodsBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * The same object as rootView: the layout's root is itself this view, so getRoot() and page
   * return one instance.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityVipFreeGoodsBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.page = page;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipFreeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipFreeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the addView below attaches the root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vip_free_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipFreeGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by casting rootView rather than by id lookup, since the root is this view. The cast
      // comes before any lookup, so a root of another type fails with ClassCastException before
      // missing ids are checked.
      PageRefreshLayout page = (PageRefreshLayout) rootView;
      // Checked before title_bar; if both are missing, the exception names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the found title bar view; its children are reached through this binding.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root is cast a second time here for the rootView field; it is the same object as page.
      return new ActivityVipFreeGoodsBinding((PageRefreshLayout) rootView, page, recyclerView,
          binding_titleBar);
    }
    // The message carries the package-qualified name, for example
    // com.pellelin.xianmai:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
