/*
 * Wraps the item_my_praise_article tree: a LinearLayout root with four required children, an
 * ImageView ivArticlePic, a LinearLayout llDelete and TextViews tvTime and tvTitle. Both inflate
 * overloads end in bind, which resolves the ids iv_article_pic, ll_delete, tv_time and tv_title in
 * that order and constructs the binding only when all four are present.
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

/**
 * Binds item_my_praise_article. Every view is required; bind names the first one it cannot find.
 */
public final class ItemMyPraiseArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticlePic;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyPraiseArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArticlePic, @NonNull LinearLayout llDelete, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArticlePic = ivArticlePic;
    this.llDelete = llDelete;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPraiseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPraiseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_praise_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPraiseArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_article_pic;
      // findChildViewById looks through the root's children, not the root; if two children carry
      // the same id, the one in the earlier child subtree is returned.
      ImageView ivArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePic == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      // The result is cast to LinearLayout on assignment, so a view of another class under
      // ll_delete throws ClassCastException rather than a missing-view error.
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

      return new ItemMyPraiseArticleBinding((LinearLayout) rootView, ivArticlePic, llDelete, tvTime,
          tvTitle);
    }
    // Reached only via a break; id still holds the failed id, turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
