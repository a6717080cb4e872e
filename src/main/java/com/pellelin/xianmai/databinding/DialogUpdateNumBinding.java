/*
 * Binds dialog_update_num, whose RelativeLayout root holds an EditText and four TextViews, to
 * final fields. inflate creates the tree and passes it to bind. bind runs five id lookups in order
 * and either builds the binding with all five views or throws, naming the first id it could not
 * find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class DialogUpdateNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etShopingcartNum;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass; the typed
   * assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView ivShopingcartJia1;

  @NonNull
  public final TextView ivShopingcartJian1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Six parameters, one per field, filled positionally from bind; swapping two of the same-typed
   * TextView arguments would still compile but would bind the wrong views.
   */
  private DialogUpdateNumBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etShopingcartNum, @NonNull TextView ivShopingcartJia1,
      @NonNull TextView ivShopingcartJian1, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etShopingcartNum = etShopingcartNum;
    this.ivShopingcartJia1 = ivShopingcartJia1;
    this.ivShopingcartJian1 = ivShopingcartJian1;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups in order: et_shopingcart_num, iv_shopingcart_jia_1, iv_shopingcart_jian_1,
    // tv_cancel, tv_sure. A null from any of them breaks out with id still naming it.
    missingId: {
      id = R.id.et_shopingcart_num;
      EditText etShopingcartNum = ViewBindings.findChildViewById(rootView, id);
      if (etShopingcartNum == null) {
        break missingId;
      }

      id = R.id.iv_shopingcart_jia_1;
      TextView ivShopingcartJia1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShopingcartJia1 == null) {
        break missingId;
      }

      id = R.id.iv_shopingcart_jian_1;
      TextView ivShopingcartJian1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShopingcartJian1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast assumes a
      // RelativeLayout.
      return new DialogUpdateNumBinding((RelativeLayout) rootView, etShopingcartNum, ivShopingcartJia1, ivShopingcartJian1, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
