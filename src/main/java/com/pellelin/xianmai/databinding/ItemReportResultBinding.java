/*
 * Exposes the date, remark, result and user text views of the item_report_result layout on a
 * MyLinearLayout root. The inflate overloads create the views and pass the root to bind. bind
 * looks up four ids in a fixed order and builds the binding only once all of them are present. A
 * missing view stops the lookup and throws a NullPointerException whose message gives that view's
 * resource name.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ItemReportResultBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvReportRemark;

  @NonNull
  public final TextView tvReportResult;

  @NonNull
  public final TextView tvReportUser;

  /**
   * Private, so every instance comes from bind with all four text views already checked as
   * non-null.
   */
  private ItemReportResultBinding(@NonNull MyLinearLayout rootView, @NonNull TextView tvReportDate,
      @NonNull TextView tvReportRemark, @NonNull TextView tvReportResult,
      @NonNull TextView tvReportUser) {
    this.rootView = rootView;
    this.tvReportDate = tvReportDate;
    this.tvReportRemark = tvReportRemark;
    this.tvReportResult = tvReportResult;
    this.tvReportUser = tvReportUser;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the addView below does so only for attachToParent
    // true, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run tv_report_date, tv_report_remark, tv_report_result, tv_report_user. If the
      // remark and user views are both missing, the exception names tv_report_remark.
      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_report_remark;
      TextView tvReportRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvReportRemark == null) {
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

      // The root must be a MyLinearLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ItemReportResultBinding((MyLinearLayout) rootView, tvReportDate, tvReportRemark,
          tvReportResult, tvReportUser);
    }
    // Builds the error message from the resource name of the id that failed; getResourceName
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
