/*
 * Binds the item_red_packet layout's avatar, two further image views and two text views to final
 * fields under a RelativeLayout root. inflate obtains the view tree and delegates to bind. bind
 * locates each id in a fixed order and builds the instance only when all five lookups succeed. A
 * failed lookup stops the search and throws a NullPointerException naming that id's resource.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPing;

  @NonNull
  public final ImageView ivQiang;

  @NonNull
  public final TextView tvLimitArea;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding is never built with a missing view; bind is the only caller.
   */
  private ItemRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPing, @NonNull ImageView ivQiang, @NonNull TextView tvLimitArea,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPing = ivPing;
    this.ivQiang = ivQiang;
    this.tvLimitArea = tvLimitArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; the view is added
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Search order is iv_avatar, iv_ping, iv_qiang, tv_limit_area, tv_title. If iv_ping and
      // tv_title are both missing, the message names iv_ping.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ping;
      ImageView ivPing = ViewBindings.findChildViewById(rootView, id);
      if (ivPing == null) {
        break missingId;
      }

      id = R.id.iv_qiang;
      ImageView ivQiang = ViewBindings.findChildViewById(rootView, id);
      if (ivQiang == null) {
        break missingId;
      }

      id = R.id.tv_limit_area;
      TextView tvLimitArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ItemRedPacketBinding((RelativeLayout) rootView, ivAvatar, ivPing, ivQiang,
          tvLimitArea, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the failing id does not exist in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
