/*
 * Binds the dialog_clock_text layout: a LinearLayout root holding a MyEditText, an ImageView and a
 * TextView. inflate builds the tree and passes the root to bind, which looks up the three children
 * in order and constructs the binding only when all are found, otherwise throwing with the first
 * missing ID.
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
import com.github.customview.MyEditText;

public final class DialogClockTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText dialogText;

  @NonNull
  public final ImageView dialogTextCancel;

  @NonNull
  public final TextView dialogTextSure;

  private DialogClockTextBinding(@NonNull LinearLayout rootView, @NonNull MyEditText dialogText,
      @NonNull ImageView dialogTextCancel, @NonNull TextView dialogTextSure) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.dialogTextCancel = dialogTextCancel;
    this.dialogTextSure = dialogTextSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the view is added
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_clock_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if dialog_text is found but dialog_text_cancel is not, id still holds
   * R.id.dialog_text_cancel at the break, and dialog_text_sure is never searched.
   */
  @NonNull
  public static DialogClockTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.dialog_text;
      MyEditText dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_text_cancel;
      ImageView dialogTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextCancel == null) {
        break missingId;
      }

      id = R.id.dialog_text_sure;
      TextView dialogTextSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups; a root of another type
      // fails here with a ClassCastException.
      return new DialogClockTextBinding((LinearLayout) rootView, dialogText, dialogTextCancel,
          dialogTextSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
