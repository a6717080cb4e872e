/*
 * Wraps the activity_report_detail layout so callers reach its title bar and five report text
 * views through typed final fields instead of id lookups. Either inflate overload builds the view
 * tree and passes its root to bind, which finds each required child by id in a fixed order, wraps
 * the title bar in a TitleBarBinding and calls the private constructor. If any child is absent,
 * bind throws a NullPointerException naming that id, so a binding exists only when every field is
 * set.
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

public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * The layout's top view itself, cast in bind rather than looked up by id; getRoot hands this
   * back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvReportReason;

  @NonNull
  public final TextView tvReportReply;

  @NonNull
  public final TextView tvReportResult;

  @NonNull
  public final TextView tvReportUser;

  private ActivityReportDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvReportDate, @NonNull TextView tvReportReason,
      @NonNull TextView tvReportReply, @NonNull TextView tvReportResult,
      @NonNull TextView tvReportUser) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvReportDate = tvReportDate;
    this.tvReportReason = tvReportReason;
    this.tvReportReply = tvReportReply;
    this.tvReportResult = tvReportResult;
    this.tvReportUser = tvReportUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than
    // parent, while a non-null parent still lets the inflater create matching layout params;
    // attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    // attachToParent true with a null parent fails on this call, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      View titleBar;
      id = R.id.title_bar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_report_reason;
      TextView tvReportReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReason == null) {
        break missingId;
      }

      id = R.id.tv_report_reply;
      TextView tvReportReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReply == null) {
        break missingId;
      }

      id = R.id.tv_report_result;
      TextView tvReportResult = ViewBindings.findChildViewById(rootView, id);
      if (tvReportResult == null) {
        break missingId;
      }

      id = R.id.tv_report_user;
      TextView tvReportUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUser == null) {
        break missingId;
      }

      return new ActivityReportDetailBinding((LinearLayout) rootView, binding_titleBar,
          tvReportDate, tvReportReason, tvReportReply, tvReportResult, tvReportUser);
    }
    // Example: with tv_report_reply absent, id still holds R.id.tv_report_reply after the break,
    // getResourceName turns it into its full package:id/tv_report_reply form, and the message
    // names that view; later ids such as tv_report_result are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
