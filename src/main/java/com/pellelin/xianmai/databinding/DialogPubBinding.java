/*
 * Inflates the dialog_pub layout or wraps an existing copy, and exposes typed references to six of
 * its child views: two MyTextViews, two TextViews, an ImageView and a LinearLayout. The
 * one-argument inflate and the three-argument inflate both hand the inflated root to bind. bind
 * resolves the ids one after another and either builds the binding or throws, naming the first
 * missing id. The root itself is kept private and returned by getRoot, typed as MyRelativeLayout.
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
import com.github.customview.MyRelativeLayout;
import com.github.customview.MyTextView;

public final class DialogPubBinding implements ViewBinding {
  @NonNull
  private final MyRelativeLayout rootView;

  @NonNull
  public final MyTextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final MyTextView pub;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout view1;

  private DialogPubBinding(@NonNull MyRelativeLayout rootView, @NonNull MyTextView cancel,
      @NonNull TextView content, @NonNull ImageView imageview, @NonNull MyTextView pub,
      @NonNull TextView title, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.imageview = imageview;
    this.pub = pub;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public MyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a parent and is attached to
    // nothing, so the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pub, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order cancel, content, imageview, pub, title, view1, so when several are
    // absent the earliest in this order is the one reported.
    missingId: {
      id = R.id.cancel;
      MyTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.pub;
      MyTextView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a MyRelativeLayout; a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new DialogPubBinding((MyRelativeLayout) rootView, cancel, content, imageview, pub,
          title, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
