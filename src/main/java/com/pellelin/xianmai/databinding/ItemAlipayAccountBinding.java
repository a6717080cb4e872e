/*
 * Wraps the item_alipay_account layout, a LinearLayout holding two TextViews and two MyTextViews,
 * in a holder whose fields reference those four views. Both inflate overloads route through bind,
 * so every instance comes from one id lookup pass. The holder keeps the views for the caller to
 * read or change.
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
import com.github.customview.MyTextView;

public final class ItemAlipayAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDelete;

  @NonNull
  public final TextView tvItemAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvSure;

  private ItemAlipayAccountBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvDelete,
      @NonNull TextView tvItemAccount, @NonNull TextView tvName, @NonNull MyTextView tvSure) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvItemAccount = tvItemAccount;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlipayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes from the XML get no
    // LayoutParams, so the caller must supply them when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlipayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alipay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlipayAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in field order, starting with tv_delete, so when several views are absent the
      // exception names the earliest. For example, with tv_name and tv_sure both gone, the message
      // reports tv_name.
      id = R.id.tv_delete;
      MyTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_account;
      TextView tvItemAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MyTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout, such
      // as the root of a different layout.
      return new ItemAlipayAccountBinding((LinearLayout) rootView, tvDelete, tvItemAccount, tvName,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
