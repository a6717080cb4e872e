/*
 * Inflates the dialog_received_coin layout or wraps an existing copy, and exposes six typed
 * children under a ConstraintLayout root: two ImageViews, three TextViews and the MyTextView sure.
 * Both inflate overloads end in bind, which checks the ids in the order close, img1, note, sure,
 * text1, text2. bind stops at the first one absent and throws with its resource name; otherwise it
 * returns a binding with all six fields set.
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
import com.github.customview.MyTextView;

public final class DialogReceivedCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView note;

  @NonNull
  public final MyTextView sure;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, so every instance comes out of bind with all six references non-null and pointing
   * into one inflated tree.
   */
  private DialogReceivedCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView img1, @NonNull TextView note, @NonNull MyTextView sure,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.close = close;
    this.img1 = img1;
    this.note = note;
    this.sure = sure;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceivedCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceivedCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the parent, not the layout root, when asked to attach, so false is
    // passed and addView attaches afterwards; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_received_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceivedCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.sure;
      MyTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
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

      // The cast to ConstraintLayout is unchecked; a root of another type fails here only after
      // all six lookups succeeded.
      return new DialogReceivedCoinBinding((ConstraintLayout) rootView, close, img1, note, sure,
          text1, text2);
    }
    // Example: with close and img1 present but note missing, id is R.id.note and the message ends
    // with a name of the form package:id/note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
