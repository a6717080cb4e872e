/*
 * Binds load_view, a LinearLayout root with a MyTextView named again and an error-message
 * TextView, so a load-failure view can set the message and react to the again view. bind checks
 * the two ids in order and throws, naming the first missing one. Both inflate overloads route
 * through bind.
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
import com.github.customview.MyTextView;

public final class LoadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView again;

  @NonNull
  public final TextView tvLoadErrorMsg;

  private LoadViewBinding(@NonNull LinearLayout rootView, @NonNull MyTextView again,
      @NonNull TextView tvLoadErrorMsg) {
    this.rootView = rootView;
    this.again = again;
    this.tvLoadErrorMsg = tvLoadErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; the separate addView below is why
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.load_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // again is checked first, so if both views are missing the message names again, not
    // tv_load_error_msg.
    missingId: {
      id = R.id.again;
      MyTextView again = ViewBindings.findChildViewById(rootView, id);
      if (again == null) {
        break missingId;
      }

      id = R.id.tv_load_error_msg;
      TextView tvLoadErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadErrorMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even after both
      // children were found.
      return new LoadViewBinding((LinearLayout) rootView, again, tvLoadErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
