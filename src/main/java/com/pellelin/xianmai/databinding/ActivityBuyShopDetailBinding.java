/*
 * Binds the views of the activity_buy_shop_detail layout to typed, final fields so that callers
 * reach each view without their own lookups. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up the seventeen required ids under the root in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Only when every lookup
 * succeeds does it build the binding through the private constructor, so a returned instance never
 * holds a null view.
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
import com.github.customview.MyLinearLayout;

public final class ActivityBuyShopDetailBinding implements ViewBinding {
  /**
   * bind casts the supplied root to this type, so the layout's top-level view must be a
   * LinearLayout; getRoot hands the same reference back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The declared type is MyLinearLayout from the customview library, so the view with id
   * ll_buy_shop_contact must be that class; a view of another class makes the assignment inside
   * bind throw a ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llBuyShopContact;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvBuyShopArea;

  @NonNull
  public final TextView tvBuyShopContact;

  @NonNull
  public final TextView tvBuyShopDate;

  @NonNull
  public final TextView tvBuyShopFloor;

  @NonNull
  public final TextView tvBuyShopFloorHeight;

  @NonNull
  public final TextView tvBuyShopLocation;

  @NonNull
  public final TextView tvBuyShopMode;

  @NonNull
  public final TextView tvBuyShopMoney;

  @NonNull
  public final TextView tvBuyShopRequest;

  @NonNull
  public final TextView tvBuyShopTitle;

  @NonNull
  public final TextView tvBuyShopViews;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ActivityBuyShopDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBottom,
      @NonNull MyLinearLayout llBuyShopContact, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llShare, @NonNull TextView tvBuyShopArea,
      @NonNull TextView tvBuyShopContact, @NonNull TextView tvBuyShopDate,
      @NonNull TextView tvBuyShopFloor, @NonNull TextView tvBuyShopFloorHeight,
      @NonNull TextView tvBuyShopLocation, @NonNull TextView tvBuyShopMode,
      @NonNull TextView tvBuyShopMoney, @NonNull TextView tvBuyShopRequest,
      @NonNull TextView tvBuyShopTitle, @NonNull TextView tvBuyShopViews) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llBuyShopContact = llBuyShopContact;
    this.llCollect = llCollect;
    this.llShare = llShare;
    this.tvBuyShopArea = tvBuyShopArea;
    this.tvBuyShopContact = tvBuyShopContact;
    this.tvBuyShopDate = tvBuyShopDate;
    this.tvBuyShopFloor = tvBuyShopFloor;
    this.tvBuyShopFloorHeight = tvBuyShopFloorHeight;
    this.tvBuyShopLocation = tvBuyShopLocation;
    this.tvBuyShopMode = tvBuyShopMode;
    this.tvBuyShopMoney = tvBuyShopMoney;
    this.tvBuyShopRequest = tvBuyShopRequest;
    this.tvBuyShopTitle = tvBuyShopTitle;
    this.tvBuyShopViews = tvBuyShopViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build layout params from, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from the
    // parent but return the layout's own root; with attach true it would return the parent, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_buy_shop_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails; the view is added
      // before bind, so a bind failure leaves it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyShopDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor with id still holding
    // the failing resource id; if iv_collect is found but iv_share is not, id equals R.id.iv_share
    // when control leaves the block.
    missingId: {
      id = R.id.iv_collect;
      // The result type is inferred from the variable, so a view with this id that is not an
      // ImageView throws a ClassCastException instead of being treated as missing.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_buy_shop_contact;
      MyLinearLayout llBuyShopContact = ViewBindings.findChildViewById(rootView, id);
      if (llBuyShopContact == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_area;
      TextView tvBuyShopArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopArea == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_contact;
      TextView tvBuyShopContact = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopContact == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_date;
      TextView tvBuyShopDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopDate == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_floor;
      TextView tvBuyShopFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopFloor == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_floor_height;
      TextView tvBuyShopFloorHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopFloorHeight == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_location;
      TextView tvBuyShopLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopLocation == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_mode;
      TextView tvBuyShopMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopMode == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_money;
      TextView tvBuyShopMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopMoney == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_request;
      TextView tvBuyShopRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopRequest == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_title;
      TextView tvBuyShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_views;
      TextView tvBuyShopViews = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopViews == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast needs the root itself to be a
      // LinearLayout, not merely to contain one.
      return new ActivityBuyShopDetailBinding((LinearLayout) rootView, ivCollect, ivShare, llBottom,
          llBuyShopContact, llCollect, llShare, tvBuyShopArea, tvBuyShopContact, tvBuyShopDate,
          tvBuyShopFloor, tvBuyShopFloorHeight, tvBuyShopLocation, tvBuyShopMode, tvBuyShopMoney,
          tvBuyShopRequest, tvBuyShopTitle, tvBuyShopViews);
    }
    // The full name has the form package:id/name, for example "com.pellelin.xianmai:id/iv_collect",
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload see this exception too, because both delegate to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
