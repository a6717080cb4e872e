/*
 * Binds R.layout.activity_tech_goods, whose root is a ConstraintLayout rather than a LinearLayout.
 * bind resolves four views in order. It first finds the include3 view and wraps it at once in a
 * nested Toolbar1Binding, then finds a LinearLayout, a NestedScrollView and an XRecyclerView. All
 * four must be present; the first missing one ends bind with a NullPointerException that names its
 * ID.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTechGoodsBinding implements ViewBinding {
  /**
   * A ConstraintLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a Toolbar1Binding built from the include3 view, not the view itself.
   */
  @NonNull
  public final Toolbar1Binding include3;

  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final NestedScrollView nsvCategory;

  /**
   * An XRecyclerView under recycler_view. The same ID maps to a plain RecyclerView in
   * ActivitySupplierProductBinding, so each binding's type has to match its own layout.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityTechGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar1Binding include3, @NonNull LinearLayout llCategoryTitle,
      @NonNull NestedScrollView nsvCategory, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.include3 = include3;
    this.llCategoryTitle = llCategoryTitle;
    this.nsvCategory = nsvCategory;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // The nested binding is built before the remaining checks. If a later view is missing, it is
      // simply discarded when the exception is thrown.
      Toolbar1Binding binding_include3 = Toolbar1Binding.bind(include3);

      id = R.id.ll_category_title;
      LinearLayout llCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryTitle == null) {
        break missingId;
      }

      id = R.id.nsv_category;
      NestedScrollView nsvCategory = ViewBindings.findChildViewById(rootView, id);
      if (nsvCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast and getRoot's return type both depend on the root being a ConstraintLayout, so
      // changing the layout's root type affects both.
      return new ActivityTechGoodsBinding((ConstraintLayout) rootView, binding_include3,
          llCategoryTitle, nsvCategory, recyclerView);
    }
    // Gives the full resource name of the first ID that failed, for example the one for
    // nsv_category if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
