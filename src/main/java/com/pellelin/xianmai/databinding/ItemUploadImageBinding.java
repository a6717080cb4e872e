/*
 * Wraps item_upload_image: two ImageViews under a RelativeLayout root. inflate creates the layout
 * and passes it to bind. bind looks up both images by ID and keeps them in final fields. If either
 * image is missing, bind throws a NullPointerException naming the first absent ID.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemUploadImageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout. bind casts the root to that type, so any other top-level view fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUploadCancel;

  @NonNull
  public final ImageView ivUploadImg;

  /**
   * Called only from bind, after both images were found, so neither field is null.
   */
  private ItemUploadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUploadCancel, @NonNull ImageView ivUploadImg) {
    this.rootView = rootView;
    this.ivUploadCancel = ivUploadCancel;
    this.ivUploadImg = ivUploadImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root. parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // iv_upload_cancel is searched first. If both images are absent, the error therefore names
    // iv_upload_cancel, and iv_upload_img is only reported when the first was found.
    missingId: {
      id = R.id.iv_upload_cancel;
      ImageView ivUploadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCancel == null) {
        break missingId;
      }

      id = R.id.iv_upload_img;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      return new ItemUploadImageBinding((RelativeLayout) rootView, ivUploadCancel, ivUploadImg);
    }
    // getResourceName supplies the readable ID name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
