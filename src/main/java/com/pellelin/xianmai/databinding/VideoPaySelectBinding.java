/*
 * Binds a selection sheet whose LinearLayout root holds nineteen required views: six FrameLayout
 * rows, six ImageView markers, five TextView labels, and the cancel and sure TextViews. The
 * inflate overloads create the layout and give its root to bind. bind walks the IDs in a fixed
 * order and aborts with an exception at the first absent view. Otherwise it passes all nineteen
 * views to the private constructor, so every field of an instance is non-null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class VideoPaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * These are typed as ImageView rather than CheckBox, so they hold no checked state of their own
   * and offer no setChecked.
   */
  @NonNull
  public final ImageView checkBox1;

  @NonNull
  public final ImageView checkBox2;

  @NonNull
  public final ImageView checkBox3;

  @NonNull
  public final ImageView checkBox4;

  @NonNull
  public final ImageView checkBox5;

  @NonNull
  public final ImageView checkBox6;

  /**
   * Nothing in this class links payN to checkBoxN or payTextN. The shared numeric suffix is the
   * only connection between them.
   */
  @NonNull
  public final FrameLayout pay1;

  @NonNull
  public final FrameLayout pay2;

  @NonNull
  public final FrameLayout pay3;

  @NonNull
  public final FrameLayout pay4;

  @NonNull
  public final FrameLayout pay5;

  @NonNull
  public final FrameLayout pay6;

  /**
   * Labels run from 2 to 6 only. There is no payText1, so code that loops over options 1 to 6 must
   * not expect a label field for the first.
   */
  @NonNull
  public final TextView payText2;

  @NonNull
  public final TextView payText3;

  @NonNull
  public final TextView payText4;

  @NonNull
  public final TextView payText5;

  @NonNull
  public final TextView payText6;

  @NonNull
  public final TextView sure;

  private VideoPaySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView checkBox1, @NonNull ImageView checkBox2, @NonNull ImageView checkBox3,
      @NonNull ImageView checkBox4, @NonNull ImageView checkBox5, @NonNull ImageView checkBox6,
      @NonNull FrameLayout pay1, @NonNull FrameLayout pay2, @NonNull FrameLayout pay3,
      @NonNull FrameLayout pay4, @NonNull FrameLayout pay5, @NonNull FrameLayout pay6,
      @NonNull TextView payText2, @NonNull TextView payText3, @NonNull TextView payText4,
      @NonNull TextView payText5, @NonNull TextView payText6, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.pay1 = pay1;
    this.pay2 = pay2;
    this.pay3 = pay3;
    this.pay4 = pay4;
    this.pay5 = pay5;
    this.pay6 = pay6;
    this.payText2 = payText2;
    this.payText3 = payText3;
    this.payText4 = payText4;
    this.payText5 = payText5;
    this.payText6 = payText6;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. It throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.video_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPaySelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: cancel, check boxes 1 to 6, rows 1 to 6, labels 2 to 6, then
    // sure. A break leaves id set to the first one that failed, and nothing after it is checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_box_1;
      ImageView checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.check_box_2;
      ImageView checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.check_box_3;
      ImageView checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.check_box_4;
      ImageView checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.check_box_5;
      ImageView checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.check_box_6;
      ImageView checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.pay_1;
      // The declared FrameLayout type fixes the cast on findChildViewById's generic result. A view
      // with this ID but of another type throws ClassCastException instead of taking the
      // missing-ID path.
      FrameLayout pay1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay_2;
      FrameLayout pay2 = ViewBindings.findChildViewById(rootView, id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.pay_3;
      FrameLayout pay3 = ViewBindings.findChildViewById(rootView, id);
      if (pay3 == null) {
        break missingId;
      }

      id = R.id.pay_4;
      FrameLayout pay4 = ViewBindings.findChildViewById(rootView, id);
      if (pay4 == null) {
        break missingId;
      }

      id = R.id.pay_5;
      FrameLayout pay5 = ViewBindings.findChildViewById(rootView, id);
      if (pay5 == null) {
        break missingId;
      }

      id = R.id.pay_6;
      FrameLayout pay6 = ViewBindings.findChildViewById(rootView, id);
      if (pay6 == null) {
        break missingId;
      }

      id = R.id.pay_text_2;
      TextView payText2 = ViewBindings.findChildViewById(rootView, id);
      if (payText2 == null) {
        break missingId;
      }

      id = R.id.pay_text_3;
      TextView payText3 = ViewBindings.findChildViewById(rootView, id);
      if (payText3 == null) {
        break missingId;
      }

      id = R.id.pay_text_4;
      TextView payText4 = ViewBindings.findChildViewById(rootView, id);
      if (payText4 == null) {
        break missingId;
      }

      id = R.id.pay_text_5;
      TextView payText5 = ViewBindings.findChildViewById(rootView, id);
      if (payText5 == null) {
        break missingId;
      }

      id = R.id.pay_text_6;
      TextView payText6 = ViewBindings.findChildViewById(rootView, id);
      if (payText6 == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type. Reordering them would still compile but
      // silently swap fields, so keep this list aligned with the constructor's parameters. The
      // root cast here throws ClassCastException if the root is not a LinearLayout.
      return new VideoPaySelectBinding((LinearLayout) rootView, cancel, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, checkBox6, pay1, pay2, pay3, pay4, pay5, pay6, payText2,
          payText3, payText4, payText5, payText6, sure);
    }
    // Reports the first missing view by its full resource name, in the form package:id/name,
    // inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
