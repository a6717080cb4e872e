/*
 * Binds diaog_recommend_user, a ConstraintLayout root with five required children including a
 * FlexboxLayout and a MyLinearLayout, to final fields. inflate produces the view tree, and bind
 * resolves the children by id in a fixed order, then either constructs the binding or throws
 * naming the first missing id. One id is taken from a library's R class rather than the app's.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class DiaogRecommendUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FlexboxLayout flRecommendUser;

  @NonNull
  public final MyLinearLayout greet;

  @NonNull
  public final LinearLayout linearLayout23;

  /**
   * Typed as ImageView; its id is read from com.drake.brv.R, not from the app's R.
   */
  @NonNull
  public final ImageView title;

  /**
   * Parameter order matches field order. The two ImageView arguments, close and title, can be
   * swapped without a compile error, so keep the call in bind aligned with this order.
   */
  private DiaogRecommendUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull FlexboxLayout flRecommendUser, @NonNull MyLinearLayout greet,
      @NonNull LinearLayout linearLayout23, @NonNull ImageView title) {
    this.rootView = rootView;
    this.close = close;
    this.flRecommendUser = flRecommendUser;
    this.greet = greet;
    this.linearLayout23 = linearLayout23;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, no attachment and no parent-derived
   * layout params.
   */
  @NonNull
  public static DiaogRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaogRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diaog_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaogRecommendUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_recommend_user;
      FlexboxLayout flRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (flRecommendUser == null) {
        break missingId;
      }

      id = R.id.greet;
      MyLinearLayout greet = ViewBindings.findChildViewById(rootView, id);
      if (greet == null) {
        break missingId;
      }

      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }

      // This integer comes from a library's R class. The lookup only compares ints, so it matches
      // only if the inflated layout's view carries that same id value.
      id = com.drake.brv.R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiaogRecommendUserBinding((ConstraintLayout) rootView, close, flRecommendUser,
          greet, linearLayout23, title);
    }
    // The message names the first id whose lookup returned null, for example greet if close and
    // fl_recommend_user were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
