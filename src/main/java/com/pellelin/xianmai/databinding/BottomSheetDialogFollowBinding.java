/*
 * Binds the eight required views of the bottom_sheet_dialog_follow layout: a cancel TextView and
 * seven LinearLayout rows. The inflate methods create that layout's tree and hand its root to
 * bind. bind finds each view by id and only then builds the object through the private
 * constructor, so getRoot and every field refer to one fully bound tree. A missing id ends binding
 * with an exception that names it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class BottomSheetDialogFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout payPlay;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final LinearLayout topMoment;

  /**
   * Private; the seven LinearLayout parameters are adjacent, so a reordered argument in bind would
   * compile and bind the wrong row.
   */
  private BottomSheetDialogFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout chat, @NonNull LinearLayout delete, @NonNull LinearLayout follow,
      @NonNull LinearLayout layout, @NonNull LinearLayout payPlay, @NonNull LinearLayout report,
      @NonNull LinearLayout topMoment) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chat = chat;
    this.delete = delete;
    this.follow = follow;
    this.layout = layout;
    this.payPlay = payPlay;
    this.report = report;
    this.topMoment = topMoment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, which bind needs.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFollowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    missingId: {
      // Unlike the other seven, this id constant comes from the com.m7.imkfsdk R class, not the
      // app's own. The layout's cancel view must carry exactly that id, and renaming or removing
      // it in that library breaks this lookup.
      id = com.m7.imkfsdk.R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.follow;
      LinearLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pay_play;
      LinearLayout payPlay = ViewBindings.findChildViewById(rootView, id);
      if (payPlay == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.top_moment;
      LinearLayout topMoment = ViewBindings.findChildViewById(rootView, id);
      if (topMoment == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the cast requires the layout's top element to
      // be a LinearLayout.
      return new BottomSheetDialogFollowBinding((LinearLayout) rootView, cancel, chat, delete,
          follow, layout, payPlay, report, topMoment);
    }
    // Example: if pay_play is absent, id is still R.id.pay_play here and its resource name ends
    // the message; report and top_moment are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
