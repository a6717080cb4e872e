/*
 * Collects the six children of activity_my_purse into one object whose fields are fixed at
 * construction; the title bar among them is wrapped as a nested TitleBarBinding. The inflate
 * overloads only create the tree. bind does every lookup in a fixed order and either returns a
 * complete instance or throws, so no half-filled object is returned.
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

/**
 * Binds activity_my_purse. Every view is required; bind names the first one it cannot find.
 */
public final class ActivityMyPurseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final LinearLayout moneyList;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvKeepingDesc;

  private ActivityMyPurseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView coinAmount, @NonNull LinearLayout moneyList, @NonNull TextView text4,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvKeepingDesc) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.coinAmount = coinAmount;
    this.moneyList = moneyList;
    this.text4 = text4;
    this.titleBar = titleBar;
    this.tvKeepingDesc = tvKeepingDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new view for bind; attaching is done separately,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_purse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPurseBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup as it starts, so the throw below reports the one that failed
    // first.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.coin_amount;
      TextView coinAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.money_list;
      LinearLayout moneyList = ViewBindings.findChildViewById(rootView, id);
      if (moneyList == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built as soon as the title bar is found; if a later lookup such as tv_keeping_desc fails,
      // this nested binding is dropped and the exception is thrown instead.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_keeping_desc;
      TextView tvKeepingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepingDesc == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null; the LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityMyPurseBinding((LinearLayout) rootView, btnPay, coinAmount, moneyList,
          text4, binding_titleBar, tvKeepingDesc);
    }
    // Example: with money_list and text4 both absent, the break happens at money_list, so only
    // that name, in package:id/money_list form, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
