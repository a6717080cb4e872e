/*
 * Binds the bottom_sheet_task layout, exposing its LinearLayout root, the TextViews money1 and
 * money2, and the LinearLayouts publishPhoto and publishVideo. Inflation feeds the root into bind,
 * which finds the four children one after another. The binding is constructed only when none of
 * them is missing, so every public field is non-null.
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

public final class BottomSheetTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final LinearLayout publishPhoto;

  @NonNull
  public final LinearLayout publishVideo;

  /**
   * Reachable only from bind, so every view it stores has already been checked non-null.
   */
  private BottomSheetTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView money1,
      @NonNull TextView money2, @NonNull LinearLayout publishPhoto,
      @NonNull LinearLayout publishVideo) {
    this.rootView = rootView;
    this.money1 = money1;
    this.money2 = money2;
    this.publishPhoto = publishPhoto;
    this.publishVideo = publishVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind must receive.
    // The root is added to parent afterwards, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.money1;
      TextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      TextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.publish_photo;
      LinearLayout publishPhoto = ViewBindings.findChildViewById(rootView, id);
      if (publishPhoto == null) {
        break missingId;
      }

      id = R.id.publish_video;
      LinearLayout publishVideo = ViewBindings.findChildViewById(rootView, id);
      if (publishVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomSheetTaskBinding((LinearLayout) rootView, money1, money2, publishPhoto,
          publishVideo);
    }
    // For example, if money1 and money2 are found but publish_photo is absent, id is
    // R.id.publish_photo, its resource name is reported, and publish_video is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
