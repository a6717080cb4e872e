/*
 * Binds the activity_report layout, a LinearLayout root with an EditText, a LinearLayout and a
 * TextView. Both inflate overloads end in bind. bind returns a binding only when all three IDs are
 * found, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llReportReason;

  @NonNull
  public final TextView tvReport;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull LinearLayout llReportReason, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.llReportReason = llReportReason;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. It is added to parent next only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID name.
    int id;
    // The order is et_phone, ll_report_reason, tv_report; a break leaves id on the failed ID.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_report_reason;
      LinearLayout llReportReason = ViewBindings.findChildViewById(rootView, id);
      if (llReportReason == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityReportBinding((LinearLayout) rootView, etPhone, llReportReason, tvReport);
    }
    // If only tv_report is absent, the message ends with package:id/tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
