/*
 * Binds the moment_follow_header_layout layout, a LinearLayout root with two TextViews and three
 * nested LinearLayouts. Both inflate paths end in bind, which resolves the five ids in order. It
 * stops at the first id it cannot find and throws with that id's name; otherwise it passes all
 * five views to the private constructor. The fields are final and non-null once the binding is
 * built.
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

public final class MomentFollowHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout joinGroup;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout myJoinGroupLayout;

  @NonNull
  public final TextView text;

  /**
   * emptyLayout, joinGroup and myJoinGroupLayout share the type LinearLayout, so a swap in
   * argument order would compile but bind the wrong views; the call in bind must keep this order.
   */
  private MomentFollowHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout joinGroup, @NonNull TextView more,
      @NonNull LinearLayout myJoinGroupLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.joinGroup = joinGroup;
    this.more = more;
    this.myJoinGroupLayout = myJoinGroupLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are dropped by LayoutInflater, and
   * the root takes default layout params when the caller adds it.
   */
  @NonNull
  public static MomentFollowHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root comes back, then attaches by hand;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MomentFollowHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_follow_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFollowHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Example: with emptyLayout and joinGroup present but more absent, the third lookup breaks out
    // with id equal to R.id.more. The message then names id/more, and myJoinGroupLayout and text
    // are never checked.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.joinGroup;
      LinearLayout joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.myJoinGroupLayout;
      LinearLayout myJoinGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (myJoinGroupLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout.
      return new MomentFollowHeaderLayoutBinding((LinearLayout) rootView, emptyLayout, joinGroup,
          more, myJoinGroupLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
