/*
 * Binds the item_biding layout, a RelativeLayout, to a holder with nine child views: a
 * FrameLayout, a FlowLayout, a MyImageView, an ImageView, four TextViews and a plain View. The two
 * inflate methods create the tree and pass its root to bind. bind resolves the nine ids one after
 * another and constructs the holder only when all are present. The holder holds no state beyond
 * these final references.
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

public final class ItemBidingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBiding;

  /**
   * Typed as the FlowLayout from com.github.customview, so callers can reach its own methods
   * without a cast.
   */
  @NonNull
  public final FlowLayout flCities;

  @NonNull
  public final MyImageView ivBidingCover;

  @NonNull
  public final ImageView ivIcLocation;

  @NonNull
  public final TextView tvBidingAddress;

  @NonNull
  public final TextView tvBidingInfo;

  @NonNull
  public final TextView tvBidingTitle;

  @NonNull
  public final TextView tvBidingTop;

  /**
   * Typed as a plain View, so any widget carrying the view id binds here without a type mismatch.
   */
  @NonNull
  public final View view;

  private ItemBidingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBiding,
      @NonNull FlowLayout flCities, @NonNull MyImageView ivBidingCover,
      @NonNull ImageView ivIcLocation, @NonNull TextView tvBidingAddress,
      @NonNull TextView tvBidingInfo, @NonNull TextView tvBidingTitle, @NonNull TextView tvBidingTop,
      @NonNull View view) {
    this.rootView = rootView;
    this.flBiding = flBiding;
    this.flCities = flCities;
    this.ivBidingCover = ivBidingCover;
    this.ivIcLocation = ivIcLocation;
    this.tvBidingAddress = tvBidingAddress;
    this.tvBidingInfo = tvBidingInfo;
    this.tvBidingTitle = tvBidingTitle;
    this.tvBidingTop = tvBidingTop;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, which leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater always gets false. The addView below is the
    // only attaching step, so the root is added once at most.
    View root = inflater.inflate(R.layout.item_biding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Nine lookups follow in the order of the constructor's parameters, and the first absent id
      // stops the block. With fl_cities and view both missing, only fl_cities is reported.
      id = R.id.fl_biding;
      FrameLayout flBiding = ViewBindings.findChildViewById(rootView, id);
      if (flBiding == null) {
        break missingId;
      }

      id = R.id.fl_cities;
      FlowLayout flCities = ViewBindings.findChildViewById(rootView, id);
      if (flCities == null) {
        break missingId;
      }

      id = R.id.iv_biding_cover;
      MyImageView ivBidingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBidingCover == null) {
        break missingId;
      }

      id = R.id.iv_ic_location;
      ImageView ivIcLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivIcLocation == null) {
        break missingId;
      }

      id = R.id.tv_biding_address;
      TextView tvBidingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingAddress == null) {
        break missingId;
      }

      id = R.id.tv_biding_info;
      TextView tvBidingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingInfo == null) {
        break missingId;
      }

      id = R.id.tv_biding_title;
      TextView tvBidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingTitle == null) {
        break missingId;
      }

      id = R.id.tv_biding_top;
      TextView tvBidingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemBidingBinding((RelativeLayout) rootView, flBiding, flCities, ivBidingCover,
          ivIcLocation, tvBidingAddress, tvBidingInfo, tvBidingTitle, tvBidingTop, view);
    }
    // This runs only after a break, so id holds the last value assigned before it, which is the
    // missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
