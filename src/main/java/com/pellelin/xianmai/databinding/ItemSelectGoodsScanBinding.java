/*
 * Binds the item_select_goods_scan layout: a LinearLayout root holding a MyImageView and a
 * TextView. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * image first and then the text. If either is missing, it throws a NullPointerException naming the
 * first absent ID; otherwise it casts the root and builds the binding.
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
import com.github.customview.MyImageView;

public final class ItemSelectGoodsScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivSelectGoodsScan;

  @NonNull
  public final TextView tvSelectGoodsScan;

  private ItemSelectGoodsScanBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivSelectGoodsScan, @NonNull TextView tvSelectGoodsScan) {
    this.rootView = rootView;
    this.ivSelectGoodsScan = ivSelectGoodsScan;
    this.tvSelectGoodsScan = tvSelectGoodsScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGoodsScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGoodsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only gives the root layout params, and attaching
    // happens through addView, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.item_select_goods_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGoodsScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_select_goods_scan is missing, id stays at its ID and the text lookup is skipped, so
      // only that ID is reported even when both views are absent.
      id = R.id.iv_select_goods_scan;
      MyImageView ivSelectGoodsScan = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectGoodsScan == null) {
        break missingId;
      }

      id = R.id.tv_select_goods_scan;
      TextView tvSelectGoodsScan = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGoodsScan == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ItemSelectGoodsScanBinding((LinearLayout) rootView, ivSelectGoodsScan,
          tvSelectGoodsScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
