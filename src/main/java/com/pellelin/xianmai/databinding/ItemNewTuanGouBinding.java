/*
 * Binds the item_new_tuan_gou layout, a LinearLayout root with six child views, to typed public
 * fields. Callers can inflate a fresh view tree or pass an existing one to bind. Either way the
 * same ordered lookups run, ending in either a complete binding or an exception naming the first
 * missing id. Since the constructor is private and runs only after all lookups succeed, every
 * field is non-null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ItemNewTuanGouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTuanGou;

  @NonNull
  public final LinearLayout llTuanGouGo;

  @NonNull
  public final TextView tvTuanGouBeforePrice;

  @NonNull
  public final MyTextView tvTuanGouNum;

  @NonNull
  public final TextView tvTuanGouPrice;

  @NonNull
  public final TextView tvTuanGouTitle;

  /**
   * Called only from bind. Its parameter order matches the lookup order there.
   */
  private ItemNewTuanGouBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTuanGou,
      @NonNull LinearLayout llTuanGouGo, @NonNull TextView tvTuanGouBeforePrice,
      @NonNull MyTextView tvTuanGouNum, @NonNull TextView tvTuanGouPrice,
      @NonNull TextView tvTuanGouTitle) {
    this.rootView = rootView;
    this.ivTuanGou = ivTuanGou;
    this.llTuanGouGo = llTuanGouGo;
    this.tvTuanGouBeforePrice = tvTuanGouBeforePrice;
    this.tvTuanGouNum = tvTuanGouNum;
    this.tvTuanGouPrice = tvTuanGouPrice;
    this.tvTuanGouTitle = tvTuanGouTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTuanGouBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTuanGouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself only when attachToParent is true.
    // In that case parent must be non-null, or addView cannot be called.
    View root = inflater.inflate(R.layout.item_new_tuan_gou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTuanGouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_tuan_gou;
      // Each lookup result is cast to the local variable's declared type when assigned. A view of
      // the wrong type at an id throws ClassCastException instead of taking the break path, which
      // handles only absent ids.
      ImageView ivTuanGou = ViewBindings.findChildViewById(rootView, id);
      if (ivTuanGou == null) {
        break missingId;
      }

      id = R.id.ll_tuan_gou_go;
      LinearLayout llTuanGouGo = ViewBindings.findChildViewById(rootView, id);
      if (llTuanGouGo == null) {
        break missingId;
      }

      id = R.id.tv_tuan_gou_before_price;
      TextView tvTuanGouBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanGouBeforePrice == null) {
        break missingId;
      }

      id = R.id.tv_tuan_gou_num;
      // Unlike the other text fields, tv_tuan_gou_num is bound as a MyTextView, so the layout must
      // declare that class or a subclass for this id.
      MyTextView tvTuanGouNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanGouNum == null) {
        break missingId;
      }

      id = R.id.tv_tuan_gou_price;
      TextView tvTuanGouPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanGouPrice == null) {
        break missingId;
      }

      id = R.id.tv_tuan_gou_title;
      TextView tvTuanGouTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanGouTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the root to be a
      // LinearLayout.
      return new ItemNewTuanGouBinding((LinearLayout) rootView, ivTuanGou, llTuanGouGo,
          tvTuanGouBeforePrice, tvTuanGouNum, tvTuanGouPrice, tvTuanGouTitle);
    }
    // If the first four lookups succeed but tv_tuan_gou_price is absent, id is left at
    // R.id.tv_tuan_gou_price. getResourceName turns it into the name shown in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
