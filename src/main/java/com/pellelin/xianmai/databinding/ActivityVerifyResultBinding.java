/*
 * Binds the activity_verify_result layout: a TextView and an included title bar, wrapped as a
 * TitleBarBinding, under a LinearLayout root. inflate loads the layout and passes its root to
 * bind, which checks both ids in order and throws naming the first one missing.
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

public final class ActivityVerifyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backHome;

  /**
   * Nested binding built from the title bar view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityVerifyResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backHome, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_home;
      TextView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is the last check, so this runs only once both ids have resolved.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityVerifyResultBinding((LinearLayout) rootView, backHome, binding_titleBar);
    }
    // Reached only by break; a missing back_home yields a message ending in id/back_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
