/*
 * Binds the dialog_poi_address layout, whose root is a MyLinearLayout, to an iv_back ImageView and
 * an ll_poi_address MyLinearLayout. inflate passes the inflated root to bind. bind looks up both
 * ids and either returns the binding or throws with the missing resource name.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class DialogPoiAddressBinding implements ViewBinding {
  /**
   * The root is of the same custom MyLinearLayout type as llPoiAddress, but it is a separate
   * object obtained from the cast in bind.
   */
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MyLinearLayout llPoiAddress;

  private DialogPoiAddressBinding(@NonNull MyLinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MyLinearLayout llPoiAddress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPoiAddress = llPoiAddress;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root for bind.
    View root = inflater.inflate(R.layout.dialog_poi_address, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoiAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // iv_back is checked before ll_poi_address, so if both are missing only iv_back is named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_poi_address;
      MyLinearLayout llPoiAddress = ViewBindings.findChildViewById(rootView, id);
      if (llPoiAddress == null) {
        break missingId;
      }

      // Reached after both lookups succeed; a root that is not a MyLinearLayout throws
      // ClassCastException here.
      return new DialogPoiAddressBinding((MyLinearLayout) rootView, ivBack, llPoiAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
