/*
 * Holds typed references to the fifteen required child views of the activity_user_detail_header
 * layout plus its LinearLayout root. Instances come only from inflate, which loads the layout
 * resource and passes its root on, or from bind, which looks up every required id under a given
 * root. bind either returns a binding whose public fields are all final and non-null, or throws
 * naming the first id it could not find, so callers can use the fields without further lookups or
 * null checks.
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
import com.github.customview.MyTextView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserDetailHeaderBinding implements ViewBinding {
  /**
   * Private root of the bound hierarchy; bind stores the view it received here after casting it to
   * LinearLayout, and getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, assigned once by the constructor from a lookup in bind that has
   * already rejected null.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final LinearLayout popVipName;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CircleImageView tagV;

  @NonNull
  public final ImageView vipLevelLogo;

  @NonNull
  public final MyTextView vipLevelName;

  @NonNull
  public final MyTextView vipName;

  /**
   * Private, so every instance passes through bind's lookups first; arguments are stored as given
   * with no further checks.
   */
  private ActivityUserDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView back, @NonNull TextView nickName,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull LinearLayout popVipName, @NonNull ImageView share,
      @NonNull TextView shopName, @NonNull TabLayout tabLayout, @NonNull CircleImageView tagV,
      @NonNull ImageView vipLevelLogo, @NonNull MyTextView vipLevelName,
      @NonNull MyTextView vipName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.nickName = nickName;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.popVipName = popVipName;
    this.share = share;
    this.shopName = shopName;
    this.tabLayout = tabLayout;
    this.tagV = tagV;
    this.vipLevelLogo = vipLevelLogo;
    this.vipLevelName = vipLevelName;
    this.vipName = vipName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, matching the cast applied
   * in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_user_detail_header, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after an early break, it still holds the id that was not
    // found.
    int id;
    // Any lookup returning null breaks out of this block and skips the return. Checks run in the
    // order written, so if both back and share are absent only back is reported.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.pop_vip_name;
      LinearLayout popVipName = ViewBindings.findChildViewById(rootView, id);
      if (popVipName == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag_v;
      CircleImageView tagV = ViewBindings.findChildViewById(rootView, id);
      if (tagV == null) {
        break missingId;
      }

      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      id = R.id.vip_level_name;
      MyTextView vipLevelName = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelName == null) {
        break missingId;
      }

      id = R.id.vip_name;
      MyTextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // Cast only after all fifteen children are found; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-id error.
      return new ActivityUserDetailHeaderBinding((LinearLayout) rootView, avatar, back, nickName,
          number1, number2, number3, number4, popVipName, share, shopName, tabLayout, tagV,
          vipLevelLogo, vipLevelName, vipName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // form, so a missing share view gives a message ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so that is the type to catch when a required view may be
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
