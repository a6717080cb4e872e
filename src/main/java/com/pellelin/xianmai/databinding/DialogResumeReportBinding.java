/*
 * Holds the cancel and report TextViews of dialog_resume_report. inflate builds the tree and hands
 * it to bind, which looks up cancel first and report second and constructs the object only when
 * both are found.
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
 * Binds dialog_resume_report. Every view is required; bind names the first one it cannot find.
 */
public final class DialogResumeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView report;

  private DialogResumeReportBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView report) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attachToParent true then relies on a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_resume_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      // findChildViewById gives null when no view below rootView carries this id, and the break
      // skips the report lookup entirely.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new DialogResumeReportBinding((LinearLayout) rootView, cancel, report);
    }
    // With cancel absent, id is R.id.cancel even if report is absent too, so the message ends in
    // package:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
