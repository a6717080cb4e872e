/*
 * Binds the activity_service_detail layout, a LinearLayout root with thirty-two required children:
 * image views, layout containers, a Toolbar and many TextViews, some in parallel sets numbered 1
 * to 3. The private constructor sets each public final field once, and only bind calls it, after
 * every lookup has succeeded. The inflate overloads inflate the layout unattached, attach it only
 * on request and pass the root to bind. bind throws a NullPointerException naming the first child
 * id it fails to find.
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
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;

public final class ActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  /**
   * ivPic1 to ivPic3 are typed as MyImageView, not ImageView, so the layout elements under
   * iv_pic_1 to iv_pic_3 must be that class. Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final MyImageView ivPic1;

  @NonNull
  public final MyImageView ivPic2;

  @NonNull
  public final MyImageView ivPic3;

  @NonNull
  public final ImageView ivServiceCover;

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
  public final LinearLayout llProductPic;

  /**
   * Typed as MyLinearLayout rather than LinearLayout, so the ll_service_name element must be that
   * class for bind's assigning cast to succeed.
   */
  @NonNull
  public final MyLinearLayout llServiceName;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTop;

  /**
   * An androidx appcompat Toolbar. Unlike every other field here, bind resolves its id from a
   * library's R class instead of the app's own.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFactoryDesc;

  @NonNull
  public final TextView tvFactoryName;

  @NonNull
  public final TextView tvProductMore;

  /**
   * Prices, titles and pictures come in three numbered slots each, and slot n is looked up under
   * the matching _n id. For example, tvProductPrice2 comes from tv_product_price_2.
   */
  @NonNull
  public final TextView tvProductPrice1;

  @NonNull
  public final TextView tvProductPrice2;

  @NonNull
  public final TextView tvProductPrice3;

  @NonNull
  public final TextView tvProductTitle1;

  @NonNull
  public final TextView tvProductTitle2;

  @NonNull
  public final TextView tvProductTitle3;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceDate;

  @NonNull
  public final TextView tvServiceLocation;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvServiceViews;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Many parameters share the type TextView or LinearLayout. A reordered argument in bind's call
   * would still compile and silently store the wrong view in a field, so that call must follow
   * this parameter order.
   */
  private ActivityServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect, @NonNull MyImageView ivPic1, @NonNull MyImageView ivPic2,
      @NonNull MyImageView ivPic3, @NonNull ImageView ivServiceCover, @NonNull ImageView ivShare,
      @NonNull ImageView ivToolbarIc, @NonNull LinearLayout llAddress, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llProductPic,
      @NonNull MyLinearLayout llServiceName, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTop, @NonNull Toolbar toolbar, @NonNull TextView tvFactoryDesc,
      @NonNull TextView tvFactoryName, @NonNull TextView tvProductMore,
      @NonNull TextView tvProductPrice1, @NonNull TextView tvProductPrice2,
      @NonNull TextView tvProductPrice3, @NonNull TextView tvProductTitle1,
      @NonNull TextView tvProductTitle2, @NonNull TextView tvProductTitle3,
      @NonNull TextView tvServiceAddress, @NonNull TextView tvServiceDate,
      @NonNull TextView tvServiceLocation, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvServiceType,
      @NonNull TextView tvServiceViews, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivServiceCover = ivServiceCover;
    this.ivShare = ivShare;
    this.ivToolbarIc = ivToolbarIc;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llProductPic = llProductPic;
    this.llServiceName = llServiceName;
    this.llShare = llShare;
    this.llTop = llTop;
    this.toolbar = toolbar;
    this.tvFactoryDesc = tvFactoryDesc;
    this.tvFactoryName = tvFactoryName;
    this.tvProductMore = tvProductMore;
    this.tvProductPrice1 = tvProductPrice1;
    this.tvProductPrice2 = tvProductPrice2;
    this.tvProductPrice3 = tvProductPrice3;
    this.tvProductTitle1 = tvProductTitle1;
    this.tvProductTitle2 = tvProductTitle2;
    this.tvProductTitle3 = tvProductTitle3;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceDate = tvServiceDate;
    this.tvServiceLocation = tvServiceLocation;
    this.tvServiceName = tvServiceName;
    this.tvServiceTitle = tvServiceTitle;
    this.tvServiceType = tvServiceType;
    this.tvServiceViews = tvServiceViews;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, narrowing ViewBinding's View return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached with no parent layout params.
   * Placing getRoot() on screen is left to the caller.
   */
  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any attaching is done by the explicit addView below.
    // A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // Thirty-two lookups run in field order, and the first null breaks out with id still naming
    // that view. For example, if both iv_share and tv_service_date were absent, only iv_share
    // would be reported, because it is checked earlier.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_pic_1;
      // The generic lookup casts on assignment. A plain ImageView under iv_pic_1 throws
      // ClassCastException here instead of breaking out with a missing-id message.
      MyImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_2;
      MyImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_3;
      MyImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_service_cover;
      ImageView ivServiceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCover == null) {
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

      id = R.id.ll_product_pic;
      LinearLayout llProductPic = ViewBindings.findChildViewById(rootView, id);
      if (llProductPic == null) {
        break missingId;
      }

      id = R.id.ll_service_name;
      MyLinearLayout llServiceName = ViewBindings.findChildViewById(rootView, id);
      if (llServiceName == null) {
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

      // This id is taken from a library's R class rather than the app's, so the lookup matches
      // whatever numeric value that class holds for toolbar.
      id = com.m7.imkfsdk.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_factory_desc;
      TextView tvFactoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_factory_name;
      TextView tvFactoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_product_more;
      TextView tvProductMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMore == null) {
        break missingId;
      }

      id = R.id.tv_product_price_1;
      TextView tvProductPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_product_price_2;
      TextView tvProductPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_product_price_3;
      TextView tvProductPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_product_title_1;
      TextView tvProductTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_product_title_2;
      TextView tvProductTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_product_title_3;
      TextView tvProductTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_service_address;
      TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_date;
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDate == null) {
        break missingId;
      }

      id = R.id.tv_service_location;
      TextView tvServiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLocation == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_service_views;
      TextView tvServiceViews = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceViews == null) {
        break missingId;
      }

      // tv_toolbar_title is the last of the thirty-two checks. Reaching the return below means
      // every required child exists with its declared type.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root, or it throws ClassCastException. The arguments
      // must line up with the constructor's parameter order, as noted there.
      return new ActivityServiceDetailBinding((LinearLayout) rootView, ivCollect, ivPic1, ivPic2,
          ivPic3, ivServiceCover, ivShare, ivToolbarIc, llAddress, llBottom, llCollect,
          llProductPic, llServiceName, llShare, llTop, toolbar, tvFactoryDesc, tvFactoryName,
          tvProductMore, tvProductPrice1, tvProductPrice2, tvProductPrice3, tvProductTitle1,
          tvProductTitle2, tvProductTitle3, tvServiceAddress, tvServiceDate, tvServiceLocation,
          tvServiceName, tvServiceTitle, tvServiceType, tvServiceViews, tvToolbarTitle);
    }
    // If tv_service_date were the first missing view, id would hold R.id.tv_service_date here.
    // getResourceName would then yield a name ending in id/tv_service_date for the message, or
    // throw Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
