/*
 * Inflates my_fragment and binds a NestedScrollView root to 47 required descendant views, among
 * them a CircleImageView avatar, five coin TextViews, 23 LinearLayouts named linearLayout plus a
 * number, four number TextViews with four numberLayout containers, and further TextViews and
 * ImageViews. inflate hands the fresh tree to bind, which looks up each id in turn and either
 * builds the binding with all 47 or throws on the first absent one. Apart from the views, the
 * instance carries one mutable slot, mItems, read and written only through setItems and getItems
 * and tied to no view.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds my_fragment. Every view is required; bind names the first one it cannot find. The
 * layout's one variable, items, is held for callers that set and read it.
 */
public final class MyFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container; that widget accepts only
   * one direct child, so every lookup in bind scans the subtree of that single child.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * avatar is the first id checked, so a tree that lacks it fails before any other lookup runs.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView btnOpenVip;

  /**
   * coin1 through coin5 are five independent required TextViews; bind checks them consecutively,
   * so the first missing one of the five is the one reported.
   */
  @NonNull
  public final TextView coin1;

  @NonNull
  public final TextView coin2;

  @NonNull
  public final TextView coin3;

  @NonNull
  public final TextView coin4;

  @NonNull
  public final TextView coin5;

  /**
   * The 23 linearLayout fields cover the ids 1 to 11, 15 to 25 and 28; only these ids are looked
   * up, and each must resolve to a LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LinearLayout linearLayout28;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final TextView nickName;

  /**
   * number1 to number4 are TextViews while numberLayout1 to numberLayout4 are LinearLayouts; the
   * two sets come from different ids and are checked separately.
   */
  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final LinearLayout numberLayout1;

  @NonNull
  public final LinearLayout numberLayout2;

  @NonNull
  public final LinearLayout numberLayout3;

  @NonNull
  public final LinearLayout numberLayout4;

  @NonNull
  public final LinearLayout orderAll;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvVipNote;

  @NonNull
  public final TextView tvVipSee;

  /**
   * Typed as plain View, so whatever view class carries the id v is accepted with no narrowing
   * cast.
   */
  @NonNull
  public final View v;

  @NonNull
  public final ImageView vipLevelLogo;

  /**
   * Starts null and holds whatever object setItems last stored, with no type check; no method here
   * reads it besides getItems, and changing it updates no view.
   */
  @Nullable
  private Object mItems;

  /**
   * Private, so instances come only from bind; the constructor only copies the 48 references into
   * final fields, so the binding's views never change after creation.
   */
  private MyFragmentBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView avatar,
      @NonNull TextView btnOpenVip, @NonNull TextView coin1, @NonNull TextView coin2,
      @NonNull TextView coin3, @NonNull TextView coin4, @NonNull TextView coin5,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayout19,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout20,
      @NonNull LinearLayout linearLayout21, @NonNull LinearLayout linearLayout22,
      @NonNull LinearLayout linearLayout23, @NonNull LinearLayout linearLayout24,
      @NonNull LinearLayout linearLayout25, @NonNull LinearLayout linearLayout28,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout llMyInfo,
      @NonNull TextView nickName, @NonNull TextView number1, @NonNull TextView number2,
      @NonNull TextView number3, @NonNull TextView number4, @NonNull LinearLayout numberLayout1,
      @NonNull LinearLayout numberLayout2, @NonNull LinearLayout numberLayout3,
      @NonNull LinearLayout numberLayout4, @NonNull LinearLayout orderAll,
      @NonNull ImageView setting, @NonNull TextView storeName, @NonNull TextView tvVipNote,
      @NonNull TextView tvVipSee, @NonNull View v, @NonNull ImageView vipLevelLogo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnOpenVip = btnOpenVip;
    this.coin1 = coin1;
    this.coin2 = coin2;
    this.coin3 = coin3;
    this.coin4 = coin4;
    this.coin5 = coin5;
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.linearLayout2 = linearLayout2;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.linearLayout22 = linearLayout22;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.linearLayout25 = linearLayout25;
    this.linearLayout28 = linearLayout28;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.llMyInfo = llMyInfo;
    this.nickName = nickName;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.numberLayout1 = numberLayout1;
    this.numberLayout2 = numberLayout2;
    this.numberLayout3 = numberLayout3;
    this.numberLayout4 = numberLayout4;
    this.orderAll = orderAll;
    this.setting = setting;
    this.storeName = storeName;
    this.tvVipNote = tvVipNote;
    this.tvVipSee = tvVipSee;
    this.v = v;
    this.vipLevelLogo = vipLevelLogo;
  }

  /**
   * Returns the same NestedScrollView that was inflated or passed to bind, typed narrowly so
   * callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A plain setter: null is allowed, a later call replaces the earlier value, and nothing is
   * redrawn or notified.
   */
  public void setItems(@Nullable Object items) {
    this.mItems = items;
  }

  /**
   * Returns null until setItems has been called, then the last value stored, as the same
   * reference.
   */
  @Nullable
  public Object getItems() {
    return mItems;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the scroll
    // view's layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachToRoot is false, so the inflater
    // returns the layout's own root, which bind expects; attaching is done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw; the
    // only way out without a break is the return, so a binding is built only with all 47 views
    // found.
    missingId: {
      // Each lookup searches the root's descendants afresh, not the root itself, in child index
      // order, and takes the first view with the id, so a repeated id binds the earliest
      // occurrence; 47 such searches run on every successful bind.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.coin1;
      TextView coin1 = ViewBindings.findChildViewById(rootView, id);
      if (coin1 == null) {
        break missingId;
      }

      id = R.id.coin2;
      TextView coin2 = ViewBindings.findChildViewById(rootView, id);
      if (coin2 == null) {
        break missingId;
      }

      // Example: with avatar, btn_open_vip, coin1 and coin2 found but coin3 absent, id is set to
      // coin3, the search returns null, and the message names coin3; coin4 onward are not
      // searched.
      id = R.id.coin3;
      TextView coin3 = ViewBindings.findChildViewById(rootView, id);
      if (coin3 == null) {
        break missingId;
      }

      id = R.id.coin4;
      TextView coin4 = ViewBindings.findChildViewById(rootView, id);
      if (coin4 == null) {
        break missingId;
      }

      id = R.id.coin5;
      TextView coin5 = ViewBindings.findChildViewById(rootView, id);
      if (coin5 == null) {
        break missingId;
      }

      // Ids are tried in string order, so linearLayout10 to linearLayout19 come before
      // linearLayout2. Example: a tree missing both linearLayout2 and linearLayout10 fails at
      // linearLayout10, and the message names that id, not linearLayout2.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      // Reached only after linearLayout1 and the seven ids linearLayout10 to linearLayout19 have
      // passed; a view of another class under this id throws ClassCastException at the assignment
      // instead of the missing-view error.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout22 == null) {
        break missingId;
      }

      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }

      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.linearLayout25;
      LinearLayout linearLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout25 == null) {
        break missingId;
      }

      id = R.id.linearLayout28;
      LinearLayout linearLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout28 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // ll_my_info is only checked after all 23 linearLayout ids, so a tree missing both it and
      // linearLayout5 reports linearLayout5.
      id = R.id.ll_my_info;
      LinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.id.nick_name;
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

      // The numberLayout ids follow the four number ids, so a tree missing number3 and
      // number_layout1 reports number3.
      id = R.id.number_layout1;
      LinearLayout numberLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout1 == null) {
        break missingId;
      }

      id = R.id.number_layout2;
      LinearLayout numberLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout2 == null) {
        break missingId;
      }

      id = R.id.number_layout3;
      LinearLayout numberLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout3 == null) {
        break missingId;
      }

      id = R.id.number_layout4;
      LinearLayout numberLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout4 == null) {
        break missingId;
      }

      id = R.id.order_all;
      LinearLayout orderAll = ViewBindings.findChildViewById(rootView, id);
      if (orderAll == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // tv_vip_note and tv_vip_see are checked one after another; if both are missing only
      // tv_vip_note is reported.
      id = R.id.tv_vip_note;
      TextView tvVipNote = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNote == null) {
        break missingId;
      }

      id = R.id.tv_vip_see;
      TextView tvVipSee = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSee == null) {
        break missingId;
      }

      // v is found as a plain View, so this check fails only when no descendant has the id,
      // whatever its class.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // vip_level_logo is the last id tried; a tree missing only this view still runs all 46
      // earlier searches before failing.
      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned non-null; the root itself must be a
      // NestedScrollView or this cast throws ClassCastException, and the arguments must stay in
      // constructor order since many share a type and a swap would still compile.
      return new MyFragmentBinding((NestedScrollView) rootView, avatar, btnOpenVip, coin1, coin2,
          coin3, coin4, coin5, linearLayout1, linearLayout10, linearLayout11, linearLayout15,
          linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout2,
          linearLayout20, linearLayout21, linearLayout22, linearLayout23, linearLayout24,
          linearLayout25, linearLayout28, linearLayout3, linearLayout4, linearLayout5,
          linearLayout6, linearLayout7, linearLayout8, linearLayout9, llMyInfo, nickName, number1,
          number2, number3, number4, numberLayout1, numberLayout2, numberLayout3, numberLayout4,
          orderAll, setting, storeName, tvVipNote, tvVipSee, v, vipLevelLogo);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into its
    // package:type/entry name, and the NullPointerException carries that name after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
