/*
 * Wraps an inflated dialog_task_note tree so its two required MyTextView children are reachable as
 * typed final fields. inflate builds the tree and hands it to bind, which looks the children up by
 * id and fails fast if either is absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class DialogTaskNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView seeVip;

  @NonNull
  public final MyTextView sure;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private DialogTaskNoteBinding(@NonNull LinearLayout rootView, @NonNull MyTextView seeVip,
      @NonNull MyTextView sure) {
    this.rootView = rootView;
    this.seeVip = seeVip;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent still lets the inflater build layout params from that parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_task_note, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.see_vip;
      MyTextView seeVip = ViewBindings.findChildViewById(rootView, id);
      if (seeVip == null) {
        break missingId;
      }

      id = R.id.sure;
      MyTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogTaskNoteBinding((LinearLayout) rootView, seeVip, sure);
    }
    // Reached only by a break, and id still holds the lookup that failed: if see_vip is found but
    // sure is not, the message names sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
