/*
 * Collects the thirteen required views of the fragment_my_new_top layout, which has a LinearLayout
 * root. They are a CircleImageView, an ImageView, nine LinearLayouts, a MyTextView and a TextView.
 * inflate creates the layout, attaches it only on request and hands it to bind. bind looks up each
 * id in a fixed order and returns a fully populated binding, or throws NullPointerException naming
 * the first id it could not find, so no field is ever null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind through the private constructor, and every view field is final.
 */
public final class FragmentMyNewTopBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, so the layout root must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final LinearLayout llMyCollect;

  @NonNull
  public final LinearLayout llMyKf;

  @NonNull
  public final LinearLayout llMyPost;

  @NonNull
  public final LinearLayout llMyPub;

  @NonNull
  public final LinearLayout llMyRecBiding;

  @NonNull
  public final LinearLayout llMyRecRecruit;

  @NonNull
  public final LinearLayout llMyRecResume;

  @NonNull
  public final LinearLayout llMyRedPacket;

  @NonNull
  public final LinearLayout llMyResume;

  @NonNull
  public final MyTextView loginOut;

  @NonNull
  public final TextView tvName;

  private FragmentMyNewTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivResume,
      @NonNull LinearLayout llMyCollect, @NonNull LinearLayout llMyKf,
      @NonNull LinearLayout llMyPost, @NonNull LinearLayout llMyPub,
      @NonNull LinearLayout llMyRecBiding, @NonNull LinearLayout llMyRecRecruit,
      @NonNull LinearLayout llMyRecResume, @NonNull LinearLayout llMyRedPacket,
      @NonNull LinearLayout llMyResume, @NonNull MyTextView loginOut, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivResume = ivResume;
    this.llMyCollect = llMyCollect;
    this.llMyKf = llMyKf;
    this.llMyPost = llMyPost;
    this.llMyPub = llMyPub;
    this.llMyRecBiding = llMyRecBiding;
    this.llMyRecRecruit = llMyRecRecruit;
    this.llMyRecResume = llMyRecResume;
    this.llMyRedPacket = llMyRedPacket;
    this.llMyResume = llMyResume;
    this.loginOut = loginOut;
    this.tvName = tvName;
  }

  /**
   * Returns the bound root typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNewTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container fits the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create fitting layout parameters while attach stays false. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_new_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNewTopBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Returning from inside this labeled block is the only success path. Every null result breaks
    // to the code after it.
    missingId: {
      id = R.id.iv_avatar;
      // The generic lookup result is assigned to CircleImageView, so the view under iv_avatar must
      // be one.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      id = R.id.ll_my_collect;
      LinearLayout llMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (llMyCollect == null) {
        break missingId;
      }

      id = R.id.ll_my_kf;
      LinearLayout llMyKf = ViewBindings.findChildViewById(rootView, id);
      if (llMyKf == null) {
        break missingId;
      }

      id = R.id.ll_my_post;
      LinearLayout llMyPost = ViewBindings.findChildViewById(rootView, id);
      if (llMyPost == null) {
        break missingId;
      }

      id = R.id.ll_my_pub;
      LinearLayout llMyPub = ViewBindings.findChildViewById(rootView, id);
      if (llMyPub == null) {
        break missingId;
      }

      id = R.id.ll_my_rec_biding;
      LinearLayout llMyRecBiding = ViewBindings.findChildViewById(rootView, id);
      if (llMyRecBiding == null) {
        break missingId;
      }

      id = R.id.ll_my_rec_recruit;
      LinearLayout llMyRecRecruit = ViewBindings.findChildViewById(rootView, id);
      if (llMyRecRecruit == null) {
        break missingId;
      }

      id = R.id.ll_my_rec_resume;
      LinearLayout llMyRecResume = ViewBindings.findChildViewById(rootView, id);
      if (llMyRecResume == null) {
        break missingId;
      }

      id = R.id.ll_my_red_packet;
      LinearLayout llMyRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (llMyRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_my_resume;
      LinearLayout llMyResume = ViewBindings.findChildViewById(rootView, id);
      if (llMyResume == null) {
        break missingId;
      }

      id = R.id.login_out;
      // The view under login_out must be a MyTextView for this assignment to succeed.
      MyTextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return a view. The cast requires the root to be a
      // LinearLayout.
      return new FragmentMyNewTopBinding((LinearLayout) rootView, ivAvatar, ivResume, llMyCollect,
          llMyKf, llMyPost, llMyPub, llMyRecBiding, llMyRecRecruit, llMyRecResume, llMyRedPacket,
          llMyResume, loginOut, tvName);
    }
    // For example, if ll_my_kf is absent, the fourth lookup breaks with id set to R.id.ll_my_kf,
    // and the nine views after it are not looked up, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
