/*
 * Binds the item_invitation layout's avatar CircleImageView and its two TextViews, inCome and
 * nickName, beside the LinearLayout root. bind checks avatar, in_come and nick_name in that order
 * and throws for the first one it cannot find; the inflate methods reach bind after inflating the
 * layout without attaching it.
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

public final class ItemInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView inCome;

  @NonNull
  public final TextView nickName;

  private ItemInvitationBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView inCome, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.inCome = inCome;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.in_come;
      TextView inCome = ViewBindings.findChildViewById(rootView, id);
      if (inCome == null) {
        break missingId;
      }

      // nick_name is checked last, so when it and in_come are both absent the message names
      // in_come.
      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout for this cast.
      return new ItemInvitationBinding((LinearLayout) rootView, avatar, inCome, nickName);
    }
    // The id that failed is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
