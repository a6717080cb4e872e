/*
 * Binds a station parent row, exposing its name text and its MyFrameLayout selection view as final
 * fields. Inflation goes through bind, which looks up both children and throws, naming the first
 * missing id, unless both are present.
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
import com.github.customview.MyFrameLayout;

public final class ItemStationParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final MyFrameLayout viewSelected;

  private ItemStationParentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvParentName, @NonNull MyFrameLayout viewSelected) {
    this.rootView = rootView;
    this.tvParentName = tvParentName;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are not applied, because no layout params can
   * be generated.
   */
  @NonNull
  public static ItemStationParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so it gets parent-based layout params. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_station_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing id before each lookup lets the code after this block report exactly which view was
    // absent. tv_parent_name is checked first, so it is reported if both are missing.
    missingId: {
      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.view_selected;
      MyFrameLayout viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new ItemStationParentBinding((LinearLayout) rootView, tvParentName, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
