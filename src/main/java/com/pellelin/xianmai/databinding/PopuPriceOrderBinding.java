/*
 * Wraps the popu_price_order layout. inflate builds the view tree and calls bind, which resolves
 * three MyTextView children by id and passes them to the private constructor. Only bind creates
 * instances, so each public field is non-null for the life of the binding.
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

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class PopuPriceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvSearchPriceOrder;

  @NonNull
  public final MyTextView tvSearchPriceOrderAsc;

  @NonNull
  public final MyTextView tvSearchPriceOrderDesc;

  private PopuPriceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvSearchPriceOrder, @NonNull MyTextView tvSearchPriceOrderAsc,
      @NonNull MyTextView tvSearchPriceOrderDesc) {
    this.rootView = rootView;
    this.tvSearchPriceOrder = tvSearchPriceOrder;
    this.tvSearchPriceOrderAsc = tvSearchPriceOrderAsc;
    this.tvSearchPriceOrderDesc = tvSearchPriceOrderDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent type to build LayoutParams
   * from, so they are dropped until the view is added to a container.
   */
  @NonNull
  public static PopuPriceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuPriceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_price_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuPriceOrderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_search_price_order;
      // findChildViewById is generic, so the MyTextView type is enforced only by the cast at this
      // assignment. A different widget type under this id throws ClassCastException instead of
      // taking the break.
      MyTextView tvSearchPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPriceOrder == null) {
        break missingId;
      }

      id = R.id.tv_search_price_order_asc;
      MyTextView tvSearchPriceOrderAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPriceOrderAsc == null) {
        break missingId;
      }

      id = R.id.tv_search_price_order_desc;
      MyTextView tvSearchPriceOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPriceOrderDesc == null) {
        break missingId;
      }

      return new PopuPriceOrderBinding((LinearLayout) rootView, tvSearchPriceOrder,
          tvSearchPriceOrderAsc, tvSearchPriceOrderDesc);
    }
    // Reached only through a break, with id naming the search that came back null. For example, if
    // the first lookup succeeded and the second failed, id is R.id.tv_search_price_order_asc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
