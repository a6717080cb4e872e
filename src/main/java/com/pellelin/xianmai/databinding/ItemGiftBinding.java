/*
 * Binds the item_gift layout, a MyLinearLayout root with two text views and one image view, to
 * typed fields. Both inflate overloads funnel into bind, which resolves the three children by id
 * in field order. It builds the holder only when all are present; otherwise it throws with the
 * missing id's resource name.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final TextView giftMoney;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView ivGift;

  private ItemGiftBinding(@NonNull MyLinearLayout rootView, @NonNull TextView giftMoney,
      @NonNull TextView giftName, @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.giftMoney = giftMoney;
    this.giftName = giftName;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflated root here; adding it to the parent
    // happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for reporting: with gift_name and iv_gift both absent, the error names
      // gift_name because it is checked first.
      id = R.id.gift_money;
      TextView giftMoney = ViewBindings.findChildViewById(rootView, id);
      if (giftMoney == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      return new ItemGiftBinding((MyLinearLayout) rootView, giftMoney, giftName, ivGift);
    }
    // id keeps the value set before the failed lookup, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
