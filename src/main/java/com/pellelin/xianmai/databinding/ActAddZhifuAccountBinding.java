/*
 * Binds the act_add_zhifu_account layout: a LinearLayout root holding one TextView and two
 * EditText fields, found by ID in bind and kept in public final fields; both inflate overloads end
 * in bind.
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

public final class ActAddZhifuAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etZfbAccount;

  @NonNull
  public final EditText etZfbName;

  private ActAddZhifuAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull EditText etZfbAccount, @NonNull EditText etZfbName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etZfbAccount = etZfbAccount;
    this.etZfbName = etZfbName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActAddZhifuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddZhifuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is appended to
    // parent here, before the lookups run.
    View root = inflater.inflate(R.layout.act_add_zhifu_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddZhifuAccountBinding bind(@NonNull View rootView) {
    int id;
    // If btn_sure is absent, nothing further is looked up and the message reports btn_sure even
    // when the other two are missing as well.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_zfb_account;
      EditText etZfbAccount = ViewBindings.findChildViewById(rootView, id);
      if (etZfbAccount == null) {
        break missingId;
      }

      id = R.id.et_zfb_name;
      EditText etZfbName = ViewBindings.findChildViewById(rootView, id);
      if (etZfbName == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new ActAddZhifuAccountBinding((LinearLayout) rootView, btnSure, etZfbAccount,
          etZfbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
