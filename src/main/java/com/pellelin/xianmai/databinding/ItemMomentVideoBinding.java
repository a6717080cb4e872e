/*
 * Wraps the item_moment_video tree: a LinearLayout root with six required children, a
 * CircleImageView avatar, ImageViews cover and like, and TextViews likeNumber, nickName and title.
 * inflate produces the tree and passes it to bind, which finds the six ids in alphabetical order
 * and calls the private constructor only when all are present.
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
 * Binds item_moment_video. Every view is required; bind names the first one it cannot find.
 */
public final class ItemMomentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView title;

  private ItemMomentVideoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView cover, @NonNull ImageView like, @NonNull TextView likeNumber,
      @NonNull TextView nickName, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.like = like;
    this.likeNumber = likeNumber;
    this.nickName = nickName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the inflater and its layout_
    // attributes take no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_moment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // like and like_number are separate ids checked in turn; a missing like stops at this step,
      // so like_number is then never searched and the message names like.
      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_number;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after six non-null lookups; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemMomentVideoBinding((LinearLayout) rootView, avatar, cover, like, likeNumber,
          nickName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
