/*
 * Gives typed, non-null access to the seventeen child views of the activity_moment_video_detail
 * layout, whose root is a ConstraintLayout. Creation runs through inflate, which builds the tree
 * and optionally attaches it, then bind, which resolves each view ID in a fixed order and either
 * returns the full binding or throws on the first absent one. The object keeps no other state: its
 * fields are final and set once by the private constructor, and getRoot() returns the view to
 * install as the screen's content.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.foot.base.JzvdStdAutoOrizental;
import com.github.customview.MyFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMomentVideoDetailBinding implements ViewBinding {
  /**
   * Root of the layout as a ConstraintLayout; bind casts whatever view it is given, so a root of
   * another class throws ClassCastException, and only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyFrameLayout addFollow;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView btnVideoPay;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed with the app's own class from the foot.base package, so the layout must declare that
   * class or a subclass under jz_video for bind to succeed.
   */
  @NonNull
  public final JzvdStdAutoOrizental jzVideo;

  @NonNull
  public final LinearLayout payPlay;

  @NonNull
  public final TextView tvCollectNumber;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvForwardNumber;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvVideoComment;

  /**
   * Takes the eighteen already-resolved views in the same order as the fields; only bind calls it,
   * after all lookups succeed.
   */
  private ActivityMomentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyFrameLayout addFollow, @NonNull CircleImageView avatar,
      @NonNull TextView btnVideoPay, @NonNull FrameLayout flCover, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivCover,
      @NonNull ImageView ivForward, @NonNull ImageView ivLike,
      @NonNull JzvdStdAutoOrizental jzVideo, @NonNull LinearLayout payPlay,
      @NonNull TextView tvCollectNumber, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvForwardNumber, @NonNull TextView tvLikeNumber,
      @NonNull TextView tvVideoComment) {
    this.rootView = rootView;
    this.addFollow = addFollow;
    this.avatar = avatar;
    this.btnVideoPay = btnVideoPay;
    this.flCover = flCover;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivForward = ivForward;
    this.ivLike = ivLike;
    this.jzVideo = jzVideo;
    this.payPlay = payPlay;
    this.tvCollectNumber = tvCollectNumber;
    this.tvCommentNumber = tvCommentNumber;
    this.tvForwardNumber = tvForwardNumber;
    this.tvLikeNumber = tvLikeNumber;
    this.tvVideoComment = tvVideoComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout parameters; any attaching
    // is done separately, and the same path then reaches bind.
    View root = inflater.inflate(R.layout.activity_moment_video_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentVideoDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still names the
    // view that was not found; for example, if add_follow through iv_like resolve but jz_video
    // does not, the checks stop there and the message names jz_video even if later IDs are also
    // absent.
    missingId: {
      id = R.id.add_follow;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this ID but another class throws ClassCastException instead of reaching the
      // missing-view path.
      MyFrameLayout addFollow = ViewBindings.findChildViewById(rootView, id);
      if (addFollow == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_video_pay;
      TextView btnVideoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPay == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStdAutoOrizental jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.pay_play;
      LinearLayout payPlay = ViewBindings.findChildViewById(rootView, id);
      if (payPlay == null) {
        break missingId;
      }

      id = R.id.tv_collect_number;
      TextView tvCollectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNumber == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_forward_number;
      TextView tvForwardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardNumber == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_comment;
      TextView tvVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoComment == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, so every argument here is non-null.
      return new ActivityMomentVideoDetailBinding((ConstraintLayout) rootView, addFollow, avatar,
          btnVideoPay, flCover, ivBack, ivCollect, ivComment, ivCover, ivForward, ivLike, jzVideo,
          payPlay, tvCollectNumber, tvCommentNumber, tvForwardNumber, tvLikeNumber, tvVideoComment);
    }
    // getResourceName gives the full package:type/entry name, so the exception message identifies
    // the exact layout ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
