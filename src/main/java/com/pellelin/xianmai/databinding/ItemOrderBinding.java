/*
 * Binds the item_order layout: a LinearLayout root holding fifteen required children, one
 * RecyclerView, eight MyTextView and six TextView. The inflate overloads read the layout and pass
 * its root to bind. bind looks up each id in a fixed order and only then calls the private
 * constructor, so every public field is set once and none is null. A layout missing any of the
 * fifteen ids makes bind throw rather than return a partly filled binding.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child. The lookup is generic, so if the view with rv_order_goods is not a
   * RecyclerView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvOrderGoods;

  @NonNull
  public final MyTextView tvOrderAgin;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final MyTextView tvOrderDelete;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final MyTextView tvOrderQpj;

  @NonNull
  public final MyTextView tvOrderQrsh;

  @NonNull
  public final MyTextView tvOrderQxdd;

  @NonNull
  public final MyTextView tvOrderQzf;

  @NonNull
  public final MyTextView tvOrderSqtk;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final MyTextView tvOrderWuliu;

  /**
   * Found by R.id.wuliu, an id separate from tv_order_wuliu behind tvOrderWuliu, so the layout
   * must carry both ids.
   */
  @NonNull
  public final TextView wuliu;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked;
   * argument order must match the field order used there.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOrderGoods,
      @NonNull MyTextView tvOrderAgin, @NonNull TextView tvOrderCreateTime,
      @NonNull MyTextView tvOrderDelete, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNum,
      @NonNull MyTextView tvOrderQpj, @NonNull MyTextView tvOrderQrsh,
      @NonNull MyTextView tvOrderQxdd, @NonNull MyTextView tvOrderQzf,
      @NonNull MyTextView tvOrderSqtk, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvOrderType, @NonNull MyTextView tvOrderWuliu, @NonNull TextView wuliu) {
    this.rootView = rootView;
    this.rvOrderGoods = rvOrderGoods;
    this.tvOrderAgin = tvOrderAgin;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderDelete = tvOrderDelete;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderQpj = tvOrderQpj;
    this.tvOrderQrsh = tvOrderQrsh;
    this.tvOrderQxdd = tvOrderQxdd;
    this.tvOrderQzf = tvOrderQzf;
    this.tvOrderSqtk = tvOrderSqtk;
    this.tvOrderTotal = tvOrderTotal;
    this.tvOrderType = tvOrderType;
    this.tvOrderWuliu = tvOrderWuliu;
    this.wuliu = wuliu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching waits for the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.rv_order_goods;
      RecyclerView rvOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderGoods == null) {
        break missingId;
      }

      id = R.id.tv_order_agin;
      MyTextView tvOrderAgin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAgin == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_delete;
      MyTextView tvOrderDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_qpj;
      MyTextView tvOrderQpj = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQpj == null) {
        break missingId;
      }

      id = R.id.tv_order_qrsh;
      MyTextView tvOrderQrsh = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQrsh == null) {
        break missingId;
      }

      id = R.id.tv_order_qxdd;
      MyTextView tvOrderQxdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQxdd == null) {
        break missingId;
      }

      id = R.id.tv_order_qzf;
      MyTextView tvOrderQzf = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQzf == null) {
        break missingId;
      }

      id = R.id.tv_order_sqtk;
      MyTextView tvOrderSqtk = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSqtk == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_wuliu;
      MyTextView tvOrderWuliu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWuliu == null) {
        break missingId;
      }

      // Control reaches this lookup only after all fourteen earlier ones found their views.
      id = R.id.wuliu;
      TextView wuliu = ViewBindings.findChildViewById(rootView, id);
      if (wuliu == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException even after
      // all fifteen lookups pass.
      return new ItemOrderBinding((LinearLayout) rootView, rvOrderGoods, tvOrderAgin,
          tvOrderCreateTime, tvOrderDelete, tvOrderNo, tvOrderNum, tvOrderQpj, tvOrderQrsh,
          tvOrderQxdd, tvOrderQzf, tvOrderSqtk, tvOrderTotal, tvOrderType, tvOrderWuliu, wuliu);
    }
    // If only tv_order_qpj is absent, the first six lookups succeed and id is R.id.tv_order_qpj at
    // the break. The exception names that entry, and the views after it in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
