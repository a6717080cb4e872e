/*
 * Wraps the view tree of the dialog_clock layout: a LinearLayout root and seventeen child views,
 * kept as final fields so callers reach them without repeated lookups. Both inflate overloads
 * build the tree from the layout resource and hand the root to bind. bind finds each child by ID
 * in a fixed order and calls the private constructor only after every lookup succeeds. If any
 * child is absent, bind stops at the first one and throws with that view's resource name, so a
 * returned binding never holds a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogClockBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to LinearLayout,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView dialogClockCover;

  @NonNull
  public final TextView dialogClockText;

  @NonNull
  public final TextView dialogCount;

  @NonNull
  public final TextView dialogDate;

  @NonNull
  public final TextView dialogDay;

  @NonNull
  public final TextView dialogTime;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RelativeLayout rlClockPhoto;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Private, so instances come only from bind after all seventeen lookups have found a view; the
   * arguments are stored with no further checks.
   */
  private DialogClockBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView cancel, @NonNull ImageView dialogClockCover,
      @NonNull TextView dialogClockText, @NonNull TextView dialogCount,
      @NonNull TextView dialogDate, @NonNull TextView dialogDay, @NonNull TextView dialogTime,
      @NonNull ImageView qrcode, @NonNull RelativeLayout rlClockPhoto, @NonNull TextView save,
      @NonNull TextView share, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.dialogClockCover = dialogClockCover;
    this.dialogClockText = dialogClockText;
    this.dialogCount = dialogCount;
    this.dialogDate = dialogDate;
    this.dialogDay = dialogDay;
    this.dialogTime = dialogTime;
    this.qrcode = qrcode;
    this.rlClockPhoto = rlClockPhoto;
    this.save = save;
    this.share = share;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  /**
   * Returns the same view that was passed to bind, so placing it in a dialog or window shows every
   * bound child with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into layout params, so the
   * caller decides how the view is placed.
   */
  @NonNull
  public static DialogClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params here; attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so at a break it still holds the ID of the first view not found.
   * Example: if dialog_date and text3 are both absent, the run stops at dialog_date, text3 is
   * never searched, and the message names dialog_date.
   */
  @NonNull
  public static DialogClockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, at any depth, so the root itself
      // never matches one of these IDs.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_clock_cover;
      ImageView dialogClockCover = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockCover == null) {
        break missingId;
      }

      id = R.id.dialog_clock_text;
      TextView dialogClockText = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockText == null) {
        break missingId;
      }

      id = R.id.dialog_count;
      TextView dialogCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogCount == null) {
        break missingId;
      }

      id = R.id.dialog_date;
      TextView dialogDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogDate == null) {
        break missingId;
      }

      id = R.id.dialog_day;
      TextView dialogDay = ViewBindings.findChildViewById(rootView, id);
      if (dialogDay == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView dialogTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.rl_clock_photo;
      // The lookup's generic result is cast to the declared type on assignment, so if
      // rl_clock_photo is on a view that is not a RelativeLayout this line throws
      // ClassCastException instead of breaking out.
      RelativeLayout rlClockPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlClockPhoto == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast of the root is the last
      // step, so a wrong root type shows up only after the children check out.
      return new DialogClockBinding((LinearLayout) rootView, avatar, cancel, dialogClockCover,
          dialogClockText, dialogCount, dialogDate, dialogDay, dialogTime, qrcode, rlClockPhoto,
          save, share, text1, text2, text3, text4, text5);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
