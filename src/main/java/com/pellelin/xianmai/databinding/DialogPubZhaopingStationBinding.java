/*
 * Inflates the dialog_pub_zhaoping_station layout or wraps an existing copy, and exposes its
 * llStationParent container, a RecyclerView, and the title, tvCancel and tvSure TextViews. The
 * inflate overloads hand the new root to bind, which resolves the five ids in order. bind stops at
 * the first absent id and throws, naming it; otherwise it builds a binding cast to a LinearLayout
 * root. bind only finds the RecyclerView; it sets no adapter or layout manager on it.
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

public final class DialogPubZhaopingStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStationParent;

  /**
   * Left exactly as inflated: until something gives it a layout manager and an adapter, a
   * RecyclerView shows no items.
   */
  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogPubZhaopingStationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStationParent, @NonNull RecyclerView recyclerViewChild,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llStationParent = llStationParent;
    this.recyclerViewChild = recyclerViewChild;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubZhaopingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubZhaopingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that root is the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_pub_zhaoping_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubZhaopingStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogPubZhaopingStationBinding((LinearLayout) rootView, llStationParent,
          recyclerViewChild, title, tvCancel, tvSure);
    }
    // Example: if ll_station_parent is present but recycler_view_child is missing, the later three
    // ids are never looked up and the message names recycler_view_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
