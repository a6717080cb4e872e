/*
 * Inflates the dialog_pub_red_packet layout or wraps an existing copy, and exposes
 * redPacketWarning, tvMoney and tvSure as typed views under a MyRelativeLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the three ids in order and
 * throws, naming the first one absent; otherwise it returns a binding whose fields are all
 * non-null.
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
import com.github.customview.MyRelativeLayout;
import com.github.customview.MyTextView;

public final class DialogPubRedPacketBinding implements ViewBinding {
  @NonNull
  private final MyRelativeLayout rootView;

  @NonNull
  public final TextView redPacketWarning;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final MyTextView tvSure;

  private DialogPubRedPacketBinding(@NonNull MyRelativeLayout rootView,
      @NonNull TextView redPacketWarning, @NonNull TextView tvMoney, @NonNull MyTextView tvSure) {
    this.rootView = rootView;
    this.redPacketWarning = redPacketWarning;
    this.tvMoney = tvMoney;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public MyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the returned view is the layout root
    // that bind expects; attachment, which needs a non-null parent, happens just after.
    View root = inflater.inflate(R.layout.dialog_pub_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.redPacketWarning;
      TextView redPacketWarning = ViewBindings.findChildViewById(rootView, id);
      if (redPacketWarning == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MyTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogPubRedPacketBinding((MyRelativeLayout) rootView, redPacketWarning, tvMoney,
          tvSure);
    }
    // Example: if redPacketWarning and tv_money exist but tv_sure does not, the break leaves id at
    // R.id.tv_sure and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
