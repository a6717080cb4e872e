/*
 * Binds the dialog_fl layout, whose root is a ConstraintLayout, exposing seven child views: two
 * ImageViews, two MyLinearLayout containers, a MyTextView and two TextViews. Instances come from
 * inflate, which loads the layout and delegates to bind, or from calling bind with an existing
 * view. bind resolves the children in field order and throws on the first ID with no matching
 * view, so no field is ever left null.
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
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class DialogFlBinding implements ViewBinding {
  /**
   * Kept only to be returned by getRoot; unlike the child fields it is not public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MyLinearLayout llPrice;

  @NonNull
  public final MyLinearLayout llPrice2;

  @NonNull
  public final MyTextView pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  private DialogFlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView image, @NonNull MyLinearLayout llPrice, @NonNull MyLinearLayout llPrice2,
      @NonNull MyTextView pay, @NonNull TextView price, @NonNull TextView price2) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.llPrice = llPrice;
    this.llPrice2 = llPrice2;
    this.pay = pay;
    this.price = price;
    this.price2 = price2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ll_price_2 and price_2 are IDs of their own, apart from ll_price and price; if only the second
   * pair is missing, the first pair is found and the break leaves id at R.id.ll_price_2.
   */
  @NonNull
  public static DialogFlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_price;
      MyLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_2;
      MyLinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      id = R.id.pay;
      // The view under R.id.pay must be a MyTextView or a subclass; any other TextView there makes
      // this assignment throw ClassCastException.
      MyTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step, taken only after all seven children are
      // found.
      return new DialogFlBinding((ConstraintLayout) rootView, close, image, llPrice, llPrice2, pay,
          price, price2);
    }
    // For example, when price_2 alone is absent, id holds R.id.price_2 and this name is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
