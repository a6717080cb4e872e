/*
 * Holds typed references to eleven views of the fragment_personal_center layout under a
 * LinearLayout root: a SwitchButton, a CircleImageView, five LinearLayouts and four TextViews.
 * inflate creates the view tree and delegates to bind. bind looks each id up in turn and
 * constructs the binding only once all eleven are found, so an instance never carries a null
 * field. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton cbHideCard;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llBrowser;

  @NonNull
  public final LinearLayout llOnlineService;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvBrowseCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvThumbsUpCount;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private FragmentPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton cbHideCard, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llBrowser, @NonNull LinearLayout llOnlineService,
      @NonNull LinearLayout llPersonInfo, @NonNull LinearLayout llPraise,
      @NonNull LinearLayout llShare, @NonNull TextView tvBrowseCount, @NonNull TextView tvName,
      @NonNull TextView tvShareCount, @NonNull TextView tvThumbsUpCount) {
    this.rootView = rootView;
    this.cbHideCard = cbHideCard;
    this.ivAvatar = ivAvatar;
    this.llBrowser = llBrowser;
    this.llOnlineService = llOnlineService;
    this.llPersonInfo = llPersonInfo;
    this.llPraise = llPraise;
    this.llShare = llShare;
    this.tvBrowseCount = tvBrowseCount;
    this.tvName = tvName;
    this.tvShareCount = tvShareCount;
    this.tvThumbsUpCount = tvThumbsUpCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays detached until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps layout-param resolution separate from
    // attachment. attachToParent set to true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and the first missing id breaks out. If cb_hide_card and
    // iv_avatar are present but ll_browser is absent, id holds R.id.ll_browser and the remaining
    // eight lookups never run.
    missingId: {
      id = R.id.cb_hide_card;
      SwitchButton cbHideCard = ViewBindings.findChildViewById(rootView, id);
      if (cbHideCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_browser;
      LinearLayout llBrowser = ViewBindings.findChildViewById(rootView, id);
      if (llBrowser == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      LinearLayout llOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineService == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_browse_count;
      TextView tvBrowseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_up_count;
      TextView tvThumbsUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsUpCount == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException even when every child was found.
      return new FragmentPersonalCenterBinding((LinearLayout) rootView, cbHideCard, ivAvatar,
          llBrowser, llOnlineService, llPersonInfo, llPraise, llShare, tvBrowseCount, tvName,
          tvShareCount, tvThumbsUpCount);
    }
    // This point is reached only through a break, so id is the first lookup that came back null.
    // getResourceName converts it to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
