/*
 * Wraps the popu_station_selected layout, giving typed access to two TextViews, a LinearLayout and
 * a RecyclerView. inflate builds the tree and passes its root to bind, which locates the four
 * children by id and hands them to the private constructor. The binding only holds the
 * RecyclerView reference and sets no adapter or layout manager on it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class PopuStationSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStationReset;

  @NonNull
  public final TextView btnStationSure;

  @NonNull
  public final LinearLayout llStationParent;

  /**
   * Assigned from the generic lookup, so a view under recycler_view_child that is not a
   * RecyclerView throws ClassCastException at that assignment rather than taking the missing-view
   * path.
   */
  @NonNull
  public final RecyclerView recyclerViewChild;

  private PopuStationSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStationReset, @NonNull TextView btnStationSure,
      @NonNull LinearLayout llStationParent, @NonNull RecyclerView recyclerViewChild) {
    this.rootView = rootView;
    this.btnStationReset = btnStationReset;
    this.btnStationSure = btnStationSure;
    this.llStationParent = llStationParent;
    this.recyclerViewChild = recyclerViewChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuStationSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still lets the inflater build LayoutParams from that
   * parent's type. The root's layout_ attributes therefore survive for a later addView.
   */
  @NonNull
  public static PopuStationSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_station_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuStationSelectedBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_station_reset;
      TextView btnStationReset = ViewBindings.findChildViewById(rootView, id);
      if (btnStationReset == null) {
        break missingId;
      }

      id = R.id.btn_station_sure;
      TextView btnStationSure = ViewBindings.findChildViewById(rootView, id);
      if (btnStationSure == null) {
        break missingId;
      }

      id = R.id.ll_station_parent;
      LinearLayout llStationParent = ViewBindings.findChildViewById(rootView, id);
      if (llStationParent == null) {
        break missingId;
      }

      id = R.id.recycler_view_child;
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      return new PopuStationSelectedBinding((LinearLayout) rootView, btnStationReset,
          btnStationSure, llStationParent, recyclerViewChild);
    }
    // With four lookups, the reported name is the first absent one. If ll_station_parent is
    // missing, its name is reported even when recycler_view_child is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
