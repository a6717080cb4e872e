/*
 * Wraps the item_my_share_article layout so callers reach its eight child views through typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which finds each
 * child under the root in a fixed order and either builds the binding or throws an exception
 * naming the first id it could not find. The constructor is private and only bind calls it, so
 * once a binding exists every field is set and non-null. The layout's root must be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;

public final class ItemMyShareArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView ivArticlePic;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvSeeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each view has been found, so no argument arrives null.
   */
  private ItemMyShareArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView ivArticlePic, @NonNull ImageView ivDelete, @NonNull ImageView ivTime,
      @NonNull LinearLayout layout, @NonNull LinearLayout llDelete, @NonNull TextView tvSeeCount,
      @NonNull TextView tvShareCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArticlePic = ivArticlePic;
    this.ivDelete = ivDelete;
    this.ivTime = ivTime;
    this.layout = layout;
    this.llDelete = llDelete;
    this.tvSeeCount = tvSeeCount;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyShareArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater builds no layout params for the root. Use the
    // three-argument form when the view is going into a list or another container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. Passing parent
    // still lets the inflater build layout params for it. When attachToParent is true, parent must
    // not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_my_share_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyShareArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_article_pic;
      MyImageView ivArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePic == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_see_count;
      TextView tvSeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException.
      return new ItemMyShareArticleBinding((ConstraintLayout) rootView, ivArticlePic, ivDelete,
          ivTime, layout, llDelete, tvSeeCount, tvShareCount, tvTitle);
    }
    // If, say, iv_article_pic is found but iv_delete is not, id still holds R.id.iv_delete.
    // getResourceName turns it into a name of the form package:id/iv_delete, so the message shows
    // a name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
