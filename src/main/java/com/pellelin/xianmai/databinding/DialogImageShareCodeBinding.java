/*
 * Binds the dialog_image_share_code layout: a LinearLayout root with a close ImageView, a flQr
 * FrameLayout, an ivQrCode MyImageView and a save MyTextView. Both inflate overloads load the
 * layout and forward the root to bind. bind resolves the four children by ID in order and returns
 * a binding only if every one is found; otherwise it throws naming the first missing ID.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;

public final class DialogImageShareCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flQr;

  @NonNull
  public final MyImageView ivQrCode;

  @NonNull
  public final MyTextView save;

  private DialogImageShareCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout flQr, @NonNull MyImageView ivQrCode, @NonNull MyTextView save) {
    this.rootView = rootView;
    this.close = close;
    this.flQr = flQr;
    this.ivQrCode = ivQrCode;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; when attachToParent is true, addView
    // attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_image_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If fl_qr is missing, the break leaves id at R.id.fl_qr, and iv_qr_code and save are not
   * searched.
   */
  @NonNull
  public static DialogImageShareCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_qr;
      FrameLayout flQr = ViewBindings.findChildViewById(rootView, id);
      if (flQr == null) {
        break missingId;
      }

      // The search covers the whole subtree below the root, so the view is found however deeply it
      // is nested; it must be a MyImageView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.iv_qr_code;
      MyImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.save;
      MyTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast to LinearLayout follows the four lookups, so a root of another type fails only
      // once every child is present.
      return new DialogImageShareCodeBinding((LinearLayout) rootView, close, flQr, ivQrCode, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
