/*
 * Wraps the item_company_service layout, rooted at a RelativeLayout, in a binding that holds eight
 * required child views: a FlowLayout, a FrameLayout, two image views and four text views. Callers
 * either use one of the two inflate methods or pass an existing tree to bind. In every case bind
 * performs the lookups in declaration order and stops at the first missing one with an exception,
 * so a returned binding never holds a null view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyImageView;

public final class ItemCompanyServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flCities;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final ImageView ivIcLocation;

  @NonNull
  public final MyImageView ivServiceCover;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvSupplierTop;

  /**
   * Takes the root and the eight children in the same order bind finds them. It is private so that
   * no binding exists without bind's null checks.
   */
  private ItemCompanyServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flCities, @NonNull FrameLayout flService,
      @NonNull ImageView ivIcLocation, @NonNull MyImageView ivServiceCover,
      @NonNull TextView tvServiceAddress, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvServiceType, @NonNull TextView tvSupplierTop) {
    this.rootView = rootView;
    this.flCities = flCities;
    this.flService = flService;
    this.ivIcLocation = ivIcLocation;
    this.ivServiceCover = ivServiceCover;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceTitle = tvServiceTitle;
    this.tvServiceType = tvServiceType;
    this.tvSupplierTop = tvSupplierTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below does it
    // instead. That addView throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_company_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A layout lacking a required id therefore
    // fails here with the root possibly already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCompanyServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break it holds the id of the first view not
    // found, which the code below turns into the exception message.
    missingId: {
      id = R.id.fl_cities;
      // Searches rootView's children by id and returns null when none matches, which triggers the
      // break.
      FlowLayout flCities = ViewBindings.findChildViewById(rootView, id);
      if (flCities == null) {
        break missingId;
      }

      id = R.id.fl_service;
      FrameLayout flService = ViewBindings.findChildViewById(rootView, id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.iv_ic_location;
      ImageView ivIcLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivIcLocation == null) {
        break missingId;
      }

      id = R.id.iv_service_cover;
      MyImageView ivServiceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCover == null) {
        break missingId;
      }

      id = R.id.tv_service_address;
      TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_supplier_top;
      TextView tvSupplierTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTop == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the root of the bound tree to be one; any other type
      // throws ClassCastException.
      return new ItemCompanyServiceBinding((RelativeLayout) rootView, flCities, flService,
          ivIcLocation, ivServiceCover, tvServiceAddress, tvServiceTitle, tvServiceType,
          tvSupplierTop);
    }
    // For example, if every view is present except tv_service_type, id still holds
    // R.id.tv_service_type and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
