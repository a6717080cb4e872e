/*
 * Holds typed references to the views of the activity_service_list layout, so callers reach them
 * without looking them up by ID. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child, wraps them in a new instance, and throws if any child
 * is absent. The layout's root must be a LinearLayout, and every reference is final, so an
 * instance stays tied to the tree it was bound from.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchOrder;

  @NonNull
  public final LinearLayout llSearchOrder1;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderByAddress;

  @NonNull
  public final TextView tvOrderByAddress1;

  /**
   * Typed as a LinearLayout rather than a TextView, so code using this reference only gets
   * container methods.
   */
  @NonNull
  public final LinearLayout tvOrderByDate;

  private ActivityServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchOrder, @NonNull LinearLayout llSearchOrder1,
      @NonNull XRecyclerView recyclerView, @NonNull TextView tvOrderByAddress,
      @NonNull TextView tvOrderByAddress1, @NonNull LinearLayout tvOrderByDate) {
    this.rootView = rootView;
    this.llSearchOrder = llSearchOrder;
    this.llSearchOrder1 = llSearchOrder1;
    this.recyclerView = recyclerView;
    this.tvOrderByAddress = tvOrderByAddress;
    this.tvOrderByAddress1 = tvOrderByAddress1;
    this.tvOrderByDate = tvOrderByDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attaching is done
    // by hand below, so both cases reach bind the same way. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break leaves
    // id naming that view, so the first absent ID in this order is the one reported.
    missingId: {
      id = R.id.ll_search_order;
      LinearLayout llSearchOrder = ViewBindings.findChildViewById(rootView, R.id.ll_search_order);
      if (llSearchOrder == null) {
        break missingId;
      }

      id = R.id.ll_search_order_1;
      LinearLayout llSearchOrder1 = ViewBindings.findChildViewById(rootView, R.id.ll_search_order_1);
      if (llSearchOrder1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_order_by_address;
      TextView tvOrderByAddress = ViewBindings.findChildViewById(rootView, R.id.tv_order_by_address);
      if (tvOrderByAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_by_address_1;
      TextView tvOrderByAddress1 = ViewBindings.findChildViewById(rootView, R.id.tv_order_by_address_1);
      if (tvOrderByAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_order_by_date;
      LinearLayout tvOrderByDate = ViewBindings.findChildViewById(rootView, R.id.tv_order_by_date);
      if (tvOrderByDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityServiceListBinding((LinearLayout) rootView, llSearchOrder, llSearchOrder1,
          recyclerView, tvOrderByAddress, tvOrderByAddress1, tvOrderByDate);
    }
    // Reached only through a break. getResourceName turns the stored int ID into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
