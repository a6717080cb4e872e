/*
 * Gathers fourteen views of dialog_recommend_top into one object: a close image, three
 * MyLinearLayout containers, and ten TextViews, nine of them numbered 1 to 3 across price,
 * newPrice and text, plus pay. inflate creates the tree and defers to bind, which checks the ids
 * one after another and builds the object only when none is missing. Field names follow the layout
 * ids, so ll1, price1, newPrice1 and text1 share a suffix, but nothing in this code links them.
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
import com.github.customview.MyLinearLayout;

/**
 * Binds dialog_recommend_top. Every view is required; bind names the first one it cannot find.
 */
public final class DialogRecommendTopBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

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
  public final TextView pay;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Private and only called by bind, so each field is set once with a view already known to be
   * non-null.
   */
  private DialogRecommendTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull MyLinearLayout ll1, @NonNull MyLinearLayout ll2, @NonNull MyLinearLayout ll3,
      @NonNull TextView newPrice1, @NonNull TextView newPrice2, @NonNull TextView newPrice3,
      @NonNull TextView pay, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView price3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.close = close;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.newPrice1 = newPrice1;
    this.newPrice2 = newPrice2;
    this.newPrice3 = newPrice3;
    this.pay = pay;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root rather than parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_recommend_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendTopBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id, which triggers the break.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll1;
      // The generic lookup casts to MyLinearLayout on assignment; a view with this id of another
      // type throws ClassCastException here, not the missing-id message.
      MyLinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      MyLinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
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

      // Checks stop at the first absence; with pay absent, the later price and text lookups are
      // never run.
      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogRecommendTopBinding((LinearLayout) rootView, close, ll1, ll2, ll3, newPrice1,
          newPrice2, newPrice3, pay, price1, price2, price3, text1, text2, text3);
    }
    // Example: if text2 is the first absent id, id equals R.id.text2 and the message ends with
    // package:id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
