/*
 * Binds a supplier product item whose root is the custom MyLinearLayout, exposing its cover image,
 * name text and price text as final fields. Callers inflate through either overload, which passes
 * the new root to bind. Bind looks up the three children in order, builds the binding only if all
 * exist, and otherwise throws NullPointerException naming the first missing id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;

public final class ItemSupplierProductBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final MyImageView ivItemProductCover;

  @NonNull
  public final TextView tvItemProductName;

  @NonNull
  public final TextView tvItemProductPrice;

  private ItemSupplierProductBinding(@NonNull MyLinearLayout rootView,
      @NonNull MyImageView ivItemProductCover, @NonNull TextView tvItemProductName,
      @NonNull TextView tvItemProductPrice) {
    this.rootView = rootView;
    this.ivItemProductCover = ivItemProductCover;
    this.tvItemProductName = tvItemProductName;
    this.tvItemProductPrice = tvItemProductPrice;
  }

  /**
   * Returns MyLinearLayout rather than View, so callers can reach the custom layout's own methods
   * without casting.
   */
  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Using no parent means the root's layout_* attributes are dropped.
   */
  @NonNull
  public static ItemSupplierProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplierProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_supplier_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplierProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so the code after this block can name whichever view was
    // missing first.
    missingId: {
      id = R.id.iv_item_product_cover;
      MyImageView ivItemProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemProductCover == null) {
        break missingId;
      }

      id = R.id.tv_item_product_name;
      TextView tvItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductName == null) {
        break missingId;
      }

      id = R.id.tv_item_product_price;
      TextView tvItemProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductPrice == null) {
        break missingId;
      }

      // The root must be a MyLinearLayout, or this cast throws ClassCastException.
      return new ItemSupplierProductBinding((MyLinearLayout) rootView, ivItemProductCover,
          tvItemProductName, tvItemProductPrice);
    }
    // Gives a name like com.pellelin.xianmai:id/iv_item_product_cover when the cover lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
