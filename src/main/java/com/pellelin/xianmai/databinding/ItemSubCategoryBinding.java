/*
 * Binds a sub-category tile made of a cover image and a name label under a LinearLayout root.
 * Either inflate overload creates the views and calls bind. Bind resolves the cover, then the
 * name, and throws NullPointerException, naming the missing id, if either is absent.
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
import com.github.customview.MyImageView;

public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView subCategoryCover;

  @NonNull
  public final TextView subCategoryName;

  private ItemSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView subCategoryCover, @NonNull TextView subCategoryName) {
    this.rootView = rootView;
    this.subCategoryCover = subCategoryCover;
    this.subCategoryName = subCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes are dropped for lack of layout params.
   */
  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches manually. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always names the view being looked up, so a break out of this block leaves the failing id
    // for the message below.
    missingId: {
      id = R.id.sub_category_cover;
      MyImageView subCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryCover == null) {
        break missingId;
      }

      id = R.id.sub_category_name;
      TextView subCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryName == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the inflated root to be a
      // LinearLayout.
      return new ItemSubCategoryBinding((LinearLayout) rootView, subCategoryCover, subCategoryName);
    }
    // Produces a name such as com.pellelin.xianmai:id/sub_category_cover when the cover is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
