/*
 * Binds an item_xian_shi_qiang layout with eleven required children under a LinearLayout root: one
 * ImageView, one ProgressBar and nine TextViews. The inflate overloads create the view tree and
 * pass its root to bind, which checks the children one by one in a fixed order. It either returns
 * a holder of final references or throws, naming the first child it could not find. Nothing is
 * cached between calls, so each bind performs all eleven lookups again on the given tree.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ItemXianShiQiangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivXianshiImg;

  @NonNull
  public final ProgressBar pbXianshi;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvXianshiBeforPrice;

  @NonNull
  public final TextView tvXianshiLimitNum;

  @NonNull
  public final TextView tvXianshiNum;

  @NonNull
  public final TextView tvXianshiPrice;

  @NonNull
  public final TextView tvXianshiQiang;

  @NonNull
  public final TextView tvXianshiTitle;

  /**
   * Private, so instances come only from bind, which ensures that no argument is null and that
   * each one is a view found under rootView.
   */
  private ItemXianShiQiangBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivXianshiImg, @NonNull ProgressBar pbXianshi, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvXianshiBeforPrice,
      @NonNull TextView tvXianshiLimitNum, @NonNull TextView tvXianshiNum,
      @NonNull TextView tvXianshiPrice, @NonNull TextView tvXianshiQiang,
      @NonNull TextView tvXianshiTitle) {
    this.rootView = rootView;
    this.ivXianshiImg = ivXianshiImg;
    this.pbXianshi = pbXianshi;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvXianshiBeforPrice = tvXianshiBeforPrice;
    this.tvXianshiLimitNum = tvXianshiLimitNum;
    this.tvXianshiNum = tvXianshiNum;
    this.tvXianshiPrice = tvXianshiPrice;
    this.tvXianshiQiang = tvXianshiQiang;
    this.tvXianshiTitle = tvXianshiTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXianShiQiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXianShiQiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached and, when attachToParent is true, added with addView,
    // which places it as the last child of parent.
    View root = inflater.inflate(R.layout.item_xian_shi_qiang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianShiQiangBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With eleven lookups, a layout missing both tv_2 and tv_xianshi_title throws for tv_2 only,
    // since tv_2 is checked fourth and the block is left at the first failure.
    missingId: {
      id = R.id.iv_xianshi_img;
      ImageView ivXianshiImg = ViewBindings.findChildViewById(rootView, id);
      if (ivXianshiImg == null) {
        break missingId;
      }

      id = R.id.pb_xianshi;
      // A view with id pb_xianshi that is not a ProgressBar fails the implicit cast on this
      // assignment with ClassCastException instead of reaching the null check.
      ProgressBar pbXianshi = ViewBindings.findChildViewById(rootView, id);
      if (pbXianshi == null) {
        break missingId;
      }

      // tv_1 to tv_3 are resolved in numeric order before the longer-named text fields, and all
      // three are required like the rest.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_xianshi_befor_price;
      TextView tvXianshiBeforPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvXianshiBeforPrice == null) {
        break missingId;
      }

      id = R.id.tv_xianshi_limit_num;
      TextView tvXianshiLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXianshiLimitNum == null) {
        break missingId;
      }

      id = R.id.tv_xianshi_num;
      TextView tvXianshiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXianshiNum == null) {
        break missingId;
      }

      id = R.id.tv_xianshi_price;
      TextView tvXianshiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvXianshiPrice == null) {
        break missingId;
      }

      id = R.id.tv_xianshi_qiang;
      TextView tvXianshiQiang = ViewBindings.findChildViewById(rootView, id);
      if (tvXianshiQiang == null) {
        break missingId;
      }

      id = R.id.tv_xianshi_title;
      TextView tvXianshiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXianshiTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of this layout; on success the error
      // path after the block is skipped entirely.
      return new ItemXianShiQiangBinding((LinearLayout) rootView, ivXianshiImg, pbXianshi, tv1, tv2,
          tv3, tvXianshiBeforPrice, tvXianshiLimitNum, tvXianshiNum, tvXianshiPrice, tvXianshiQiang,
          tvXianshiTitle);
    }
    // The message is the full resource name, e.g. "com.pellelin.xianmai:id/tv_xianshi_qiang".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
