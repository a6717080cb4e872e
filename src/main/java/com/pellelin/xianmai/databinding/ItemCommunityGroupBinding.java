/*
 * Binds the item_community_group layout, a LinearLayout root with six required children. bind
 * resolves each child by id in a fixed order. It either wraps them all in a new binding or throws
 * for the first one absent, and both inflate forms end in bind.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;

public final class ItemCommunityGroupBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which types it as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView badgeCount;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView groupDesc;

  @NonNull
  public final MyImageView groupImg;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after confirming that none of the six views is null.
   */
  private ItemCommunityGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView badgeCount, @NonNull FrameLayout fl, @NonNull TextView groupDesc,
      @NonNull MyImageView groupImg, @NonNull TextView groupTitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.fl = fl;
    this.groupDesc = groupDesc;
    this.groupImg = groupImg;
    this.groupTitle = groupTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, which still uses
    // a non-null parent to build layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_community_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception while id still
    // names the view that was not found.
    missingId: {
      id = R.id.badge_count;
      // findChildViewById searches the children of rootView, so an id set on rootView itself would
      // not match here.
      MyTextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.group_desc;
      TextView groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.group_img;
      MyImageView groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // The time id constant is read from the cn.jzvd library's R class instead of the app's.
      id = cn.jzvd.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemCommunityGroupBinding((LinearLayout) rootView, badgeCount, fl, groupDesc,
          groupImg, groupTitle, time);
    }
    // This is reached only through a break. The resource name of id makes the message point at,
    // say, group_title when that is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
