/*
 * Holds typed references to the root LinearLayout of the bottom_sheet_publish layout and to six of
 * its child views. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and only then calls the private constructor. If any
 * lookup fails, no instance is made and the error names the first missing id. The fields are
 * final, so a binding stays tied to the one tree it was built from.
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
import com.github.customview.MyLinearLayout;

public final class BottomSheetPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout layout1;

  @NonNull
  public final MyLinearLayout layout2;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout publishPhoto;

  @NonNull
  public final LinearLayout publishVideo;

  private BottomSheetPublishBinding(@NonNull LinearLayout rootView,
      @NonNull MyLinearLayout layout1, @NonNull MyLinearLayout layout2,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout publishPhoto, @NonNull LinearLayout publishVideo) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.publishPhoto = publishPhoto;
    this.publishVideo = publishVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs, while parent, when given, still supplies layout params. Attaching is done by
    // hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout1;
      MyLinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      MyLinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetPublishBinding((LinearLayout) rootView, layout1, layout2, layout4,
          layout5, publishPhoto, publishVideo);
    }
    // Only reached through a break, with id set to the lookup that failed. For example, if layout1
    // is found but layout2 is not, id is R.id.layout2 and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
