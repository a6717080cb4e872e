/*
 * Binds the coin introduction layout, whose root is a NestedScrollView, to typed fields: two text
 * views, an image, a linear layout, a plain view named strut and two MyTextView items. inflate
 * hands the new root to bind. bind checks the seven children by id in alphabetical order and
 * either constructs the binding or throws for the first absent one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ActivityCoinIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivHowToHua;

  @NonNull
  public final LinearLayout llHowToZuan;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View strut;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final MyTextView tvGoSign;

  @NonNull
  public final MyTextView tvShare;

  private ActivityCoinIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivHowToHua, @NonNull LinearLayout llHowToZuan, @NonNull View strut,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull MyTextView tvGoSign,
      @NonNull MyTextView tvShare) {
    this.rootView = rootView;
    this.ivHowToHua = ivHowToHua;
    this.llHowToZuan = llHowToZuan;
    this.strut = strut;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGoSign = tvGoSign;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only informs layout params, since the inflater is told not to attach. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_coin_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinIntroduceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If both strut and tv_share are absent, the message names strut because it is checked
    // earlier.
    missingId: {
      id = R.id.iv_how_to_hua;
      ImageView ivHowToHua = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToHua == null) {
        break missingId;
      }

      id = R.id.ll_how_to_zuan;
      LinearLayout llHowToZuan = ViewBindings.findChildViewById(rootView, id);
      if (llHowToZuan == null) {
        break missingId;
      }

      id = R.id.strut;
      View strut = ViewBindings.findChildViewById(rootView, id);
      if (strut == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_go_sign;
      MyTextView tvGoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSign == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MyTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Needs rootView to be a NestedScrollView. A layout with a different root type throws
      // ClassCastException here even though every child was found.
      return new ActivityCoinIntroduceBinding((NestedScrollView) rootView, ivHowToHua, llHowToZuan,
          strut, tv1, tv2, tvGoSign, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
