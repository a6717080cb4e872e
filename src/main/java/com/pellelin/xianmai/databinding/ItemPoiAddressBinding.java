/*
 * Binds the item_poi_address layout: a LinearLayout root with two text views. inflate reads the
 * layout and calls bind, which looks up tv_address_detail and then tv_address_title. bind throws
 * on the first one missing and otherwise returns a binding with both fields set.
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

public final class ItemPoiAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressTitle;

  /**
   * Private; bind is the only caller, passing the two views after their null checks.
   */
  private ItemPoiAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. addView runs when attachToParent is true and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_poi_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Two lookups in field order; a break from either skips the return and leaves id naming the
    // view not found.
    missingId: {
      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the call is reached only after both views were
      // found.
      return new ItemPoiAddressBinding((LinearLayout) rootView, tvAddressDetail, tvAddressTitle);
    }
    // If both views are absent, only tv_address_detail is reported, because its lookup breaks out
    // before tv_address_title is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
