/*
 * Binds the activity_image_detail layout, whose LinearLayout root must contain a LinearLayout with
 * id ll_image_detail. With only one required view, bind checks it directly and throws a
 * NullPointerException carrying the resource name if it is absent.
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

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImageDetail;

  private ActivityImageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImageDetail) {
    this.rootView = rootView;
    this.llImageDetail = llImageDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so a root that itself carries this id does not
    // satisfy the lookup.
    int id = R.id.ll_image_detail;
    LinearLayout llImageDetail = ViewBindings.findChildViewById(rootView, id);
    if (llImageDetail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast only after the child check, so a missing child is reported before a wrong
    // root class would be.
    return new ActivityImageDetailBinding((LinearLayout) rootView, llImageDetail);
  }
}
