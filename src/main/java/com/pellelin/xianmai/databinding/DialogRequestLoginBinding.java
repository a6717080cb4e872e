/*
 * Wraps the four TextViews of dialog_request_login, two of them with link ids, in an object that
 * bind builds once all of them are found. inflate only produces the tree. bind walks the ids in
 * the order no, tv_link_xieyi, tv_link_yszc, yes and leaves id on the one that failed, which
 * becomes the exception message.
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
 * Binds dialog_request_login. Every view is required; bind names the first one it cannot find.
 */
public final class DialogRequestLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView tvLinkXieyi;

  @NonNull
  public final TextView tvLinkYszc;

  @NonNull
  public final TextView yes;

  /**
   * Private; bind is the only caller, so no field can hold null.
   */
  private DialogRequestLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull TextView tvLinkXieyi, @NonNull TextView tvLinkYszc, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.tvLinkXieyi = tvLinkXieyi;
    this.tvLinkYszc = tvLinkYszc;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated root, not parent, reaches bind; attaching later
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_request_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.tv_link_xieyi;
      // A view with this id that is not a TextView makes the generic lookup throw
      // ClassCastException at this line instead.
      TextView tvLinkXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkXieyi == null) {
        break missingId;
      }

      id = R.id.tv_link_yszc;
      TextView tvLinkYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkYszc == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogRequestLoginBinding((LinearLayout) rootView, no, tvLinkXieyi, tvLinkYszc,
          yes);
    }
    // Example: if both link views are absent, the break occurs at tv_link_xieyi, so only
    // package:id/tv_link_xieyi appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
