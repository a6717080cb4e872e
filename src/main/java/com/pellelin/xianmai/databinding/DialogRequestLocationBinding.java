/*
 * Maps the four TextViews of dialog_request_location onto final fields of a single object. Both
 * inflate overloads create the tree and pass it to bind. bind looks up no, note, title and yes in
 * that order and constructs the object only if all are present; otherwise it throws, naming the
 * first id not found.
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

/**
 * Binds dialog_request_location. Every view is required; bind names the first one it cannot find.
 */
public final class DialogRequestLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private DialogRequestLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull TextView note, @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.note = note;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; attaching is then done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      // Returns null when no view below rootView has this id, which sends control to the throw.
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Every field is non-null at this point; a root of a type other than LinearLayout throws
      // ClassCastException on the cast.
      return new DialogRequestLocationBinding((LinearLayout) rootView, no, note, title, yes);
    }
    // With title absent, for instance, id is R.id.title and the message ends in package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
