/*
 * Binds the QR dialog layout: a LinearLayout root holding a circular avatar, a cancel image, a QR
 * code image and a name text view. inflate builds R.layout.view_qr_dialog and passes the root to
 * bind. bind resolves the four children by id in order and only then runs the private constructor,
 * so every public field is non-null. The avatar uses CircleImageView from the de.hdodenhof
 * library.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewQrDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the iv_avatar view in the layout must be that class for bind to
   * succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvName;

  private ViewQrDialogBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCancel, @NonNull ImageView ivQrCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivQrCode = ivQrCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root; the caller sets them on
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root for bind, while the parent
    // still supplies layout params; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.view_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The result is cast to the variable's type on assignment, so a view with this id that is
      // not a CircleImageView throws ClassCastException rather than returning null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, matching this layout's root.
      return new ViewQrDialogBinding((LinearLayout) rootView, ivAvatar, ivCancel, ivQrCode, tvName);
    }
    // Only the first missing id is reported, for example iv_cancel when it and tv_name are both
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
