/*
 * Binds the views of the activity_card layout to typed, final fields, including a nested title bar
 * binding. Both inflate overloads inflate the layout and end in bind, which may also receive a
 * root inflated elsewhere. bind looks up twenty-one required ids in declaration order, wrapping
 * the title bar view in a TitleBarBinding as soon as it is found, and throws a
 * NullPointerException naming the first id that is absent. Only when every lookup succeeds is the
 * private constructor called, so every field of a returned binding is non-null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyTextView;

public final class ActivityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back1;

  @NonNull
  public final TextView back2;

  @NonNull
  public final TextView back3;

  @NonNull
  public final TextView balance;

  /**
   * The declared type is MyTextView from the customview library, so the view with id
   * balance_detail must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MyTextView balanceDetail;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView giveMoney;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final TextView money3;

  @NonNull
  public final TextView rechargeMoney;

  /**
   * Each select field is a plain FrameLayout, while the matching selectView field must be a
   * MyFrameLayout; both ids have to be present, one pair per selection.
   */
  @NonNull
  public final FrameLayout select1;

  @NonNull
  public final MyFrameLayout select1View;

  @NonNull
  public final FrameLayout select2;

  @NonNull
  public final MyFrameLayout select2View;

  @NonNull
  public final FrameLayout select3;

  @NonNull
  public final MyFrameLayout select3View;

  @NonNull
  public final TextView textView3;

  /**
   * Holds a binding rather than a view, so callers reach the title bar's own views through it and
   * its root through its getRoot.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvXiyi;

  /**
   * Called only from bind, once every view and the title bar binding have been obtained.
   */
  private ActivityCardBinding(@NonNull LinearLayout rootView, @NonNull TextView back1,
      @NonNull TextView back2, @NonNull TextView back3, @NonNull TextView balance,
      @NonNull MyTextView balanceDetail, @NonNull TextView btnPay, @NonNull CheckBox checkBox,
      @NonNull TextView giveMoney, @NonNull TextView money1, @NonNull TextView money2,
      @NonNull TextView money3, @NonNull TextView rechargeMoney, @NonNull FrameLayout select1,
      @NonNull MyFrameLayout select1View, @NonNull FrameLayout select2,
      @NonNull MyFrameLayout select2View, @NonNull FrameLayout select3,
      @NonNull MyFrameLayout select3View, @NonNull TextView textView3,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvXiyi) {
    this.rootView = rootView;
    this.back1 = back1;
    this.back2 = back2;
    this.back3 = back3;
    this.balance = balance;
    this.balanceDetail = balanceDetail;
    this.btnPay = btnPay;
    this.checkBox = checkBox;
    this.giveMoney = giveMoney;
    this.money1 = money1;
    this.money2 = money2;
    this.money3 = money3;
    this.rechargeMoney = rechargeMoney;
    this.select1 = select1;
    this.select1View = select1View;
    this.select2 = select2;
    this.select2View = select2View;
    this.select3 = select3;
    this.select3View = select3View;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.tvXiyi = tvXiyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout given to bind is returned on every call.
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs, while the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the root is attached before the views
      // are checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block with id naming that view; if money1 is present but
    // money2 is absent, the exception names money2 and later ids are never checked.
    missingId: {
      id = R.id.back1;
      TextView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.back2;
      TextView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.back3;
      TextView back3 = ViewBindings.findChildViewById(rootView, id);
      if (back3 == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_detail;
      MyTextView balanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetail == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // A view with this id that is not a CheckBox throws a ClassCastException on assignment
      // instead of being reported as missing.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.give_money;
      TextView giveMoney = ViewBindings.findChildViewById(rootView, id);
      if (giveMoney == null) {
        break missingId;
      }

      id = R.id.money1;
      TextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      TextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      TextView money3 = ViewBindings.findChildViewById(rootView, id);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.recharge_money;
      TextView rechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMoney == null) {
        break missingId;
      }

      id = R.id.select1;
      FrameLayout select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select1_view;
      MyFrameLayout select1View = ViewBindings.findChildViewById(rootView, id);
      if (select1View == null) {
        break missingId;
      }

      id = R.id.select2;
      FrameLayout select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select2_view;
      MyFrameLayout select2View = ViewBindings.findChildViewById(rootView, id);
      if (select2View == null) {
        break missingId;
      }

      id = R.id.select3;
      FrameLayout select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.select3_view;
      MyFrameLayout select3View = ViewBindings.findChildViewById(rootView, id);
      if (select3View == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is looked up as a plain View because only the binding built from it is
      // stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar binding is built here, before tv_xiyi is checked, so it is discarded if
      // tv_xiyi turns out to be absent.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_xiyi;
      TextView tvXiyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiyi == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout; otherwise a
      // ClassCastException is thrown after all lookups succeed.
      return new ActivityCardBinding((LinearLayout) rootView, back1, back2, back3, balance,
          balanceDetail, btnPay, checkBox, giveMoney, money1, money2, money3, rechargeMoney, select1,
          select1View, select2, select2View, select3, select3View, textView3, binding_titleBar,
          tvXiyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name passed to concat comes from the root's resources, so the message identifies the
    // missing view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
