/*
 * Inflates the activity_biding_pub layout and wraps it in an object that holds a typed, final
 * reference to each of its identified child views, so callers reach them without repeated lookups.
 * Either inflate overload ends in bind, which finds every view under the root by id in a fixed
 * order and passes them to the private constructor. If any id finds nothing, bind throws at once,
 * naming the first absent id, and no object is built. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;

/**
 * Instances come only from bind, so every public field is non-null once an object is returned, and
 * none is ever reassigned.
 */
public final class ActivityBidingPubBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, and getRoot returns it; getRoot's LinearLayout
   * return type is why bind casts the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etBidingPubAddress;

  @NonNull
  public final EditText etBidingPubArea;

  @NonNull
  public final EditText etBidingPubContact;

  @NonNull
  public final EditText etBidingPubPhone;

  @NonNull
  public final EditText etBidingPubShopName;

  @NonNull
  public final EditText etBidingPubTitle;

  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivUploadCover;

  @NonNull
  public final LinearLayout llBidingPubLocation;

  @NonNull
  public final LinearLayout llBidingPubProject;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvBidingPubLocation;

  @NonNull
  public final TextView tvBidingPubProject;

  @NonNull
  public final TextView tvMoneyWarning;

  @NonNull
  public final TextView tvUpload;

  private ActivityBidingPubBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRelease, @NonNull TextView btnSave, @NonNull TextView btnUpdate,
      @NonNull EditText etBidingPubAddress, @NonNull EditText etBidingPubArea,
      @NonNull EditText etBidingPubContact, @NonNull EditText etBidingPubPhone,
      @NonNull EditText etBidingPubShopName, @NonNull EditText etBidingPubTitle,
      @NonNull FlowLayout flAddImg, @NonNull ImageView ivCover, @NonNull ImageView ivUpload,
      @NonNull ImageView ivUploadCover, @NonNull LinearLayout llBidingPubLocation,
      @NonNull LinearLayout llBidingPubProject, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llUpdate, @NonNull TextView tvBidingPubLocation,
      @NonNull TextView tvBidingPubProject, @NonNull TextView tvMoneyWarning,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRelease = btnRelease;
    this.btnSave = btnSave;
    this.btnUpdate = btnUpdate;
    this.etBidingPubAddress = etBidingPubAddress;
    this.etBidingPubArea = etBidingPubArea;
    this.etBidingPubContact = etBidingPubContact;
    this.etBidingPubPhone = etBidingPubPhone;
    this.etBidingPubShopName = etBidingPubShopName;
    this.etBidingPubTitle = etBidingPubTitle;
    this.flAddImg = flAddImg;
    this.ivCover = ivCover;
    this.ivUpload = ivUpload;
    this.ivUploadCover = ivUploadCover;
    this.llBidingPubLocation = llBidingPubLocation;
    this.llBidingPubProject = llBidingPubProject;
    this.llLocation = llLocation;
    this.llUpdate = llUpdate;
    this.tvBidingPubLocation = tvBidingPubLocation;
    this.tvBidingPubProject = tvBidingPubProject;
    this.tvMoneyWarning = tvMoneyWarning;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidingPubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidingPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root rather than parent. That root is the view bind needs, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_biding_pub, parent, false);
    // Parent is dereferenced here, so a null parent is valid only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Finds each required view by its resource id with ViewBindings.findChildViewById, which
   * searches the views beneath rootView. Each result is checked before the next lookup. id is
   * assigned before every lookup, so on a break it still holds the id that failed.
   */
  @NonNull
  public static ActivityBidingPubBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // The checks run in the order listed, so when several views are absent the message names the
    // earliest. For example, with both btn_save and tv_upload absent, it reports btn_save.
    missingId: {
      id = R.id.btn_delete;
      // The returned view is cast implicitly to the declared type. A view with this id of another
      // type therefore throws ClassCastException here, not the missing-view exception, and the
      // same holds for every lookup below.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_release;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_biding_pub_address;
      EditText etBidingPubAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBidingPubAddress == null) {
        break missingId;
      }

      id = R.id.et_biding_pub_area;
      EditText etBidingPubArea = ViewBindings.findChildViewById(rootView, id);
      if (etBidingPubArea == null) {
        break missingId;
      }

      id = R.id.et_biding_pub_contact;
      EditText etBidingPubContact = ViewBindings.findChildViewById(rootView, id);
      if (etBidingPubContact == null) {
        break missingId;
      }

      id = R.id.et_biding_pub_phone;
      EditText etBidingPubPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBidingPubPhone == null) {
        break missingId;
      }

      id = R.id.et_biding_pub_shop_name;
      EditText etBidingPubShopName = ViewBindings.findChildViewById(rootView, id);
      if (etBidingPubShopName == null) {
        break missingId;
      }

      id = R.id.et_biding_pub_title;
      EditText etBidingPubTitle = ViewBindings.findChildViewById(rootView, id);
      if (etBidingPubTitle == null) {
        break missingId;
      }

      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_cover;
      ImageView ivUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCover == null) {
        break missingId;
      }

      // This id constant is camelCase, unlike its snake_case neighbours, because R.id names follow
      // the layout's own spelling of each id.
      id = R.id.llBidingPubLocation;
      LinearLayout llBidingPubLocation = ViewBindings.findChildViewById(rootView, id);
      if (llBidingPubLocation == null) {
        break missingId;
      }

      id = R.id.llBidingPubProject;
      LinearLayout llBidingPubProject = ViewBindings.findChildViewById(rootView, id);
      if (llBidingPubProject == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_biding_pub_location;
      TextView tvBidingPubLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingPubLocation == null) {
        break missingId;
      }

      id = R.id.tv_biding_pub_project;
      TextView tvBidingPubProject = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingPubProject == null) {
        break missingId;
      }

      id = R.id.tv_money_warning;
      TextView tvMoneyWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyWarning == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityBidingPubBinding((LinearLayout) rootView, btnDelete, btnRelease, btnSave,
          btnUpdate, etBidingPubAddress, etBidingPubArea, etBidingPubContact, etBidingPubPhone,
          etBidingPubShopName, etBidingPubTitle, flAddImg, ivCover, ivUpload, ivUploadCover,
          llBidingPubLocation, llBidingPubProject, llLocation, llUpdate, tvBidingPubLocation,
          tvBidingPubProject, tvMoneyWarning, tvUpload);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the message even though nothing was dereferenced, and it
    // reaches callers directly from inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
