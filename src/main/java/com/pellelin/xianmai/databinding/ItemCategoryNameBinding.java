/*
 * Binds the item_category_name layout, a LinearLayout with one TextView, to a holder that exposes
 * that view. Both inflate methods hand the new tree to bind, which finds tv_category_name_1 by id
 * or throws a NullPointerException carrying its resource name.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemCategoryNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryName1;

  private ItemCategoryNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryName1) {
    this.rootView = rootView;
    this.tvCategoryName1 = tvCategoryName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_name, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked for attaching, after inflation, so the root is already in
      // the parent before bind looks up its child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tv_category_name_1;
      TextView tvCategoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName1 == null) {
        break missingId;
      }

      // Reached only when the lookup found the view, so the holder's single field is never null.
      return new ItemCategoryNameBinding((LinearLayout) rootView, tvCategoryName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
