/*
 * Holds typed references to the views of the activity_vip_center layout, so callers use fields
 * instead of repeated findViewById calls. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id inside a labelled block and builds the binding only
 * once every lookup has succeeded. A missing view exits the block early and ends in a
 * NullPointerException that names that view's resource. The title bar is exposed as its own nested
 * TitleBarBinding rather than as a raw View.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding keeps pointing at the same view objects for its whole life; after the layout is inflated
 * again, bind it again.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView benefitsCount;

  @NonNull
  public final CheckBox ckOpenVip;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final FlexboxLayout flexFreeVipGoods;

  @NonNull
  public final FlexboxLayout flexVipGoods;

  /**
   * Image views here cover 5 to 13, while the text views below cover 4 to 13. So there is no
   * ivVip4 field, although tvVip4 and tvVipTip4 exist.
   */
  @NonNull
  public final ImageView ivVip10;

  @NonNull
  public final ImageView ivVip11;

  @NonNull
  public final ImageView ivVip12;

  @NonNull
  public final ImageView ivVip13;

  @NonNull
  public final ImageView ivVip5;

  @NonNull
  public final ImageView ivVip6;

  @NonNull
  public final ImageView ivVip7;

  @NonNull
  public final ImageView ivVip8;

  @NonNull
  public final ImageView ivVip9;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final MyTextView renew;

  @NonNull
  public final TextView saveMoney;

  /**
   * Nested binding built in bind from the view found under title_bar. Reach the title bar's
   * children through this binding, not through rootView.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvLinkYszc;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvVip10;

  @NonNull
  public final TextView tvVip11;

  @NonNull
  public final TextView tvVip12;

  @NonNull
  public final TextView tvVip13;

  @NonNull
  public final TextView tvVip4;

  @NonNull
  public final TextView tvVip5;

  @NonNull
  public final TextView tvVip6;

  @NonNull
  public final TextView tvVip7;

  @NonNull
  public final TextView tvVip8;

  @NonNull
  public final TextView tvVip9;

  @NonNull
  public final TextView tvVipTip10;

  @NonNull
  public final TextView tvVipTip11;

  @NonNull
  public final TextView tvVipTip12;

  @NonNull
  public final TextView tvVipTip13;

  @NonNull
  public final TextView tvVipTip4;

  @NonNull
  public final TextView tvVipTip5;

  @NonNull
  public final TextView tvVipTip6;

  @NonNull
  public final TextView tvVipTip7;

  @NonNull
  public final TextView tvVipTip8;

  @NonNull
  public final TextView tvVipTip9;

  @NonNull
  public final FrameLayout vipDetail;

  @NonNull
  public final ImageView vipEmpty;

  @NonNull
  public final ImageView vipLevelLogo;

  /**
   * Only stores references and does no lookup or check of its own. The non-null promise on each
   * field rests on bind testing every lookup before it calls this constructor.
   */
  private ActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView benefitsCount, @NonNull CheckBox ckOpenVip, @NonNull TextView expireDate,
      @NonNull FlexboxLayout flexFreeVipGoods, @NonNull FlexboxLayout flexVipGoods,
      @NonNull ImageView ivVip10, @NonNull ImageView ivVip11, @NonNull ImageView ivVip12,
      @NonNull ImageView ivVip13, @NonNull ImageView ivVip5, @NonNull ImageView ivVip6,
      @NonNull ImageView ivVip7, @NonNull ImageView ivVip8, @NonNull ImageView ivVip9,
      @NonNull TextView name, @NonNull TextView note, @NonNull MyTextView renew,
      @NonNull TextView saveMoney, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvLinkYszc, @NonNull TextView tvOpenVip, @NonNull TextView tvVip10,
      @NonNull TextView tvVip11, @NonNull TextView tvVip12, @NonNull TextView tvVip13,
      @NonNull TextView tvVip4, @NonNull TextView tvVip5, @NonNull TextView tvVip6,
      @NonNull TextView tvVip7, @NonNull TextView tvVip8, @NonNull TextView tvVip9,
      @NonNull TextView tvVipTip10, @NonNull TextView tvVipTip11, @NonNull TextView tvVipTip12,
      @NonNull TextView tvVipTip13, @NonNull TextView tvVipTip4, @NonNull TextView tvVipTip5,
      @NonNull TextView tvVipTip6, @NonNull TextView tvVipTip7, @NonNull TextView tvVipTip8,
      @NonNull TextView tvVipTip9, @NonNull FrameLayout vipDetail, @NonNull ImageView vipEmpty,
      @NonNull ImageView vipLevelLogo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.benefitsCount = benefitsCount;
    this.ckOpenVip = ckOpenVip;
    this.expireDate = expireDate;
    this.flexFreeVipGoods = flexFreeVipGoods;
    this.flexVipGoods = flexVipGoods;
    this.ivVip10 = ivVip10;
    this.ivVip11 = ivVip11;
    this.ivVip12 = ivVip12;
    this.ivVip13 = ivVip13;
    this.ivVip5 = ivVip5;
    this.ivVip6 = ivVip6;
    this.ivVip7 = ivVip7;
    this.ivVip8 = ivVip8;
    this.ivVip9 = ivVip9;
    this.name = name;
    this.note = note;
    this.renew = renew;
    this.saveMoney = saveMoney;
    this.titleBar = titleBar;
    this.tvLinkYszc = tvLinkYszc;
    this.tvOpenVip = tvOpenVip;
    this.tvVip10 = tvVip10;
    this.tvVip11 = tvVip11;
    this.tvVip12 = tvVip12;
    this.tvVip13 = tvVip13;
    this.tvVip4 = tvVip4;
    this.tvVip5 = tvVip5;
    this.tvVip6 = tvVip6;
    this.tvVip7 = tvVip7;
    this.tvVip8 = tvVip8;
    this.tvVip9 = tvVip9;
    this.tvVipTip10 = tvVipTip10;
    this.tvVipTip11 = tvVipTip11;
    this.tvVipTip12 = tvVipTip12;
    this.tvVipTip13 = tvVipTip13;
    this.tvVipTip4 = tvVipTip4;
    this.tvVipTip5 = tvVipTip5;
    this.tvVipTip6 = tvVipTip6;
    this.tvVipTip7 = tvVipTip7;
    this.tvVipTip8 = tvVipTip8;
    this.tvVipTip9 = tvVipTip9;
    this.vipDetail = vipDetail;
    this.vipEmpty = vipEmpty;
    this.vipLevelLogo = vipLevelLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, cast to LinearLayout when the binding was built.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot() to
   * a hierarchy itself.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so addView is never reached with the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view. That makes the addView below the only place the root gets attached.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree holding all the ids below, and must be a LinearLayout. The
   * cast is applied only after every lookup succeeds, so a missing id is reported before any
   * ClassCastException.
   */
  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. When a lookup returns null, id still holds that view's
    // id, so the code after the block can name it.
    missingId: {
      // Lookups follow the lexical order of the resource names, so iv_vip_10 is checked before
      // iv_vip_5, and tv_vip_tip_13 before tv_vip_tip_4. If several views are missing, only the
      // first in this order is reported.
      id = R.id.avatar;
      // The generic result type is inferred from the variable. A view that has this id but is of
      // another class fails with ClassCastException at this assignment rather than yielding null.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.benefits_count;
      TextView benefitsCount = ViewBindings.findChildViewById(rootView, id);
      if (benefitsCount == null) {
        break missingId;
      }

      id = R.id.ck_open_vip;
      CheckBox ckOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ckOpenVip == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.flex_free_vip_goods;
      FlexboxLayout flexFreeVipGoods = ViewBindings.findChildViewById(rootView, id);
      if (flexFreeVipGoods == null) {
        break missingId;
      }

      id = R.id.flex_vip_goods;
      FlexboxLayout flexVipGoods = ViewBindings.findChildViewById(rootView, id);
      if (flexVipGoods == null) {
        break missingId;
      }

      id = R.id.iv_vip_10;
      ImageView ivVip10 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip10 == null) {
        break missingId;
      }

      id = R.id.iv_vip_11;
      ImageView ivVip11 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip11 == null) {
        break missingId;
      }

      id = R.id.iv_vip_12;
      ImageView ivVip12 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip12 == null) {
        break missingId;
      }

      id = R.id.iv_vip_13;
      ImageView ivVip13 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip13 == null) {
        break missingId;
      }

      id = R.id.iv_vip_5;
      ImageView ivVip5 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip5 == null) {
        break missingId;
      }

      id = R.id.iv_vip_6;
      ImageView ivVip6 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip6 == null) {
        break missingId;
      }

      id = R.id.iv_vip_7;
      ImageView ivVip7 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip7 == null) {
        break missingId;
      }

      id = R.id.iv_vip_8;
      ImageView ivVip8 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip8 == null) {
        break missingId;
      }

      id = R.id.iv_vip_9;
      ImageView ivVip9 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip9 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.renew;
      MyTextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.save_money;
      TextView saveMoney = ViewBindings.findChildViewById(rootView, id);
      if (saveMoney == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only the nested binding is kept. The null check comes
      // first, so TitleBarBinding.bind is never handed null.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so it executes before the ids after title_bar are
      // checked.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_link_yszc;
      TextView tvLinkYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkYszc == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_10;
      TextView tvVip10 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip10 == null) {
        break missingId;
      }

      id = R.id.tv_vip_11;
      TextView tvVip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip11 == null) {
        break missingId;
      }

      id = R.id.tv_vip_12;
      TextView tvVip12 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip12 == null) {
        break missingId;
      }

      id = R.id.tv_vip_13;
      TextView tvVip13 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip13 == null) {
        break missingId;
      }

      id = R.id.tv_vip_4;
      TextView tvVip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_5;
      TextView tvVip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip5 == null) {
        break missingId;
      }

      id = R.id.tv_vip_6;
      TextView tvVip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip6 == null) {
        break missingId;
      }

      id = R.id.tv_vip_7;
      TextView tvVip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip7 == null) {
        break missingId;
      }

      id = R.id.tv_vip_8;
      TextView tvVip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip8 == null) {
        break missingId;
      }

      id = R.id.tv_vip_9;
      TextView tvVip9 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip9 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_10;
      TextView tvVipTip10 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip10 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_11;
      TextView tvVipTip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip11 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_12;
      TextView tvVipTip12 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip12 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_13;
      TextView tvVipTip13 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip13 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_4;
      TextView tvVipTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_5;
      TextView tvVipTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip5 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_6;
      TextView tvVipTip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip6 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_7;
      TextView tvVipTip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip7 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_8;
      TextView tvVipTip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip8 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_9;
      TextView tvVipTip9 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip9 == null) {
        break missingId;
      }

      id = R.id.vip_detail;
      FrameLayout vipDetail = ViewBindings.findChildViewById(rootView, id);
      if (vipDetail == null) {
        break missingId;
      }

      id = R.id.vip_empty;
      ImageView vipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vipEmpty == null) {
        break missingId;
      }

      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast to LinearLayout
      // only here.
      return new ActivityVipCenterBinding((LinearLayout) rootView, avatar, benefitsCount, ckOpenVip,
          expireDate, flexFreeVipGoods, flexVipGoods, ivVip10, ivVip11, ivVip12, ivVip13, ivVip5,
          ivVip6, ivVip7, ivVip8, ivVip9, name, note, renew, saveMoney, binding_titleBar, tvLinkYszc,
          tvOpenVip, tvVip10, tvVip11, tvVip12, tvVip13, tvVip4, tvVip5, tvVip6, tvVip7, tvVip8,
          tvVip9, tvVipTip10, tvVipTip11, tvVipTip12, tvVipTip13, tvVipTip4, tvVipTip5, tvVipTip6,
          tvVipTip7, tvVipTip8, tvVipTip9, vipDetail, vipEmpty, vipLevelLogo);
    }
    // getResourceName yields the package-qualified form package:type/entry, for example
    // com.pellelin.xianmai:id/vip_empty when the vip_empty lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
