/*
 * Binds the fragment_red_packet_receive layout: a NestedScrollView root holding a LinearLayout and
 * a TextView. inflate creates the view tree and passes it to bind. bind checks
 * ll_red_packet_receive and then tv_total, and either returns a binding holding both or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class FragmentRedPacketReceiveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llRedPacketReceive;

  @NonNull
  public final TextView tvTotal;

  private FragmentRedPacketReceiveBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llRedPacketReceive, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llRedPacketReceive = llRedPacketReceive;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here defers attachment to the explicit addView below, so the view is attached
    // at most once; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_red_packet_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPacketReceiveBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw with id holding its resource id. If tv_total alone is
    // absent, the message names tv_total.
    missingId: {
      id = R.id.ll_red_packet_receive;
      LinearLayout llRedPacketReceive = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacketReceive == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws ClassCastException
      // here.
      return new FragmentRedPacketReceiveBinding((NestedScrollView) rootView, llRedPacketReceive,
          tvTotal);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
