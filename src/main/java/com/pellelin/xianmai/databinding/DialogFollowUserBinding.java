/*
 * Binds the dialog_follow_user layout: a LinearLayout root with an avatar CircleImageView, a close
 * ImageView, a follow MyTextView and a nickName TextView. inflate turns the layout resource into
 * views and passes the root to bind. bind looks up the four children in order and builds the
 * binding only when all exist, otherwise throwing with the first missing view's resource name.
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
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFollowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MyTextView follow;

  @NonNull
  public final TextView nickName;

  /**
   * Private, so every instance comes from bind and has all four children set.
   */
  private DialogFollowUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView close, @NonNull MyTextView follow, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.follow = follow;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is avatar, close, follow, nick_name; e.g. with follow and nick_name both absent,
   * the run stops at follow, nick_name is never searched and the message names follow.
   */
  @NonNull
  public static DialogFollowUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.follow;
      // The view behind R.id.follow must be a MyTextView or a subclass; a plain TextView there
      // makes this assignment throw ClassCastException.
      MyTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new DialogFollowUserBinding((LinearLayout) rootView, avatar, close, follow, nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
