/*
 * Binds the act_tixian_account layout to its root LinearLayout and two required children, an
 * XRecyclerView and a TextView. inflate builds the tree and calls bind, which finds both views by
 * ID, checks each for null and constructs the binding. A missing view stops bind with an exception
 * naming that ID.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActTixianAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as XRecyclerView rather than the plain RecyclerView, so the view under rv_alipay must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final XRecyclerView rvAlipay;

  @NonNull
  public final TextView tvAddAccount;

  private ActTixianAccountBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView rvAlipay,
      @NonNull TextView tvAddAccount) {
    this.rootView = rootView;
    this.rvAlipay = rvAlipay;
    this.tvAddAccount = tvAddAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTixianAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTixianAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachToParent then decides whether parent.addView runs,
    // and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.act_tixian_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTixianAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_alipay;
      XRecyclerView rvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_add_account;
      TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      return new ActTixianAccountBinding((LinearLayout) rootView, rvAlipay, tvAddAccount);
    }
    // If rv_alipay is missing, the message ends in id/rv_alipay and tv_add_account is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
