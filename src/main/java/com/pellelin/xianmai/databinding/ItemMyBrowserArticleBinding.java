/*
 * Binds the item_my_browser_article layout. The inflate overloads create its view tree, and bind
 * collects six required children by ID into final fields, after which the root is available
 * through getRoot. bind stops at the first missing view in its lookup order and throws, so a
 * returned binding always has every field set.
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

public final class ItemMyBrowserArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView ivArticlePic;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, after every lookup has succeeded. ivDelete and ivTime are both ImageView,
   * and tvTime and tvTitle are both TextView, so the argument order in bind must match this
   * parameter order exactly.
   */
  private ItemMyBrowserArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView ivArticlePic, @NonNull ImageView ivDelete, @NonNull ImageView ivTime,
      @NonNull LinearLayout llDelete, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArticlePic = ivArticlePic;
    this.ivDelete = ivDelete;
    this.ivTime = ivTime;
    this.llDelete = llDelete;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBrowserArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBrowserArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and keeps attachToRoot false; the view is added by hand
    // below, and with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_browser_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBrowserArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first absent view
    // in this order.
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

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemMyBrowserArticleBinding((ConstraintLayout) rootView, ivArticlePic, ivDelete,
          ivTime, llDelete, tvTime, tvTitle);
    }
    // For example, if iv_time is missing, the lookups for iv_article_pic and iv_delete succeed,
    // the break happens with id equal to R.id.iv_time, and that resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
