/*
 * Binds the full-screen photo layout, whose root is a RelativeLayout holding a PhotoView and a
 * cancel ImageView. inflate builds the tree from R.layout.activity_photo_view and passes it to
 * bind; bind finds both children, throwing a NullPointerException with the first missing ID, and
 * only then builds the binding. Unlike the other screens here there is no title bar to bind.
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
import com.bm.library.PhotoView;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView photoViewCancel;

  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoView, @NonNull ImageView photoViewCancel) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.photoViewCancel = photoViewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    // attachToParent true calls addView on parent directly, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photo_view_cancel;
      ImageView photoViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (photoViewCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new ActivityPhotoViewBinding((RelativeLayout) rootView, photoView, photoViewCancel);
    }
    // id holds the ID of whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
