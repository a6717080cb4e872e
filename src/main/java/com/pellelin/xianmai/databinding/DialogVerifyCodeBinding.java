/*
 * Binds dialog_verify_code to a ConstraintLayout root that holds an ImageView, a TextView and the
 * app's MobileVerifyView. bind finds the three children by id and checks each for null in turn,
 * then wraps them together with the root. Any absent id ends in a NullPointerException that names
 * it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.widget.MobileVerifyView;

public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView sure;

  /**
   * Typed as MobileVerifyView, so the view with verify_code must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final MobileVerifyView verifyCode;

  private DialogVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView sure, @NonNull MobileVerifyView verifyCode) {
    this.rootView = rootView;
    this.close = close;
    this.sure = sure;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Checked last, so if both close and verify_code were absent, the error would name close
      // instead.
      id = R.id.verify_code;
      MobileVerifyView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      return new DialogVerifyCodeBinding((ConstraintLayout) rootView, close, sure, verifyCode);
    }
    // The exception carries the resource name, so a layout mismatch can be traced back to its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
