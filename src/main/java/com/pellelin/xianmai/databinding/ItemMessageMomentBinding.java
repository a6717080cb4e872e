/*
 * Inflates item_message_moment and keeps its LinearLayout root with twelve required children: a
 * CircleImageView avatar, an ImageView photo, a LinearLayout replyComment, a plain View view1, and
 * eight TextViews including title, desc, follow and the two separate nickName and nickName1.
 * inflate creates the tree and defers to bind, which tries the twelve ids in turn and constructs
 * the binding only if none is absent.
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
 * Binds item_message_moment. Every view is required; bind names the first one it cannot find.
 */
public final class ItemMessageMomentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView nickName;

  /**
   * Bound from the separate id nick_name1; a layout that has nick_name but not nick_name1 fails
   * bind at this id.
   */
  @NonNull
  public final TextView nickName1;

  @NonNull
  public final TextView otherComment;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout replyComment;

  @NonNull
  public final TextView title;

  /**
   * Typed as View, so any view class under view1 is accepted without a narrowing cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind; it stores each reference as passed.
   */
  private ItemMessageMomentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView comment, @NonNull TextView createTime, @NonNull TextView desc,
      @NonNull TextView follow, @NonNull TextView nickName, @NonNull TextView nickName1,
      @NonNull TextView otherComment, @NonNull ImageView photo, @NonNull LinearLayout replyComment,
      @NonNull TextView title, @NonNull View view1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.createTime = createTime;
    this.desc = desc;
    this.follow = follow;
    this.nickName = nickName;
    this.nickName1 = nickName1;
    this.otherComment = otherComment;
    this.photo = photo;
    this.replyComment = replyComment;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; with attachToParent true the root is added by addView
    // below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_message_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageMomentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's children depth-first in index order, so the first view found
      // with a given id wins if the id repeats.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Example: a tree lacking nick_name1 but holding every other view passes the six checks
      // before it, fails here, and the message names nick_name1; other_comment, photo,
      // reply_comment, title and view1 are not searched.
      id = R.id.nick_name1;
      TextView nickName1 = ViewBindings.findChildViewById(rootView, id);
      if (nickName1 == null) {
        break missingId;
      }

      id = R.id.other_comment;
      TextView otherComment = ViewBindings.findChildViewById(rootView, id);
      if (otherComment == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      LinearLayout replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All twelve references are non-null here; the root cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemMessageMomentBinding((LinearLayout) rootView, avatar, comment, createTime,
          desc, follow, nickName, nickName1, otherComment, photo, replyComment, title, view1);
    }
    // getResourceName gives the package:type/entry name of the failed id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
