/*
 * Binds the item_category layout, whose root is a MyLinearLayout from com.github.customview, to a
 * holder with a title TextView and a nested RecyclerView. The inflate overloads feed their root to
 * bind. bind finds both ids in order and builds the holder, or throws naming the first one
 * missing.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView subRecyclerView;

  private ItemCategoryBinding(@NonNull MyLinearLayout rootView, @NonNull TextView categoryTitle,
      @NonNull RecyclerView subRecyclerView) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.subRecyclerView = subRecyclerView;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    // The return type is the MyLinearLayout subclass, so callers get its methods from getRoot
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.sub_recycler_view;
      RecyclerView subRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerView == null) {
        break missingId;
      }

      // Casting to MyLinearLayout means a root of any other class, even a plain LinearLayout,
      // throws ClassCastException.
      return new ItemCategoryBinding((MyLinearLayout) rootView, categoryTitle, subRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
