/*
 * Binds the dialog_input_password layout: a RelativeLayout root with an ivCancel ImageView, a
 * pivPassword PswInputView and two TextViews, tv1 and tvTotal. inflate loads the layout and calls
 * bind. bind finds the four children in order and constructs the binding only after all are
 * present; otherwise it throws naming the first missing ID.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.widget.PswInputView;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final PswInputView pivPassword;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private DialogInputPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull PswInputView pivPassword, @NonNull TextView tv1, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.pivPassword = pivPassword;
    this.tv1 = tv1;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView below does it and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is iv_cancel, piv_password, tv1, tv_total; e.g. if tv1 and tv_total are both missing,
   * the run stops at tv1 and the message names tv1.
   */
  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.piv_password;
      // The view under R.id.piv_password must be a PswInputView or a subclass, or this assignment
      // throws ClassCastException.
      PswInputView pivPassword = ViewBindings.findChildViewById(rootView, id);
      if (pivPassword == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only once all four children are found.
      return new DialogInputPasswordBinding((RelativeLayout) rootView, ivCancel, pivPassword, tv1,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
