/*
 * Gives typed access to the views of the activity_ar_code layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass the root to bind. bind looks up six children
 * by id in declaration order and either builds the binding or throws with the first missing id.
 * Two of the fields use view classes from com.github.customview, and bind returns them as those
 * types.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ActivityArCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final MyLinearLayout llRank;

  @NonNull
  public final ImageView qrBg;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvNameShare;

  @NonNull
  public final MyTextView tvSave;

  private ActivityArCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull MyLinearLayout llRank, @NonNull ImageView qrBg, @NonNull RelativeLayout rlCode,
      @NonNull TextView tvNameShare, @NonNull MyTextView tvSave) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llRank = llRank;
    this.qrBg = qrBg;
    this.rlCode = rlCode;
    this.tvNameShare = tvNameShare;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root comes back detached, with no
    // parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ar_code, parent, false);
    // The inflater was told not to attach, so root is the layout root and bind always receives it.
    // Passing true here with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArCodeBinding bind(@NonNull View rootView) {
    // The generic lookup casts each found view to the declared local type. A view of the wrong
    // class therefore fails with ClassCastException rather than the NullPointerException below.
    int id;
    // Each break skips the return and leaves id on the view that was absent. Views checked earlier
    // in the block have already been found.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      MyLinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.qr_bg;
      ImageView qrBg = ViewBindings.findChildViewById(rootView, id);
      if (qrBg == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv_name_share;
      TextView tvNameShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNameShare == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MyTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found. A root of another
      // type therefore fails with ClassCastException only when all six ids are present.
      return new ActivityArCodeBinding((LinearLayout) rootView, ivQrCode, llRank, qrBg, rlCode,
          tvNameShare, tvSave);
    }
    // getResourceName returns the full name, for example "com.pellelin.xianmai:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
