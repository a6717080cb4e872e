/*
 * Binds fragment_business_card, a LinearLayout root with thirteen required children, to final
 * fields. The children are a FrameLayout, a MyEditText, a CircleImageView, a PageRefreshLayout, a
 * RecyclerView and eight text views of TextView or MyTextView type. inflate builds the tree and
 * hands it to bind, which resolves the children one by one in field order. The first null lookup
 * aborts with a NullPointerException naming that id, so a binding exists only when all thirteen
 * views were found.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.drake.brv.PageRefreshLayout;
import com.github.customview.MyEditText;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final MyEditText etSearchJob;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final MyTextView tvImproveInfo;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvPhone;

  @NonNull
  public final TextView tvSearchAddress;

  @NonNull
  public final TextView tvSearchJob;

  @NonNull
  public final MyTextView tvWx;

  /**
   * Fourteen parameters in field order, filled positionally by bind. Several share the TextView or
   * MyTextView type, so reordering the arguments would still compile but would bind views to the
   * wrong fields.
   */
  private FragmentBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyLayout, @NonNull MyEditText etSearchJob,
      @NonNull CircleImageView ivAvatar, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCity,
      @NonNull MyTextView tvImproveInfo, @NonNull TextView tvJob, @NonNull TextView tvName,
      @NonNull MyTextView tvPhone, @NonNull TextView tvSearchAddress,
      @NonNull TextView tvSearchJob, @NonNull MyTextView tvWx) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearchJob = etSearchJob;
    this.ivAvatar = ivAvatar;
    this.page = page;
    this.recyclerView = recyclerView;
    this.tvCity = tvCity;
    this.tvImproveInfo = tvImproveInfo;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSearchAddress = tvSearchAddress;
    this.tvSearchJob = tvSearchJob;
    this.tvWx = tvWx;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params during inflation even when the root is not attached. bind runs
   * after addView, so when attaching, the root is already inside parent before the child lookups
   * are checked.
   */
  @NonNull
  public static FragmentBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups follow in field order; id is overwritten before each one so that it names
    // the lookup in progress.
    missingId: {
      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_search_job;
      // Typed as MyEditText, so the view with et_search_job must be that class or a subclass for
      // the assignment to succeed.
      MyEditText etSearchJob = ViewBindings.findChildViewById(rootView, id);
      if (etSearchJob == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // R.id.page and R.id.recycler_view are also used in FragmentArticleBinding; the search
      // starts from this rootView, so only views in this tree are matched.
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_improve_info;
      MyTextView tvImproveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveInfo == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MyTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      id = R.id.tv_search_job;
      TextView tvSearchJob = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchJob == null) {
        break missingId;
      }

      // Last lookup: if every earlier view is present but tv_wx is not, the thrown message names
      // tv_wx.
      id = R.id.tv_wx;
      MyTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // All thirteen lookups passed; the cast assumes fragment_business_card's root is a
      // LinearLayout.
      return new FragmentBusinessCardBinding((LinearLayout) rootView, emptyLayout, etSearchJob,
          ivAvatar, page, recyclerView, tvCity, tvImproveInfo, tvJob, tvName, tvPhone,
          tvSearchAddress, tvSearchJob, tvWx);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no entry in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
