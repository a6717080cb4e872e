/*
 * Binds the act_supplier_product_add layout. One inflate overload delegates to the other, which
 * builds the view tree and passes its root to bind. bind finds six required child views by ID and
 * hands them, with the root, to the private constructor. The result exposes those views as final
 * public fields and the root through getRoot, so a caller reaches each view without its own
 * lookups. No partly filled binding can exist, because bind throws on the first view it cannot
 * find.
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
import com.github.customview.FlowLayout;
import com.github.customview.MyTextView;

public final class ActSupplierProductAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etProductPrice;

  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final MyTextView tvDelete;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null.
   */
  private ActSupplierProductAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull EditText etProductName, @NonNull EditText etProductPrice,
      @NonNull FlowLayout flAddImg, @NonNull ImageView ivUpload, @NonNull MyTextView tvDelete) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etProductName = etProductName;
    this.etProductPrice = etProductPrice;
    this.flAddImg = flAddImg;
    this.ivUpload = ivUpload;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSupplierProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSupplierProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent for layout params while
    // attaching is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_supplier_product_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSupplierProductAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.et_product_price;
      EditText etProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (etProductPrice == null) {
        break missingId;
      }

      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      MyTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casts the root without a check; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActSupplierProductAddBinding((LinearLayout) rootView, btnSure, etProductName,
          etProductPrice, flAddImg, ivUpload, tvDelete);
    }
    // id holds the last ID tried, so a missing et_product_name yields a message ending in
    // id/et_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
