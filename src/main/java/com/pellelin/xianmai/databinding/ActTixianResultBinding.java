/*
 * Binds the act_tixian_result layout. inflate builds the tree from the layout resource and hands
 * the root to bind. bind finds four required children by ID, an ImageView, two TextViews and a
 * MyTextView, and stores them with the root in final fields. Lookups run in the order iv_1, tv_1,
 * tv_back, tv_tixian_log, and the first one that returns null ends bind with an exception naming
 * it.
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
import com.github.customview.MyTextView;

public final class ActTixianResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final MyTextView tvTixianLog;

  /**
   * Private; its only caller is bind, after all four lookups have succeeded.
   */
  private ActTixianResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView tv1, @NonNull TextView tvBack, @NonNull MyTextView tvTixianLog) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tvBack = tvBack;
    this.tvTixianLog = tvTixianLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTixianResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTixianResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_tixian_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTixianResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_tixian_log;
      // The local's type sets the check: a view under tv_tixian_log that is not a MyTextView
      // throws ClassCastException instead of reaching the null test.
      MyTextView tvTixianLog = ViewBindings.findChildViewById(rootView, id);
      if (tvTixianLog == null) {
        break missingId;
      }

      return new ActTixianResultBinding((LinearLayout) rootView, iv1, tv1, tvBack, tvTixianLog);
    }
    // For a missing tv_back the message ends in id/tv_back, since iv_1 and tv_1 were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
