/*
 * Turns the act_red_packet_pay_result layout into typed references to its go-home text view and
 * its red-packet-list text view. Either inflate overload builds the view tree and can add it to a
 * parent. Both then hand the root to bind, which looks up each required child by id and keeps them
 * with the LinearLayout root. If a child is absent, bind throws a NullPointerException naming the
 * missing resource.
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
import com.github.customview.MyTextView;

public final class ActRedPacketPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final MyTextView tvRedPacketList;

  private ActRedPacketPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoHome,
      @NonNull MyTextView tvRedPacketList) {
    this.rootView = rootView;
    this.tvGoHome = tvGoHome;
    this.tvRedPacketList = tvRedPacketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRedPacketPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRedPacketPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root itself. Attaching is done
    // separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_red_packet_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRedPacketPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_go_home;
      // Searches rootView's descendants for the id and yields null when none matches.
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_redPacket_list;
      MyTextView tvRedPacketList = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketList == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the layout's root element to be
      // a LinearLayout.
      return new ActRedPacketPayResultBinding((LinearLayout) rootView, tvGoHome, tvRedPacketList);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
