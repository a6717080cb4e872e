/*
 * Holds typed references to the three views of the item_price layout under its LinearLayout root.
 * Callers either inflate the layout, which passes the new view to bind, or give bind a view that
 * is already inflated. bind looks up every view by id before it builds an instance. If a view is
 * missing, the lookup stops with a NullPointerException that names its resource, so a partly
 * filled binding is never returned.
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
import com.github.customview.MyRadioButton;

public final class ItemPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final MyRadioButton payNormal;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * Private, so instances come only from bind, and only after all three views were found non-null.
   */
  private ItemPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull MyRadioButton payNormal, @NonNull TextView tvPayAmount) {
    this.rootView = rootView;
    this.name = name;
    this.payNormal = payNormal;
    this.tvPayAmount = tvPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view, so the attach
    // below happens only on request. If attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payNormal;
      MyRadioButton payNormal = ViewBindings.findChildViewById(rootView, id);
      if (payNormal == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemPriceBinding((LinearLayout) rootView, name, payNormal, tvPayAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
