/*
 * Binds the dialog_job_detail_recommand layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up twelve child views by id and passes
 * them, with the root, to the private constructor. A binding object therefore either holds every
 * one of its views or is never created. The root must be a ConstraintLayout, because bind casts it
 * to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class DialogJobDetailRecommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final MyLinearLayout ll1;

  @NonNull
  public final MyLinearLayout ll2;

  @NonNull
  public final MyLinearLayout ll3;

  @NonNull
  public final TextView newPrice1;

  @NonNull
  public final TextView newPrice2;

  @NonNull
  public final TextView newPrice3;

  @NonNull
  public final MyTextView pay;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind has already
   * checked every argument for null.
   */
  private DialogJobDetailRecommandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout linearLayout23, @NonNull MyLinearLayout ll1,
      @NonNull MyLinearLayout ll2, @NonNull MyLinearLayout ll3, @NonNull TextView newPrice1,
      @NonNull TextView newPrice2, @NonNull TextView newPrice3, @NonNull MyTextView pay,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.close = close;
    this.linearLayout23 = linearLayout23;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.newPrice1 = newPrice1;
    this.newPrice2 = newPrice2;
    this.newPrice3 = newPrice3;
    this.pay = pay;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobDetailRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root-level layout params are not applied; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobDetailRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater would
    // return parent instead of this layout's root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.dialog_job_detail_recommand, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is attached before bind checks its children, so a failed bind still
    // leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobDetailRecommandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block gives every failed lookup one exit. Each break jumps past the block while
    // id still holds the id whose lookup just returned null.
    missingId: {
      // Lookups run in field order. For example, if both ll_2 and text3 are absent, the break
      // happens at ll_2 and only ll_2 is named in the exception.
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

      id = R.id.ll_1;
      MyLinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      MyLinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      MyLinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.new_price1;
      TextView newPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (newPrice1 == null) {
        break missingId;
      }

      id = R.id.new_price2;
      TextView newPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (newPrice2 == null) {
        break missingId;
      }

      id = R.id.new_price3;
      TextView newPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (newPrice3 == null) {
        break missingId;
      }

      id = R.id.pay;
      MyTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogJobDetailRecommandBinding((ConstraintLayout) rootView, close, linearLayout23,
          ll1, ll2, ll3, newPrice1, newPrice2, newPrice3, pay, text1, text2, text3);
    }
    // id still holds the value assigned just before the failing break, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
