/*
 * Binds the item_my_collect layout. Either inflate overload builds the tree from that layout, and
 * bind looks up the CircleImageView, a MyTextView and four TextViews by ID before handing them to
 * the private constructor. All six view fields are final and non-null once bind returns. A missing
 * view aborts with an exception naming it, and a root that is not a ConstraintLayout fails at the
 * cast.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCollectAvatar;

  /**
   * Declared as MyTextView, so the view under tv_cancel_collect must be that class for the
   * assignment in bind to succeed; the other four text fields are plain TextView.
   */
  @NonNull
  public final MyTextView tvCancelCollect;

  @NonNull
  public final TextView tvCollectDate;

  @NonNull
  public final TextView tvCollectName;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvCollectType;

  /**
   * Only bind calls this. Four parameters share the TextView type, so the argument order at that
   * call must follow this list.
   */
  private ItemMyCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCollectAvatar, @NonNull MyTextView tvCancelCollect,
      @NonNull TextView tvCollectDate, @NonNull TextView tvCollectName,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvCollectType) {
    this.rootView = rootView;
    this.ivCollectAvatar = ivCollectAvatar;
    this.tvCancelCollect = tvCancelCollect;
    this.tvCollectDate = tvCollectDate;
    this.tvCollectName = tvCollectName;
    this.tvCollectTitle = tvCollectTitle;
    this.tvCollectType = tvCollectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams until
    // a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id set to that view's ID, and views later in the
    // order are not looked up.
    missingId: {
      id = R.id.iv_collect_avatar;
      CircleImageView ivCollectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_collect;
      MyTextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_date;
      TextView tvCollectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDate == null) {
        break missingId;
      }

      id = R.id.tv_collect_name;
      TextView tvCollectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectName == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect_type;
      TextView tvCollectType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectType == null) {
        break missingId;
      }

      return new ItemMyCollectBinding((ConstraintLayout) rootView, ivCollectAvatar, tvCancelCollect,
          tvCollectDate, tvCollectName, tvCollectTitle, tvCollectType);
    }
    // For example, if tv_collect_date is missing, the break leaves id equal to
    // R.id.tv_collect_date, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
