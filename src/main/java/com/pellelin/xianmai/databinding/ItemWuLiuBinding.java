/*
 * Gives typed access to the five children of an item_wu_liu layout under a LinearLayout root: a
 * MyFrameLayout, a TextView and three MyTextView fields. inflate produces the tree, and bind
 * searches for each child by id, stopping at the first absent one and throwing an exception that
 * names it. A freshly inflated tree and one passed in directly are handled alike, because both
 * routes go through bind.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyTextView;

public final class ItemWuLiuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyFrameLayout flWuLiuFirstPoint;

  @NonNull
  public final TextView tvWuLiuContent;

  @NonNull
  public final MyTextView tvWuLiuDate;

  @NonNull
  public final MyTextView tvWuLiuLine;

  @NonNull
  public final MyTextView tvWuLiuPoint;

  private ItemWuLiuBinding(@NonNull LinearLayout rootView,
      @NonNull MyFrameLayout flWuLiuFirstPoint, @NonNull TextView tvWuLiuContent,
      @NonNull MyTextView tvWuLiuDate, @NonNull MyTextView tvWuLiuLine,
      @NonNull MyTextView tvWuLiuPoint) {
    this.rootView = rootView;
    this.flWuLiuFirstPoint = flWuLiuFirstPoint;
    this.tvWuLiuContent = tvWuLiuContent;
    this.tvWuLiuDate = tvWuLiuDate;
    this.tvWuLiuLine = tvWuLiuLine;
    this.tvWuLiuPoint = tvWuLiuPoint;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWuLiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWuLiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters that fit parent, while the
    // false flag keeps inflate from returning parent instead of the new root.
    View root = inflater.inflate(R.layout.item_wu_liu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWuLiuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order, first point frame, content, date, line, point, decides which id is
    // reported when several children are missing.
    missingId: {
      id = R.id.fl_wu_liu_first_point;
      MyFrameLayout flWuLiuFirstPoint = ViewBindings.findChildViewById(rootView, id);
      if (flWuLiuFirstPoint == null) {
        break missingId;
      }

      id = R.id.tv_wu_liu_content;
      TextView tvWuLiuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWuLiuContent == null) {
        break missingId;
      }

      id = R.id.tv_wu_liu_date;
      // The result type is inferred from the variable, so a tv_wu_liu_date view that is not a
      // MyTextView throws ClassCastException here rather than giving null.
      MyTextView tvWuLiuDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWuLiuDate == null) {
        break missingId;
      }

      id = R.id.tv_wu_liu_line;
      MyTextView tvWuLiuLine = ViewBindings.findChildViewById(rootView, id);
      if (tvWuLiuLine == null) {
        break missingId;
      }

      id = R.id.tv_wu_liu_point;
      MyTextView tvWuLiuPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWuLiuPoint == null) {
        break missingId;
      }

      return new ItemWuLiuBinding((LinearLayout) rootView, flWuLiuFirstPoint, tvWuLiuContent,
          tvWuLiuDate, tvWuLiuLine, tvWuLiuPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
