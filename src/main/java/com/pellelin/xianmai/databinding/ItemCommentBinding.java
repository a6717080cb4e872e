/*
 * Wraps the item_comment tree: a LinearLayout root holding nine required children, among them a
 * CircleImageView avatar, a LinearLayout childrenComment, ImageViews like and vipLevelLogo, and
 * TextViews for content, time, nickName, praiseNumber and reply. inflate builds the tree from the
 * layout and passes it to bind, which checks every id before calling the private constructor, so
 * callers get either a complete binding or an exception.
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
 * Binds item_comment. Every view is required; bind names the first one it cannot find.
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Only located here; bind neither clears nor fills this container, so its children are whatever
   * the layout declares.
   */
  @NonNull
  public final LinearLayout childrenComment;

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
  public final ImageView vipLevelLogo;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout childrenComment, @NonNull TextView commentContent,
      @NonNull TextView commentTime, @NonNull ImageView like, @NonNull TextView nickName,
      @NonNull TextView praiseNumber, @NonNull TextView reply, @NonNull ImageView vipLevelLogo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.childrenComment = childrenComment;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.like = like;
    this.nickName = nickName;
    this.praiseNumber = praiseNumber;
    this.reply = reply;
    this.vipLevelLogo = vipLevelLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are built for the root, so its layout_
    // attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id in id before searching, so after a break id names the view that
      // was not found.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.children_comment;
      LinearLayout childrenComment = ViewBindings.findChildViewById(rootView, id);
      if (childrenComment == null) {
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

      // Example: if like is missing, avatar, children_comment, comment_content and comment_time
      // pass, id becomes the like id, and the exception names like; views after it are never
      // searched.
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

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, otherwise ClassCastException; the nine found views are
      // stored by reference as found.
      return new ItemCommentBinding((LinearLayout) rootView, avatar, childrenComment,
          commentContent, commentTime, like, nickName, praiseNumber, reply, vipLevelLogo);
    }
    // The message appends getResourceName's package:type/entry form of the missing id to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
