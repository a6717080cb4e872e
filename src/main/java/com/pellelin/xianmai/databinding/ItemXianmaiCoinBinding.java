/*
 * Holds the three TextViews of an item_xianmai_coin layout, amount, money and text1, under a
 * MyLinearLayout root. Either inflate overload builds the tree and hands it to bind. bind returns
 * a binding only when all three ids are found below the root, and otherwise throws a
 * NullPointerException with the first missing resource name.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ItemXianmaiCoinBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView text1;

  private ItemXianmaiCoinBinding(@NonNull MyLinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView money, @NonNull TextView text1) {
    this.rootView = rootView;
    this.amount = amount;
    this.money = money;
    this.text1 = text1;
  }

  @NonNull
  @Override
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXianmaiCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXianmaiCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when parent is given, inflating with attach false returns the item root itself, which
    // is the view bind needs to cast to MyLinearLayout.
    View root = inflater.inflate(R.layout.item_xianmai_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXianmaiCoinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Reached only when amount exists; if money and text1 are both missing, money is the one
      // reported.
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // The id is resolved from com.pellelin.xianmai.R, not android.R, so a child tagged
      // @android:id/text1 would not match.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // All three references are final and set once here, so getRoot and the public fields stay
      // consistent for the binding's whole life.
      return new ItemXianmaiCoinBinding((MyLinearLayout) rootView, amount, money, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
