/*
 * Binds the item_address layout, whose root is a RelativeLayout, to a CheckBox, five TextViews and
 * one plain View, so a caller reads the name, phone and address and wires the update, delete and
 * default controls. inflate builds the tree and passes it to bind. bind looks up the seven ids in
 * a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSetDefault;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Bound as a plain View, the widest type, so any view class under the id view satisfies the
   * lookup and no cast can fail for it.
   */
  @NonNull
  public final View view;

  private ItemAddressBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSetDefault,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvUpdate, @NonNull View view) {
    this.rootView = rootView;
    this.cbSetDefault = cbSetDefault;
    this.tvAddressDetail = tvAddressDetail;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUpdate = tvUpdate;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the RelativeLayout root itself, with layout
    // params derived from parent when parent is given.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order is cb_set_default, tv_address_detail, tv_delete, tv_name, tv_phone, tv_update,
    // view; a break keeps the id of the step that failed, so with tv_name and view both absent,
    // the message names tv_name.
    missingId: {
      id = R.id.cb_set_default;
      // The result is cast to CheckBox on assignment, so a non-CheckBox view with this id throws a
      // ClassCastException instead of reaching the missing-view message.
      CheckBox cbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven children are found, so a root of another
      // class fails here with a ClassCastException.
      return new ItemAddressBinding((RelativeLayout) rootView, cbSetDefault, tvAddressDetail,
          tvDelete, tvName, tvPhone, tvUpdate, view);
    }
    // Reached only after a break, so id is the one lookup that returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
