/*
 * Inflates item_chat_gift and wraps its LinearLayout root together with two children, a
 * CircleImageView avatar and a TextView giftInfo. inflate feeds the new root to bind; bind looks
 * up avatar first, then gift_info, and builds the binding only when both are found, otherwise it
 * throws.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds item_chat_gift. Every view is required; bind names the first one it cannot find.
 */
public final class ItemChatGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView giftInfo;

  private ItemChatGiftBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView giftInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.giftInfo = giftInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself; if
      // avatar and gift_info are both absent, the block is left at avatar, so only avatar is
      // named.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gift_info;
      TextView giftInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftInfo == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition: any other root type fails here with
      // ClassCastException, after both lookups have passed.
      return new ItemChatGiftBinding((LinearLayout) rootView, avatar, giftInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
