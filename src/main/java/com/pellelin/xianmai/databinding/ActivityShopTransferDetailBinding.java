/*
 * Gives an activity typed references to the views of R.layout.activity_shop_transfer_detail so it
 * never has to look them up by hand. Both inflate methods build the view tree and pass its root to
 * bind. bind can also be called on a tree that was inflated elsewhere. It finds all twenty-five
 * child views by ID, in a fixed order, and passes them to the private constructor. If any of them
 * is absent, bind throws a NullPointerException that names the first missing ID, and no partly
 * filled object is ever returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyLinearLayout;

/**
 * Each public field is final and set once in the constructor, and only bind calls the constructor
 * after every lookup has succeeded, so any instance holds twenty-five non-null views.
 */
public final class ActivityShopTransferDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flSellShopAdv;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivSellShopCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToolbarIc;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llExpRequire;

  /**
   * bind assigns the lookup result to a MyLinearLayout, so the view with ID ll_sell_shop_contact
   * must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llSellShopContact;

  @NonNull
  public final LinearLayout llSellShopPic;

  @NonNull
  public final LinearLayout llSexRequire;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout's toolbar
   * view must use the appcompat class for bind's typed assignment to work.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSellShopAddress;

  @NonNull
  public final TextView tvSellShopArea;

  @NonNull
  public final TextView tvSellShopContact;

  @NonNull
  public final TextView tvSellShopDate;

  @NonNull
  public final TextView tvSellShopDistrict;

  @NonNull
  public final TextView tvSellShopInfo;

  @NonNull
  public final TextView tvSellShopRentFee;

  @NonNull
  public final TextView tvSellShopTitle;

  @NonNull
  public final TextView tvSellShopViews;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Many parameters share a type, so swapping two arguments in bind's call would still compile but
   * would put views in the wrong fields. The argument order there must match this signature
   * exactly.
   */
  private ActivityShopTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flSellShopAdv, @NonNull ImageView ivCollect,
      @NonNull ImageView ivSellShopCover, @NonNull ImageView ivShare, @NonNull ImageView ivToolbarIc,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llExpRequire,
      @NonNull MyLinearLayout llSellShopContact, @NonNull LinearLayout llSellShopPic,
      @NonNull LinearLayout llSexRequire, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTop, @NonNull Toolbar toolbar, @NonNull TextView tvSellShopAddress,
      @NonNull TextView tvSellShopArea, @NonNull TextView tvSellShopContact,
      @NonNull TextView tvSellShopDate, @NonNull TextView tvSellShopDistrict,
      @NonNull TextView tvSellShopInfo, @NonNull TextView tvSellShopRentFee,
      @NonNull TextView tvSellShopTitle, @NonNull TextView tvSellShopViews,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flSellShopAdv = flSellShopAdv;
    this.ivCollect = ivCollect;
    this.ivSellShopCover = ivSellShopCover;
    this.ivShare = ivShare;
    this.ivToolbarIc = ivToolbarIc;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llExpRequire = llExpRequire;
    this.llSellShopContact = llSellShopContact;
    this.llSellShopPic = llSellShopPic;
    this.llSexRequire = llSexRequire;
    this.llShare = llShare;
    this.llTop = llTop;
    this.toolbar = toolbar;
    this.tvSellShopAddress = tvSellShopAddress;
    this.tvSellShopArea = tvSellShopArea;
    this.tvSellShopContact = tvSellShopContact;
    this.tvSellShopDate = tvSellShopDate;
    this.tvSellShopDistrict = tvSellShopDistrict;
    this.tvSellShopInfo = tvSellShopInfo;
    this.tvSellShopRentFee = tvSellShopRentFee;
    this.tvSellShopTitle = tvSellShopTitle;
    this.tvSellShopViews = tvSellShopViews;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the root typed as LinearLayout instead of the View that ViewBinding declares, so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into layout parameters.
   */
  @NonNull
  public static ActivityShopTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityShopTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters that suit that container. It always passes
    // false so that the inflated root, not parent, is returned for bind, and so attaching stays
    // under the control of the check below.
    View root = inflater.inflate(R.layout.activity_shop_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Sets id before each lookup. The first null result breaks out of the labeled block to the error
   * path; if none is null, the constructor receives every result.
   */
  @NonNull
  public static ActivityShopTransferDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value, the ID of the view that was not found, is
    // still available after the break.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are missing only the earliest
      // one here is reported.
      id = R.id.fl_sell_shop_adv;
      FlowLayout flSellShopAdv = ViewBindings.findChildViewById(rootView, id);
      if (flSellShopAdv == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_sell_shop_cover;
      ImageView ivSellShopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSellShopCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_ic;
      ImageView ivToolbarIc = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIc == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_exp_require;
      LinearLayout llExpRequire = ViewBindings.findChildViewById(rootView, id);
      if (llExpRequire == null) {
        break missingId;
      }

      id = R.id.ll_sell_shop_contact;
      MyLinearLayout llSellShopContact = ViewBindings.findChildViewById(rootView, id);
      if (llSellShopContact == null) {
        break missingId;
      }

      id = R.id.ll_sell_shop_pic;
      LinearLayout llSellShopPic = ViewBindings.findChildViewById(rootView, id);
      if (llSellShopPic == null) {
        break missingId;
      }

      id = R.id.ll_sex_require;
      LinearLayout llSexRequire = ViewBindings.findChildViewById(rootView, id);
      if (llSexRequire == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_address;
      TextView tvSellShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_area;
      TextView tvSellShopArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopArea == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_contact;
      TextView tvSellShopContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopContact == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_date;
      TextView tvSellShopDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopDate == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_district;
      TextView tvSellShopDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopDistrict == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_info;
      TextView tvSellShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopInfo == null) {
        break missingId;
      }

      // Suppose this lookup fails: the 21 checks before it have passed, id holds
      // R.id.tv_sell_shop_rentFee, and the message ends with that resource name. The mixed-case ID
      // must match the layout exactly.
      id = R.id.tv_sell_shop_rentFee;
      TextView tvSellShopRentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopRentFee == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_title;
      TextView tvSellShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_views;
      TextView tvSellShopViews = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopViews == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-five lookups succeed. A root of
      // another type throws ClassCastException here instead of the missing-view exception.
      return new ActivityShopTransferDetailBinding((LinearLayout) rootView, flSellShopAdv,
          ivCollect, ivSellShopCover, ivShare, ivToolbarIc, llAddress, llBottom, llCollect,
          llExpRequire, llSellShopContact, llSellShopPic, llSexRequire, llShare, llTop, toolbar,
          tvSellShopAddress, tvSellShopArea, tvSellShopContact, tvSellShopDate, tvSellShopDistrict,
          tvSellShopInfo, tvSellShopRentFee, tvSellShopTitle, tvSellShopViews, tvToolbarTitle);
    }
    // Converts the numeric ID to its resource name for a readable message, for example
    // com.pellelin.xianmai:id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind on the failure path, so callers never get a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
