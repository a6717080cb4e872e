/*
 * Binds the activity_red_packet_record layout, a LinearLayout root holding a PageRefreshLayout and
 * a RecyclerView. Both inflate overloads end in bind. bind returns a binding only if both children
 * are found, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.drake.brv.PageRefreshLayout;

public final class ActivityRedPacketRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityRedPacketRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.pageLayout = pageLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The view is
    // attached next, and only if attachToParent asks for it; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketRecordBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID name.
    int id;
    // page_layout is checked before recyclerview, so when both are absent the error names
    // page_layout.
    missingId: {
      id = R.id.page_layout;
      PageRefreshLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRedPacketRecordBinding((LinearLayout) rootView, pageLayout, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
