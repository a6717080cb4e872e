/*
 * Binds the popu_select_photo layout, whose root is a LinearLayout holding three required
 * MyTextView children. inflate builds the tree and passes its root to bind. bind resolves the
 * three ids before calling the private constructor that fills the final fields.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class PopuSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvPhotoCancle;

  @NonNull
  public final MyTextView tvSelectPhoto;

  @NonNull
  public final MyTextView tvTakePhoto;

  private PopuSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvPhotoCancle,
      @NonNull MyTextView tvSelectPhoto, @NonNull MyTextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvPhotoCancle = tvPhotoCancle;
    this.tvSelectPhoto = tvSelectPhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached so that bind receives the layout's own root. If
   * attachToParent were forwarded to the inflater, it would return parent instead, and the
   * LinearLayout cast in bind would fail.
   */
  @NonNull
  public static PopuSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSelectPhotoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with one break
    // instead of nested ifs.
    missingId: {
      id = R.id.tv_photo_cancle;
      MyTextView tvPhotoCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCancle == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      MyTextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      MyTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new PopuSelectPhotoBinding((LinearLayout) rootView, tvPhotoCancle, tvSelectPhoto,
          tvTakePhoto);
    }
    // getResourceName turns the numeric id into a readable name. For example, if only the third
    // lookup failed, the name has a package:id/tv_take_photo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
