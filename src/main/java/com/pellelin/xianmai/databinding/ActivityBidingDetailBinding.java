/*
 * Gives typed access to the views of the activity_biding_detail layout, whose root is a
 * LinearLayout that is also exposed as container. Both inflate overloads inflate the layout and
 * end in bind. bind casts the root first and then looks up eighteen children by id in a fixed
 * order. It stops at the first one absent and throws with that id's resource name. Otherwise it
 * passes all twenty views to the private constructor, which stores them in final fields that never
 * change afterward.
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
import com.github.customview.MyTextView;

public final class ActivityBidingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is the cast root itself, so container and getRoot() always return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FlowLayout flBidingProject;

  @NonNull
  public final ImageView ivBidingCover;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToolbarIc;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBidingPic;

  @NonNull
  public final MyTextView llBidingPost;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llExpRequire;

  @NonNull
  public final LinearLayout llShare;

  /**
   * This is the androidx.appcompat Toolbar, and its id comes from a different R class than the
   * other views (see bind).
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBidingAddress;

  @NonNull
  public final TextView tvBidingDate;

  @NonNull
  public final TextView tvBidingInfo;

  @NonNull
  public final TextView tvBidingTitle;

  @NonNull
  public final TextView tvBidingViews;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance. It receives the root
   * twice, as rootView and as container.
   */
  private ActivityBidingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FlowLayout flBidingProject,
      @NonNull ImageView ivBidingCover, @NonNull ImageView ivCollect, @NonNull ImageView ivShare,
      @NonNull ImageView ivToolbarIc, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBidingPic, @NonNull MyTextView llBidingPost,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llExpRequire, @NonNull LinearLayout llShare, @NonNull Toolbar toolbar,
      @NonNull TextView tvBidingAddress, @NonNull TextView tvBidingDate,
      @NonNull TextView tvBidingInfo, @NonNull TextView tvBidingTitle,
      @NonNull TextView tvBidingViews, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flBidingProject = flBidingProject;
    this.ivBidingCover = ivBidingCover;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivToolbarIc = ivToolbarIc;
    this.llAddress = llAddress;
    this.llBidingPic = llBidingPic;
    this.llBidingPost = llBidingPost;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llExpRequire = llExpRequire;
    this.llShare = llShare;
    this.toolbar = toolbar;
    this.tvBidingAddress = tvBidingAddress;
    this.tvBidingDate = tvBidingDate;
    this.tvBidingInfo = tvBidingInfo;
    this.tvBidingTitle = tvBidingTitle;
    this.tvBidingViews = tvBidingViews;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the same object as container.
    return rootView;
  }

  @NonNull
  public static ActivityBidingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, and bind can cast it to
    // LinearLayout. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_biding_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidingDetailBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a break leaves it on the missing view. For example, if
    // every lookup through ll_share succeeds and the toolbar is absent, the message names the
    // toolbar id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked. container needs no lookup or null check
      // because it is the root.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fl_biding_project;
      // Each lookup casts the found view to its declared type, so a view of the wrong class throws
      // ClassCastException instead of reaching the missing-id path.
      FlowLayout flBidingProject = ViewBindings.findChildViewById(rootView, id);
      if (flBidingProject == null) {
        break missingId;
      }

      id = R.id.iv_biding_cover;
      ImageView ivBidingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBidingCover == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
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

      id = R.id.ll_biding_pic;
      LinearLayout llBidingPic = ViewBindings.findChildViewById(rootView, id);
      if (llBidingPic == null) {
        break missingId;
      }

      id = R.id.ll_biding_post;
      // This view is typed as MyTextView from com.github.customview, which is what the
      // llBidingPost field holds.
      MyTextView llBidingPost = ViewBindings.findChildViewById(rootView, id);
      if (llBidingPost == null) {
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

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The toolbar id is read from com.m7.imkfsdk.R rather than com.pellelin.xianmai.R. The
      // lookup and any missing-id message both use that value.
      id = com.m7.imkfsdk.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_biding_address;
      TextView tvBidingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingAddress == null) {
        break missingId;
      }

      id = R.id.tv_biding_date;
      TextView tvBidingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingDate == null) {
        break missingId;
      }

      id = R.id.tv_biding_info;
      TextView tvBidingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingInfo == null) {
        break missingId;
      }

      id = R.id.tv_biding_title;
      TextView tvBidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingTitle == null) {
        break missingId;
      }

      id = R.id.tv_biding_views;
      TextView tvBidingViews = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingViews == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type
      // (several LinearLayout, ImageView and TextView), so swapping two would still compile but
      // store the wrong view in a field.
      return new ActivityBidingDetailBinding((LinearLayout) rootView, container, flBidingProject,
          ivBidingCover, ivCollect, ivShare, ivToolbarIc, llAddress, llBidingPic, llBidingPost,
          llBottom, llCollect, llExpRequire, llShare, toolbar, tvBidingAddress, tvBidingDate,
          tvBidingInfo, tvBidingTitle, tvBidingViews, tvToolbarTitle);
    }
    // The message carries the full resource name, for example
    // "com.pellelin.xianmai:id/tv_biding_date".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only after the labeled block is left by a break. A successful bind
    // always returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
