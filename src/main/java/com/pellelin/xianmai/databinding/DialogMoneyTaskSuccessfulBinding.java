/*
 * Binds the dialog_money_task_successful layout, a LinearLayout root holding three TextViews.
 * inflate turns the layout resource into views and passes the root to bind. bind finds sure, text1
 * and text2 in that order and throws on the first that is absent, so a returned binding always
 * holds all three.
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

public final class DialogMoneyTaskSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private; reached only from bind, once all three views have been found.
   */
  private DialogMoneyTaskSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull TextView sure,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.sure = sure;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoneyTaskSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoneyTaskSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root; attaching, if requested, is
    // done by the next step instead.
    View root = inflater.inflate(R.layout.dialog_money_task_successful, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoneyTaskSuccessfulBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // For example, if text1 is absent, id equals R.id.text1 at the break, and the exception names
    // that resource even if text2 is also missing.
    missingId: {
      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout here, after the lookups; any other root type throws
      // ClassCastException.
      return new DialogMoneyTaskSuccessfulBinding((LinearLayout) rootView, sure, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
