/*
 * Wraps the pop_community_group layout so callers reach its LinearLayout root and two inner
 * LinearLayouts through fields instead of repeated lookups. Either inflate overload ends in bind,
 * which finds ll_detail, then ll_zhuan, below the root and passes both to the private constructor.
 * A missing view ends in a NullPointerException naming its resource. The root itself is cast to
 * LinearLayout, so a layout whose top view is another class fails with ClassCastException.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class PopCommunityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llZhuan;

  private PopCommunityGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llZhuan) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llZhuan = llZhuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommunityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommunityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_community_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommunityGroupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_zhuan;
      LinearLayout llZhuan = ViewBindings.findChildViewById(rootView, id);
      if (llZhuan == null) {
        break missingId;
      }

      return new PopCommunityGroupBinding((LinearLayout) rootView, llDetail, llZhuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
