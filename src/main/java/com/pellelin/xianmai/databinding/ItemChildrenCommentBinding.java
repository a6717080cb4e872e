/*
 * Inflates item_children_comment and holds its LinearLayout root with ten required children: a
 * CircleImageView avatar, TextViews for commentContent, commentTime, nickName, praiseNumber, reply
 * and replyCount, ImageViews like and vipLevelLogo, and a LinearLayout replyExposed. bind resolves
 * them one id at a time and builds the binding only after the tenth succeeds; inflate simply calls
 * bind on a fresh tree.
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
 * Binds item_children_comment. Every view is required; bind names the first one it cannot find.
 */
public final class ItemChildrenCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView praiseNumber;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final LinearLayout replyExposed;

  @NonNull
  public final ImageView vipLevelLogo;

  /**
   * Private, so bind is the only path in and the checks there decide which instances exist; it
   * just stores each reference.
   */
  private ItemChildrenCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView commentContent,
      @NonNull TextView commentTime, @NonNull ImageView like, @NonNull TextView nickName,
      @NonNull TextView praiseNumber, @NonNull TextView reply, @NonNull TextView replyCount,
      @NonNull LinearLayout replyExposed, @NonNull ImageView vipLevelLogo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.like = like;
    this.nickName = nickName;
    this.praiseNumber = praiseNumber;
    this.reply = reply;
    this.replyCount = replyCount;
    this.replyExposed = replyExposed;
    this.vipLevelLogo = vipLevelLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildrenCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildrenCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true; the parent shapes layout
    // params, and addView does the attaching, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_children_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildrenCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById walks the root's children in index order and returns the first match in
      // each subtree, so if two views share an id such as reply, the earlier one is bound.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.praise_number;
      TextView praiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumber == null) {
        break missingId;
      }

      // The checks run in alphabetical id order, not layout order: a tree missing both reply and
      // vip_level_logo fails at reply, and the message names reply only.
      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.reply_exposed;
      LinearLayout replyExposed = ViewBindings.findChildViewById(rootView, id);
      if (replyExposed == null) {
        break missingId;
      }

      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must also be a LinearLayout
      // or this cast throws ClassCastException.
      return new ItemChildrenCommentBinding((LinearLayout) rootView, avatar, commentContent,
          commentTime, like, nickName, praiseNumber, reply, replyCount, replyExposed, vipLevelLogo);
    }
    // id holds the last id tried, which is the missing one, because each step assigns id before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
