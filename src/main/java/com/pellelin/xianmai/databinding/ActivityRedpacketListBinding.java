/*
 * Binds the activity_redpacket_list layout: a LinearLayout root with an ImageView, three
 * LinearLayouts and an XRecyclerView. Callers inflate through one of the inflate overloads or pass
 * an existing root to bind. bind looks up all five children and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityRedpacketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRedPacketDetail;

  @NonNull
  public final LinearLayout llSendRedPacket;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Because the field is typed XRecyclerView, the lookup result in bind is cast to that class. A
   * view of another class under recycler_view would make bind throw ClassCastException.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityRedpacketListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRedPacketDetail, @NonNull LinearLayout llSendRedPacket,
      @NonNull LinearLayout llShare, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRedPacketDetail = llRedPacketDetail;
    this.llSendRedPacket = llSendRedPacket;
    this.llShare = llShare;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedpacketListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_redpacket_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedpacketListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID name.
    int id;
    // Lookups run iv_back, ll_red_packet_detail, ll_send_red_packet, ll_share, recycler_view. A
    // break at any step skips the rest, with id left on the failed ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_red_packet_detail;
      LinearLayout llRedPacketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacketDetail == null) {
        break missingId;
      }

      id = R.id.ll_send_red_packet;
      LinearLayout llSendRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (llSendRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityRedpacketListBinding((LinearLayout) rootView, ivBack, llRedPacketDetail,
          llSendRedPacket, llShare, recyclerView);
    }
    // For example, a layout that lacks ll_share but holds the others gives a message ending in
    // package:id/ll_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
