/*
 * Binds the fragment_category layout, whose root must be a LinearLayout, and exposes each required
 * descendant as a final field: image views, a NestedScrollView, a RecyclerView, a Toolbar and text
 * views. inflate creates the tree unattached, adds it to the parent on request and hands it to
 * bind. bind resolves each id in turn and builds the instance only when all are present, otherwise
 * it throws with the first missing id's resource name. The toolbar's id alone is read from a
 * library's R class rather than the app's.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.widget.AttachButton;
import com.github.customview.MyRelativeLayout;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAddCart;

  @NonNull
  public final AttachButton ivKefu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarCr;

  @NonNull
  public final ImageView ivToolbarShare;

  @NonNull
  public final ImageView ivVipGoods;

  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final NestedScrollView nsvCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyRelativeLayout rlCategrooySearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topCategory;

  @NonNull
  public final MyTextView tvGoodsDetailCartNum;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Private, so an instance comes only from bind, which has already checked every argument for
   * null.
   */
  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAddCart, @NonNull AttachButton ivKefu, @NonNull ImageView ivSearch,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarCr,
      @NonNull ImageView ivToolbarShare, @NonNull ImageView ivVipGoods,
      @NonNull LinearLayout llCategoryTitle, @NonNull LinearLayout llGoods,
      @NonNull NestedScrollView nsvCategory, @NonNull RecyclerView recyclerView,
      @NonNull MyRelativeLayout rlCategrooySearch, @NonNull Toolbar toolbar,
      @NonNull TextView topCategory, @NonNull MyTextView tvGoodsDetailCartNum,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.ivKefu = ivKefu;
    this.ivSearch = ivSearch;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarCr = ivToolbarCr;
    this.ivToolbarShare = ivToolbarShare;
    this.ivVipGoods = ivVipGoods;
    this.llCategoryTitle = llCategoryTitle;
    this.llGoods = llGoods;
    this.nsvCategory = nsvCategory;
    this.recyclerView = recyclerView;
    this.rlCategrooySearch = rlCategrooySearch;
    this.toolbar = toolbar;
    this.topCategory = topCategory;
    this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. With true the inflater returns
    // the parent instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; the one-argument
      // overload passes false and never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id an error names. With iv_search and tv_search_title both
      // absent, the message names iv_search, the earlier check.
      id = R.id.iv_add_cart;
      // A view of a different class under this id fails the typed assignment with
      // ClassCastException, so a layout edit that changes a widget's class shows up here.
      CircleImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      AttachButton ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_cr;
      ImageView ivToolbarCr = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarCr == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_share;
      ImageView ivToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarShare == null) {
        break missingId;
      }

      id = R.id.iv_vip_goods;
      ImageView ivVipGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGoods == null) {
        break missingId;
      }

      id = R.id.ll_category_title;
      LinearLayout llCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryTitle == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.nsv_category;
      NestedScrollView nsvCategory = ViewBindings.findChildViewById(rootView, id);
      if (nsvCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recycler_view id is typed as a plain RecyclerView here, while the dist layouts bind
      // the same id name as XRecyclerView. Each binding expects the class its own layout declares.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_categrooy_search;
      MyRelativeLayout rlCategrooySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlCategrooySearch == null) {
        break missingId;
      }

      // This id comes from com.m7.imkfsdk.R, not the app's R, so the search succeeds only if the
      // layout's toolbar carries an id equal to that constant.
      id = com.m7.imkfsdk.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_category;
      TextView topCategory = ViewBindings.findChildViewById(rootView, id);
      if (topCategory == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_cart_num;
      MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailCartNum == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Only reached when every id resolved. The LinearLayout cast on rootView comes after the
      // lookups, so a wrong root class gives ClassCastException rather than the missing-view
      // message.
      return new FragmentCategoryBinding((LinearLayout) rootView, ivAddCart, ivKefu, ivSearch,
          ivToolbarBack, ivToolbarCr, ivToolbarShare, ivVipGoods, llCategoryTitle, llGoods,
          nsvCategory, recyclerView, rlCategrooySearch, toolbar, topCategory, tvGoodsDetailCartNum,
          tvSearchTitle);
    }
    // id holds the value assigned just before the failed check, and getResourceName renders it as
    // a package:type/entry string, for example one ending in id/nsv_category.
    String missingId = rootView.getResources().getResourceName(id);
    // No null is ever returned, so callers need no null check on the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
