/*
 * Binds activity_address_list, whose LinearLayout root holds five ID'd views: a TextView button,
 * an ImageView, a RelativeLayout, a RecyclerView and a TextView. The inflate overloads create the
 * tree and pass its root to bind. bind finds each view by ID in order and constructs the binding,
 * or throws naming the first missing ID, so each field of a returned binding is non-null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RelativeLayout rlAddressEmpty;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so bind and its null checks are the only way to obtain an instance.
   */
  private ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddAddress,
      @NonNull ImageView ivAddress, @NonNull RelativeLayout rlAddressEmpty,
      @NonNull RecyclerView rvAddress, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.ivAddress = ivAddress;
    this.rlAddressEmpty = rlAddressEmpty;
    this.rvAddress = rvAddress;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null; bind then never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Survives a break out of the block, carrying the failing ID to the message code.
    int id;
    missingId: {
      id = R.id.btn_add_address;
      TextView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.rl_address_empty;
      RelativeLayout rlAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressEmpty == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      // The layout ID is tv_1, while the field is tv1; renaming one without the other breaks this
      // lookup.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, even when all five views were found.
      return new ActivityAddressListBinding((LinearLayout) rootView, btnAddAddress, ivAddress,
          rlAddressEmpty, rvAddress, tv1);
    }
    // Maps the failing ID to its full resource name, for example
    // com.pellelin.xianmai:id/rv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
