/*
 * Binds the activity_resume_report layout, exposing a FlowLayout, a MyEditText, a TextView and a
 * title bar wrapped in TitleBarBinding under a LinearLayout root. Inflating hands the root to
 * bind, which searches for fl_reason, phone, submit and title_bar in that order and throws a
 * NullPointerException naming the first one absent. Instances come only from bind, so all four
 * fields are set.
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
import com.github.customview.MyEditText;

public final class ActivityResumeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flReason;

  /**
   * phone is a MyEditText, not a framework EditText; the layout element at R.id.phone must be that
   * class or the lookup's cast fails.
   */
  @NonNull
  public final MyEditText phone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityResumeReportBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flReason, @NonNull MyEditText phone, @NonNull TextView submit,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.flReason = flReason;
    this.phone = phone;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resume_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_reason;
      FlowLayout flReason = ViewBindings.findChildViewById(rootView, id);
      if (flReason == null) {
        break missingId;
      }

      id = R.id.phone;
      MyEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found last and only then wrapped, so TitleBarBinding.bind runs only when
      // the three other views exist.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityResumeReportBinding((LinearLayout) rootView, flReason, phone, submit,
          binding_titleBar);
    }
    // Example: a layout lacking submit leaves id at R.id.submit, and the message reads Missing
    // required view with ID: followed by its package:id/submit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
