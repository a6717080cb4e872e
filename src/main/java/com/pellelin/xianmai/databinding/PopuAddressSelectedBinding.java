/*
 * Binds the popu_address_selected layout: btn_reset and btn_sure TextViews plus a RecyclerView
 * under a LinearLayout root. inflate funnels into bind, which looks up btn_reset, btn_sure and
 * recycler_view_address in that order and builds the binding only if all three exist. The first
 * absent id is reported by resource name in a NullPointerException.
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

public final class PopuAddressSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView recyclerViewAddress;

  /**
   * Only bind calls this, after each lookup has passed, so the three public fields hold non-null
   * views.
   */
  private PopuAddressSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReset,
      @NonNull TextView btnSure, @NonNull RecyclerView recyclerViewAddress) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.recyclerViewAddress = recyclerViewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false and adding the root afterwards keeps one path for both
    // cases; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.popu_address_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddressSelectedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_reset;
      // The search covers the views below rootView, not rootView itself, so these ids must sit on
      // descendants.
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.recycler_view_address;
      RecyclerView recyclerViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddress == null) {
        break missingId;
      }

      return new PopuAddressSelectedBinding((LinearLayout) rootView, btnReset, btnSure,
          recyclerViewAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
