/*
 * Binds the flow layout of reason options and the title text of the item_report_reason layout,
 * rooted at a LinearLayout. inflate creates the view tree and passes its root to bind. bind finds
 * both ids and builds the binding only when each one is present. A missing view ends with a
 * NullPointerException carrying its resource name.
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
import com.github.customview.FlowLayout;

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flReportReason;

  @NonNull
  public final TextView tvReportReasonTitle;

  /**
   * Only bind calls this, after both views were found.
   */
  private ItemReportReasonBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flReportReason, @NonNull TextView tvReportReasonTitle) {
    this.rootView = rootView;
    this.flReportReason = flReportReason;
    this.tvReportReasonTitle = tvReportReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // fl_report_reason is checked before tv_report_reason_title, so if both are absent the error
      // names fl_report_reason.
      id = R.id.fl_report_reason;
      FlowLayout flReportReason = ViewBindings.findChildViewById(rootView, id);
      if (flReportReason == null) {
        break missingId;
      }

      id = R.id.tv_report_reason_title;
      TextView tvReportReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReasonTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemReportReasonBinding((LinearLayout) rootView, flReportReason,
          tvReportReasonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
