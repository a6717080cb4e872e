/*
 * Gives typed access to the avatar, close image, nick name text and share code image of
 * dialog_share_code; the avatar is a CircleImageView from the hdodenhof circleimageview library.
 * inflate creates the tree, and bind resolves avatar, close, nick_name and share_code in that
 * order, constructing the object only when all four were found.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds dialog_share_code. Every view is required; bind names the first one it cannot find.
 */
public final class DialogShareCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView shareCode;

  private DialogShareCodeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView close, @NonNull TextView nickName, @NonNull ImageView shareCode) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.nickName = nickName;
    this.shareCode = shareCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // The generic lookup casts to CircleImageView on assignment, so a view with this id of
      // another type throws ClassCastException here rather than the missing-id message.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.share_code;
      ImageView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      // Reached only with four non-null views; the root cast fails with ClassCastException if it
      // is not a LinearLayout.
      return new DialogShareCodeBinding((LinearLayout) rootView, avatar, close, nickName,
          shareCode);
    }
    // Example: close and share_code both absent leaves id at R.id.close, so the message ends in
    // package:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
