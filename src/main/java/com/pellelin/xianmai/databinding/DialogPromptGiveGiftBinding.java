/*
 * Inflates the dialog_prompt_give_gift layout, or wraps a copy already inflated elsewhere, and
 * exposes typed references to the four child views the class needs by id. Both inflate overloads
 * end in bind. bind looks each id up beneath the root in a fixed order, throws on the first one
 * absent, and casts the root to ConstraintLayout. Callers then reach the views through the public
 * final fields and the whole tree through getRoot.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class DialogPromptGiveGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView giveGift;

  @NonNull
  public final TextView note;

  @NonNull
  public final MyTextView reject;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so an instance exists only after bind has found every required view; each field then
   * refers into the same inflated tree.
   */
  private DialogPromptGiveGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView giveGift, @NonNull TextView note, @NonNull MyTextView reject,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.giveGift = giveGift;
    this.note = note;
    this.reject = reject;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent instead
    // of the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.dialog_prompt_give_gift, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptGiveGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.give_gift;
      MyTextView giveGift = ViewBindings.findChildViewById(rootView, id);
      if (giveGift == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.reject;
      MyTextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new DialogPromptGiveGiftBinding((ConstraintLayout) rootView, giveGift, note, reject,
          textView7);
    }
    // Example: if give_gift is found but note is not, id still holds R.id.note, so the message
    // ends with a resource name of the form package:id/note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
