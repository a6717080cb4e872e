/*
 * Binds the dialog_tixian_qrcode layout to three typed fields, an ImageView, a LinearLayout and a
 * MyTextView, under a ConstraintLayout root. Both inflate overloads end in bind, so the
 * one-argument form yields a tree whose root has no parent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class DialogTixianQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final MyTextView tvSaveQrcode;

  /**
   * Stores views that bind has already null-checked one by one, so no field is null once an
   * instance exists.
   */
  private DialogTixianQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout linearLayout23, @NonNull MyTextView tvSaveQrcode) {
    this.rootView = rootView;
    this.close = close;
    this.linearLayout23 = linearLayout23;
    this.tvSaveQrcode = tvSaveQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attachment; without a parent the inflated root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static DialogTixianQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTixianQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tixian_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTixianQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order: close, linearLayout23, tv_save_qrcode. The first one that
    // returns null stops the rest.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }

      id = R.id.tv_save_qrcode;
      MyTextView tvSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type would
      // throw ClassCastException here.
      return new DialogTixianQrcodeBinding((ConstraintLayout) rootView, close, linearLayout23,
          tvSaveQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource name before throwing, so the message shows a name rather
    // than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
