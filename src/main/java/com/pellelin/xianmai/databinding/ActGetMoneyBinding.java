/*
 * Wraps R.layout.act_get_money, binding its LinearLayout root and sixteen child views: six
 * FrameLayouts money1 through money6, five TextViews select1 through select5, four more TextViews
 * and a LinearLayout. The inflate overloads build the tree and pass its root to bind. bind looks
 * up each id in declared order and breaks to a shared error path at the first null. Every field is
 * final and is set once in the private constructor, only from views bind has already found.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

/**
 * 账户提现
 */
public final class ActGetMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyTixian;

  @NonNull
  public final LinearLayout llTixianType;

  /**
   * The six money FrameLayouts are separate fields with separate lookups; bind does not group
   * them, so code that uses them addresses each by name.
   */
  @NonNull
  public final FrameLayout money1;

  @NonNull
  public final FrameLayout money2;

  @NonNull
  public final FrameLayout money3;

  @NonNull
  public final FrameLayout money4;

  @NonNull
  public final FrameLayout money5;

  @NonNull
  public final FrameLayout money6;

  @NonNull
  public final TextView moneyMax;

  /**
   * select1 to select5 are five TextViews, one fewer than the money containers; bind pairs none of
   * them with a money field.
   */
  @NonNull
  public final TextView select1;

  @NonNull
  public final TextView select2;

  @NonNull
  public final TextView select3;

  @NonNull
  public final TextView select4;

  @NonNull
  public final TextView select5;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTixianWaring;

  private ActGetMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApplyTixian,
      @NonNull LinearLayout llTixianType, @NonNull FrameLayout money1, @NonNull FrameLayout money2,
      @NonNull FrameLayout money3, @NonNull FrameLayout money4, @NonNull FrameLayout money5,
      @NonNull FrameLayout money6, @NonNull TextView moneyMax, @NonNull TextView select1,
      @NonNull TextView select2, @NonNull TextView select3, @NonNull TextView select4,
      @NonNull TextView select5, @NonNull TextView tvAccount, @NonNull TextView tvTixianWaring) {
    this.rootView = rootView;
    this.btnApplyTixian = btnApplyTixian;
    this.llTixianType = llTixianType;
    this.money1 = money1;
    this.money2 = money2;
    this.money3 = money3;
    this.money4 = money4;
    this.money5 = money5;
    this.money6 = money6;
    this.moneyMax = moneyMax;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.select4 = select4;
    this.select5 = select5;
    this.tvAccount = tvAccount;
    this.tvTixianWaring = tvTixianWaring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGetMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGetMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here; inflating with attachToRoot true
    // would return parent, not the new root that bind expects.
    View root = inflater.inflate(R.layout.act_get_money, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGetMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Sixteen lookups run top to bottom; the first that yields null breaks out, and later ids are
    // never checked.
    missingId: {
      id = R.id.btn_apply_tixian;
      TextView btnApplyTixian = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTixian == null) {
        break missingId;
      }

      id = R.id.ll_tixian_type;
      LinearLayout llTixianType = ViewBindings.findChildViewById(rootView, id);
      if (llTixianType == null) {
        break missingId;
      }

      // money1 to money6 are looked up as FrameLayout; a view with one of these ids but of another
      // class throws ClassCastException at the assignment rather than breaking out.
      id = R.id.money1;
      FrameLayout money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      FrameLayout money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      FrameLayout money3 = ViewBindings.findChildViewById(rootView, id);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.money4;
      FrameLayout money4 = ViewBindings.findChildViewById(rootView, id);
      if (money4 == null) {
        break missingId;
      }

      id = R.id.money5;
      FrameLayout money5 = ViewBindings.findChildViewById(rootView, id);
      if (money5 == null) {
        break missingId;
      }

      id = R.id.money6;
      FrameLayout money6 = ViewBindings.findChildViewById(rootView, id);
      if (money6 == null) {
        break missingId;
      }

      id = R.id.money_max;
      TextView moneyMax = ViewBindings.findChildViewById(rootView, id);
      if (moneyMax == null) {
        break missingId;
      }

      id = R.id.select1;
      TextView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select2;
      TextView select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select3;
      TextView select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.select4;
      TextView select4 = ViewBindings.findChildViewById(rootView, id);
      if (select4 == null) {
        break missingId;
      }

      id = R.id.select5;
      TextView select5 = ViewBindings.findChildViewById(rootView, id);
      if (select5 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_tixian_waring;
      TextView tvTixianWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvTixianWaring == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActGetMoneyBinding((LinearLayout) rootView, btnApplyTixian, llTixianType, money1,
          money2, money3, money4, money5, money6, moneyMax, select1, select2, select3, select4,
          select5, tvAccount, tvTixianWaring);
    }
    // If money1 and money2 exist but money3 does not, id was set to R.id.money3 just before the
    // failing lookup, so the message ends with money3's resource name even if select1 is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
