/*
 * Binds the item_new_top_collect layout, a LinearLayout root holding six child views, to typed
 * fields. One of these is a CircleImageView from the de.hdodenhof circleimageview library. Both
 * inflate overloads create the view tree and hand it to bind. bind looks up each id in turn and
 * either builds the binding or throws naming the first id not found. No instance exists unless
 * every lookup succeeded, so no field is ever null.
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
import com.github.customview.MyCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNewTopCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCheckBox cbCollect;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCollectCover;

  @NonNull
  public final TextView tvCollectDate;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private and called only from bind, so every argument has already passed a null check.
   */
  private ItemNewTopCollectBinding(@NonNull LinearLayout rootView, @NonNull MyCheckBox cbCollect,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCollectCover,
      @NonNull TextView tvCollectDate, @NonNull TextView tvCollectTitle,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.ivAvatar = ivAvatar;
    this.ivCollectCover = ivCollectCover;
    this.tvCollectDate = tvCollectDate;
    this.tvCollectTitle = tvCollectTitle;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTopCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTopCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added to parent below only on request.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_top_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTopCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_collect;
      // The result is cast to MyCheckBox on assignment. A view of another type at cb_collect
      // throws ClassCastException here rather than breaking out.
      MyCheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Needs the layout's iv_avatar view to be a CircleImageView or a subclass, for the same cast
      // reason.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_collect_cover;
      ImageView ivCollectCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectCover == null) {
        break missingId;
      }

      id = R.id.tv_collect_date;
      TextView tvCollectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDate == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view. The cast needs a LinearLayout root.
      return new ItemNewTopCollectBinding((LinearLayout) rootView, cbCollect, ivAvatar,
          ivCollectCover, tvCollectDate, tvCollectTitle, tvNickName);
    }
    // For example, if cb_collect, iv_avatar and iv_collect_cover are found but tv_collect_date is
    // not, id still holds R.id.tv_collect_date. getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
