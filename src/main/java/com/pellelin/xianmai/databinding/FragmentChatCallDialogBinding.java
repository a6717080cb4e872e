/*
 * Binds the fragment_chat_call_dialog layout, whose root is a FrameLayout. The layout holds a
 * CircleImageView, several TextViews and ImageViews, two TextureViews and two ConstraintLayout
 * containers. The inflate overloads create the tree unattached, add it to the parent on request
 * and call bind. bind resolves every id in order and builds the instance only if all of them
 * exist; otherwise it throws, naming the first absent id. Each field is final and non-null for the
 * life of the binding.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChatCallDialogBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, matching the cast bind applies, so a tree whose root is
   * another class cannot produce an instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout callScreen;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCallAccept;

  @NonNull
  public final ImageView ivCallHangUp;

  @NonNull
  public final ImageView ivCallReject;

  /**
   * localVideoView and remoteVideoView are both TextureViews. bind accepts only that class under
   * their ids, so changing either to another view class fails at bind time.
   */
  @NonNull
  public final TextureView localVideoView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextureView remoteVideoView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final ConstraintLayout videoChatScreen;

  /**
   * Reachable only from bind, after every lookup succeeded.
   */
  private FragmentChatCallDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout callScreen,
      @NonNull TextView callStatus, @NonNull ImageView ivAvatarBg, @NonNull ImageView ivCallAccept,
      @NonNull ImageView ivCallHangUp, @NonNull ImageView ivCallReject,
      @NonNull TextureView localVideoView, @NonNull TextView nickName,
      @NonNull TextureView remoteVideoView, @NonNull TextView tvAccept, @NonNull TextView tvReject,
      @NonNull ConstraintLayout videoChatScreen) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callScreen = callScreen;
    this.callStatus = callStatus;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCallAccept = ivCallAccept;
    this.ivCallHangUp = ivCallHangUp;
    this.ivCallReject = ivCallReject;
    this.localVideoView = localVideoView;
    this.nickName = nickName;
    this.remoteVideoView = remoteVideoView;
    this.tvAccept = tvAccept;
    this.tvReject = tvReject;
    this.videoChatScreen = videoChatScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind expects; letting the
    // inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_chat_call_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCallDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order, so the reported id is the earliest missing one: if call_status
      // and nick_name are both absent, call_status is named.
      id = R.id.avatar;
      // The result is typed to CircleImageView, so a different class under avatar throws
      // ClassCastException here instead of breaking out.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call_screen;
      ConstraintLayout callScreen = ViewBindings.findChildViewById(rootView, id);
      if (callScreen == null) {
        break missingId;
      }

      id = R.id.call_status;
      TextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_call_accept;
      ImageView ivCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAccept == null) {
        break missingId;
      }

      id = R.id.iv_call_hang_up;
      ImageView ivCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHangUp == null) {
        break missingId;
      }

      id = R.id.iv_call_reject;
      ImageView ivCallReject = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReject == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      TextureView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      TextureView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.video_chat_screen;
      ConstraintLayout videoChatScreen = ViewBindings.findChildViewById(rootView, id);
      if (videoChatScreen == null) {
        break missingId;
      }

      // The FrameLayout cast on rootView happens only here, after every view has been found.
      return new FragmentChatCallDialogBinding((FrameLayout) rootView, avatar, callScreen,
          callStatus, ivAvatarBg, ivCallAccept, ivCallHangUp, ivCallReject, localVideoView,
          nickName, remoteVideoView, tvAccept, tvReject, videoChatScreen);
    }
    // id still carries the value whose lookup returned null, and getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps inflate and bind from ever yielding a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
