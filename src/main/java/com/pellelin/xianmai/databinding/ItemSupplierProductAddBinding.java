/*
 * Binds a supplier product row whose root is a ConstraintLayout holding a product picture, an
 * edit-action text, a price text and a title text. Both inflate overloads hand the inflated root
 * to bind. Bind resolves the four children in order and constructs the binding only if all are
 * present. Otherwise it throws NullPointerException naming the first missing id. Unlike the
 * snake_case ids used elsewhere, these ids are camelCase, and the fields keep exactly those names.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ItemSupplierProductAddBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot can return it without a cast and callers can use its
   * constraint APIs directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProductPic;

  @NonNull
  public final MyTextView tvEditProduct;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Private, so only bind, after checking all four views for null, creates instances.
   */
  private ItemSupplierProductAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProductPic, @NonNull MyTextView tvEditProduct,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivProductPic = ivProductPic;
    this.tvEditProduct = tvEditProduct;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes are not applied.
   */
  @NonNull
  public static ItemSupplierProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplierProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params, then attached manually when requested.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_supplier_product_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplierProductAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run picture, edit, price, title. id holds the current one, so if both tvEditProduct
    // and tvProductTitle are missing, only tvEditProduct is reported.
    missingId: {
      id = R.id.ivProductPic;
      ImageView ivProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.tvEditProduct;
      MyTextView tvEditProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProduct == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSupplierProductAddBinding((ConstraintLayout) rootView, ivProductPic,
          tvEditProduct, tvProductPrice, tvProductTitle);
    }
    // Yields a name like com.pellelin.xianmai:id/tvProductPrice for a missing price view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
