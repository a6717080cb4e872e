/*
 * Binds the views of the activity_red_packet_detail layout, whose root is a LinearLayout, to typed
 * final fields. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up nine child views by ID
 * and hands them to the private constructor. If any lookup returns null, no binding is built and a
 * NullPointerException naming that ID is thrown, so every field of a returned binding is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQiang;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given, without checks, because bind has already found each one.
   */
  private ActivityRedPacketDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnQiang,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llPhone, @NonNull LinearLayout llWx,
      @NonNull TabLayout tabLayout, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvWeixin, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnQiang = btnQiang;
    this.ivAvatar = ivAvatar;
    this.llPhone = llPhone;
    this.llWx = llWx;
    this.tabLayout = tabLayout;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvWeixin = tvWeixin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return the parent instead of the layout root. Here the parent only supplies layout
    // params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_red_packet_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.btn_qiang;
      TextView btnQiang = ViewBindings.findChildViewById(rootView, id);
      if (btnQiang == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line runs only when all nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityRedPacketDetailBinding((LinearLayout) rootView, btnQiang, ivAvatar,
          llPhone, llWx, tabLayout, tvPhone, tvTitle, tvWeixin, viewPager);
    }
    // For example, if only tv_phone is absent, id is R.id.tv_phone and the message ends with a
    // name of the form package:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
