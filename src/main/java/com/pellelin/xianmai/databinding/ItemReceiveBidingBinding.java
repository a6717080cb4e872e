/*
 * Gives typed access to the seven views of the item_receive_biding layout, whose root is a
 * RelativeLayout. inflate builds the view tree from the layout resource and hands it to bind. bind
 * resolves the seven ids one after another and constructs the binding only when every lookup
 * succeeded. The instance holds no state beyond these final references, so one binding serves the
 * view tree it was made from for as long as that tree is kept.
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

public final class ItemReceiveBidingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBiding;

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

  /**
   * Only reachable through bind, which guarantees every argument is non-null and the root has
   * already been cast to RelativeLayout.
   */
  private ItemReceiveBidingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBiding, @NonNull FlowLayout flCities,
      @NonNull MyImageView ivBidingCover, @NonNull ImageView ivIcLocation,
      @NonNull TextView tvBidingAddress, @NonNull TextView tvBidingInfo,
      @NonNull TextView tvBidingTitle) {
    this.rootView = rootView;
    this.flBiding = flBiding;
    this.flCities = flCities;
    this.ivBidingCover = ivBidingCover;
    this.ivIcLocation = ivIcLocation;
    this.tvBidingAddress = tvBidingAddress;
    this.tvBidingInfo = tvBidingInfo;
    this.tvBidingTitle = tvBidingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveBidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and receives no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params during inflation; adding the
    // view is a separate step controlled by attachToParent.
    View root = inflater.inflate(R.layout.item_receive_biding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveBidingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order written. For example, if both fl_cities and tv_biding_title
      // are absent, the exception names fl_cities, because the search stops at the first gap.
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

      // Casting fails with ClassCastException if the bound view is not a RelativeLayout, even when
      // all seven children were found.
      return new ItemReceiveBidingBinding((RelativeLayout) rootView, flBiding, flCities,
          ivBidingCover, ivIcLocation, tvBidingAddress, tvBidingInfo, tvBidingTitle);
    }
    // getResourceName turns the numeric id into a full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
