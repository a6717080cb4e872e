/*
 * Binds the video chat layout's root ConstraintLayout, its two TextureViews and its Button into
 * one object with final fields. Both inflate methods end in bind, which looks up each child by id
 * and throws on the first one missing. The root view fills both the rootView field and the public
 * coordinatorLayout field.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class FragmentVedioChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextureView localVideoView;

  @NonNull
  public final TextureView remoteVideoView;

  @NonNull
  public final Button stopVedio;

  private FragmentVedioChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull TextureView localVideoView,
      @NonNull TextureView remoteVideoView, @NonNull Button stopVedio) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.localVideoView = localVideoView;
    this.remoteVideoView = remoteVideoView;
    this.stopVedio = stopVedio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVedioChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVedioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; a true flag with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vedio_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVedioChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is done for coordinatorLayout: the root itself is cast and used. A root that is
      // not a ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.local_video_view;
      TextureView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      TextureView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.stop_vedio;
      Button stopVedio = ViewBindings.findChildViewById(rootView, id);
      if (stopVedio == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as coordinatorLayout.
      return new FragmentVedioChatBinding((ConstraintLayout) rootView, coordinatorLayout,
          localVideoView, remoteVideoView, stopVedio);
    }
    // id holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
