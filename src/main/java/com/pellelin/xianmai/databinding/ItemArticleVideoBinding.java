/*
 * Holds typed references to the six child views of the item_article_video layout, a
 * ConstraintLayout with a MyImageView, two ImageViews and three TextViews. Inflation and binding
 * share one path: the inflate overloads create the view tree and pass its root to bind. bind
 * resolves each id in turn and either returns the filled holder or throws, naming the first id it
 * could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;

public final class ItemArticleVideoBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView ivArticlePic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvArticleTag;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvShareCount;

  private ItemArticleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView ivArticlePic, @NonNull ImageView ivShare, @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvArticleTag, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvShareCount) {
    this.rootView = rootView;
    this.ivArticlePic = ivArticlePic;
    this.ivShare = ivShare;
    this.ivVideoPlay = ivVideoPlay;
    this.tvArticleTag = tvArticleTag;
    this.tvArticleTitle = tvArticleTitle;
    this.tvShareCount = tvShareCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build LayoutParams of the right kind for the
    // root; attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.item_article_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_article_pic;
      // The lookup's result type comes from the assignment. A view with this id that is not a
      // MyImageView therefore fails here with ClassCastException instead of reaching the null
      // check.
      MyImageView ivArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_article_tag;
      TextView tvArticleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTag == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded, so every field of the holder is
      // non-null, as its annotations promise.
      return new ItemArticleVideoBinding((ConstraintLayout) rootView, ivArticlePic, ivShare,
          ivVideoPlay, tvArticleTag, tvArticleTitle, tvShareCount);
    }
    // The message names the resource rather than the number, for example
    // com.pellelin.xianmai:id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
