/*
 * Wraps an inflated shop-transfer list item so callers reach its ten child views through final
 * fields instead of repeated lookups. Both inflate overloads lead into bind. Bind looks up every
 * required child under the root in a fixed order and then hands them to the private constructor,
 * so a binding exists only when all ten views were found. If any lookup fails, bind throws and
 * names the first missing id, and no partly filled binding is ever returned.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;

public final class ItemShopTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTransfer;

  @NonNull
  public final ImageView ivIcLocation;

  @NonNull
  public final MyImageView ivTransferCover;

  @NonNull
  public final MyTextView text1;

  @NonNull
  public final MyTextView text2;

  @NonNull
  public final TextView tvSellShopTop;

  @NonNull
  public final TextView tvTransferArea;

  @NonNull
  public final TextView tvTransferMoney;

  @NonNull
  public final TextView tvTransferRent;

  @NonNull
  public final TextView tvTransferTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemShopTransferBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTransfer, @NonNull ImageView ivIcLocation,
      @NonNull MyImageView ivTransferCover, @NonNull MyTextView text1, @NonNull MyTextView text2,
      @NonNull TextView tvSellShopTop, @NonNull TextView tvTransferArea,
      @NonNull TextView tvTransferMoney, @NonNull TextView tvTransferRent,
      @NonNull TextView tvTransferTitle) {
    this.rootView = rootView;
    this.flTransfer = flTransfer;
    this.ivIcLocation = ivIcLocation;
    this.ivTransferCover = ivTransferCover;
    this.text1 = text1;
    this.text2 = text2;
    this.tvSellShopTop = tvSellShopTop;
    this.tvTransferArea = tvTransferArea;
    this.tvTransferMoney = tvTransferMoney;
    this.tvTransferRent = tvTransferRent;
    this.tvTransferTitle = tvTransferTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height attributes are dropped.
   */
  @NonNull
  public static ItemShopTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params and adding
    // happens below. Parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the view that
    // was not found. When several views are missing, the order of these steps decides which one is
    // reported.
    missingId: {
      id = R.id.fl_transfer;
      FrameLayout flTransfer = ViewBindings.findChildViewById(rootView, id);
      if (flTransfer == null) {
        break missingId;
      }

      id = R.id.iv_ic_location;
      ImageView ivIcLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivIcLocation == null) {
        break missingId;
      }

      id = R.id.iv_transfer_cover;
      MyImageView ivTransferCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferCover == null) {
        break missingId;
      }

      id = R.id.text1;
      MyTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // This id is read from the cn.jzvd package's R class, not the app's, so the lookup succeeds
      // only if the layout's view carries that same id value.
      id = cn.jzvd.R.id.text2;
      MyTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_sell_shop_top;
      TextView tvSellShopTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSellShopTop == null) {
        break missingId;
      }

      id = R.id.tv_transfer_area;
      TextView tvTransferArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferArea == null) {
        break missingId;
      }

      id = R.id.tv_transfer_money;
      TextView tvTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMoney == null) {
        break missingId;
      }

      id = R.id.tv_transfer_rent;
      TextView tvTransferRent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferRent == null) {
        break missingId;
      }

      id = R.id.tv_transfer_title;
      TextView tvTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ItemShopTransferBinding((LinearLayout) rootView, flTransfer, ivIcLocation,
          ivTransferCover, text1, text2, tvSellShopTop, tvTransferArea, tvTransferMoney,
          tvTransferRent, tvTransferTitle);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // com.pellelin.xianmai:id/fl_transfer when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
