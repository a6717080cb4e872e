/*
 * Binds the dialog_photo_view layout, a FrameLayout root with a back ImageView, a page_position
 * TextView and a ViewPager2. inflate turns the layout resource into views and passes the root to
 * bind. bind finds the three views in order and throws naming the first id it cannot resolve.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pellelin.xianmai.R;

public final class DialogPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView pagePosition;

  /**
   * Exposed as ViewPager2 from the androidx viewpager2 library; bind requires the view at
   * view_pager to be of that type.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind creates instances, with every argument already null-checked.
   */
  private DialogPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView pagePosition, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.pagePosition = pagePosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_photo_view, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // For example, with back present but page_position missing, the break leaves id at
    // R.id.page_position, and view_pager is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.page_position;
      TextView pagePosition = ViewBindings.findChildViewById(rootView, id);
      if (pagePosition == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogPhotoViewBinding((FrameLayout) rootView, back, pagePosition, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
