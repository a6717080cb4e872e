/*
 * Inflates the dialog_pub_home layout or wraps an existing copy, and exposes six LinearLayout
 * children, each fetched by its own id, alongside a MyLinearLayout root. The inflate overloads
 * differ only in parent and attachment; both pass the layout root to bind. bind checks the six ids
 * in declaration order and either constructs the binding or throws, naming the first id it could
 * not find. Fields are final and set once, so a binding keeps pointing at the views of the tree it
 * was built from.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class DialogPubHomeBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final LinearLayout pubBiding;

  @NonNull
  public final LinearLayout pubBuyShop;

  @NonNull
  public final LinearLayout pubQiuZhi;

  @NonNull
  public final LinearLayout pubSellShop;

  @NonNull
  public final LinearLayout pubSupplier;

  @NonNull
  public final LinearLayout pubZhaoPing;

  private DialogPubHomeBinding(@NonNull MyLinearLayout rootView, @NonNull LinearLayout pubBiding,
      @NonNull LinearLayout pubBuyShop, @NonNull LinearLayout pubQiuZhi,
      @NonNull LinearLayout pubSellShop, @NonNull LinearLayout pubSupplier,
      @NonNull LinearLayout pubZhaoPing) {
    this.rootView = rootView;
    this.pubBiding = pubBiding;
    this.pubBuyShop = pubBuyShop;
    this.pubQiuZhi = pubQiuZhi;
    this.pubSellShop = pubSellShop;
    this.pubSupplier = pubSupplier;
    this.pubZhaoPing = pubZhaoPing;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no parent-derived layout parameters and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pub_home, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the layout root; this
    // branch needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six checks run top to bottom, so if pub_qiu_zhi and pub_supplier were both absent, only
    // pub_qiu_zhi would be named.
    missingId: {
      id = R.id.pub_biding;
      LinearLayout pubBiding = ViewBindings.findChildViewById(rootView, id);
      if (pubBiding == null) {
        break missingId;
      }

      id = R.id.pub_buy_shop;
      LinearLayout pubBuyShop = ViewBindings.findChildViewById(rootView, id);
      if (pubBuyShop == null) {
        break missingId;
      }

      id = R.id.pub_qiu_zhi;
      LinearLayout pubQiuZhi = ViewBindings.findChildViewById(rootView, id);
      if (pubQiuZhi == null) {
        break missingId;
      }

      id = R.id.pub_sell_shop;
      LinearLayout pubSellShop = ViewBindings.findChildViewById(rootView, id);
      if (pubSellShop == null) {
        break missingId;
      }

      id = R.id.pub_supplier;
      LinearLayout pubSupplier = ViewBindings.findChildViewById(rootView, id);
      if (pubSupplier == null) {
        break missingId;
      }

      id = R.id.pub_zhao_ping;
      LinearLayout pubZhaoPing = ViewBindings.findChildViewById(rootView, id);
      if (pubZhaoPing == null) {
        break missingId;
      }

      // The unchecked cast ties bind to layouts whose root is a MyLinearLayout; any other root
      // type throws ClassCastException even though all six children were found.
      return new DialogPubHomeBinding((MyLinearLayout) rootView, pubBiding, pubBuyShop, pubQiuZhi,
          pubSellShop, pubSupplier, pubZhaoPing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
