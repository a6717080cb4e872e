/*
 * Binds the act_tui_kuan layout. The inflate overloads build the tree, bind finds seven child
 * views by ID, and the private constructor stores them with the LinearLayout root. Because only
 * bind constructs instances and it throws at the first missing ID, each field of a returned
 * binding is non-null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActTuiKuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTuikuanContent;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llTuiKuanImgs;

  @NonNull
  public final TextView tvTuiKuanCommit;

  /**
   * An EditText despite the tv prefix, unlike tvTuikuanReason and tvTuikuanType, which are
   * TextViews.
   */
  @NonNull
  public final EditText tvTuikuanMoney;

  @NonNull
  public final TextView tvTuikuanReason;

  @NonNull
  public final TextView tvTuikuanType;

  /**
   * Private, so the only way in is through bind and its null checks.
   */
  private ActTuiKuanBinding(@NonNull LinearLayout rootView, @NonNull EditText etTuikuanContent,
      @NonNull ImageView ivUpload, @NonNull LinearLayout llTuiKuanImgs,
      @NonNull TextView tvTuiKuanCommit, @NonNull EditText tvTuikuanMoney,
      @NonNull TextView tvTuikuanReason, @NonNull TextView tvTuikuanType) {
    this.rootView = rootView;
    this.etTuikuanContent = etTuikuanContent;
    this.ivUpload = ivUpload;
    this.llTuiKuanImgs = llTuiKuanImgs;
    this.tvTuiKuanCommit = tvTuiKuanCommit;
    this.tvTuikuanMoney = tvTuikuanMoney;
    this.tvTuikuanReason = tvTuikuanReason;
    this.tvTuikuanType = tvTuikuanType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTuiKuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTuiKuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.act_tui_kuan, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTuiKuanBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives a break and can be named in the
    // message.
    int id;
    missingId: {
      // Order decides which ID is reported: if et_tuikuan_content and iv_upload are both missing,
      // only et_tuikuan_content appears in the message.
      id = R.id.et_tuikuan_content;
      EditText etTuikuanContent = ViewBindings.findChildViewById(rootView, id);
      if (etTuikuanContent == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_tui_kuan_imgs;
      LinearLayout llTuiKuanImgs = ViewBindings.findChildViewById(rootView, id);
      if (llTuiKuanImgs == null) {
        break missingId;
      }

      id = R.id.tv_tui_kuan_commit;
      TextView tvTuiKuanCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvTuiKuanCommit == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_money;
      EditText tvTuikuanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanMoney == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_reason;
      TextView tvTuikuanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanReason == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_type;
      TextView tvTuikuanType = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new ActTuiKuanBinding((LinearLayout) rootView, etTuikuanContent, ivUpload,
          llTuiKuanImgs, tvTuiKuanCommit, tvTuikuanMoney, tvTuikuanReason, tvTuikuanType);
    }
    // Turns the numeric ID into its full resource name, such as com.pellelin.xianmai:id/iv_upload,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
