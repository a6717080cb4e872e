/*
 * Binds the pay-result layout and exposes one TextView and one MyTextView under a LinearLayout
 * root. inflate builds the layout and hands its root to bind. bind looks up both ids in order and
 * throws, naming the first one missing.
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

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoHome;

  /**
   * Fetched as MyTextView, so the view under tv_red_packet_list must be that class or the lookup's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvRedPacketList;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoHome,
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
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent inflate; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked first; if both views are missing, the exception names only R.id.tv_go_home.
      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_list;
      MyTextView tvRedPacketList = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketList == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, tvGoHome, tvRedPacketList);
    }
    // Reached only via break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
