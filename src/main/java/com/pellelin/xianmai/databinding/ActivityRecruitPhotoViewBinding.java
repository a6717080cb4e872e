/*
 * Binds three views of the activity_recruit_photo_view layout to final fields: a LinearLayout, a
 * PhotoView and a TextView. It also binds the view with id title_bar through its own
 * TitleBarBinding. Either inflate method, or a direct call to bind on an existing root, produces
 * the object. bind checks the four ids in order and throws on the first that is absent. Only after
 * the title_bar view is found does bind hand it to TitleBarBinding.bind and store the nested
 * binding.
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
import com.bm.library.PhotoView;

public final class ActivityRecruitPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lockedLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView pub;

  /**
   * Holds a nested binding, not a View; callers reach the title bar's own views through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Called only from bind, with the nested binding already built.
   */
  private ActivityRecruitPhotoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lockedLayout, @NonNull PhotoView photoView, @NonNull TextView pub,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.lockedLayout = lockedLayout;
    this.photoView = photoView;
    this.pub = pub;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecruitPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecruitPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_recruit_photo_view, parent, false);
    // Requires a non-null parent whenever the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecruitPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the failing lookup's value after any break. If pub were absent, locked_layout and
    // photoView were found, id holds R.id.pub, and title_bar is never checked.
    missingId: {
      id = R.id.locked_layout;
      LinearLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.pub;
      TextView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its binding is kept, not the view itself.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind always receives a non-null view;
      // anything it throws leaves this method directly, bypassing the missing-id message below.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityRecruitPhotoViewBinding((LinearLayout) rootView, lockedLayout, photoView,
          pub, binding_titleBar);
    }
    // Reached only by a break, so the name comes from one of the four ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
