/*
 * Gives typed access to the views of the activity_pub_pay layout, including the separately bound
 * toolbar layout found under the include id. An instance comes either from inflate, which inflates
 * the layout without attaching it, optionally adds it to a parent, and then passes the root to
 * bind, or from bind applied to a root inflated elsewhere. bind looks up each required id in a
 * fixed order, stops at the first one that is absent and reports it by resource name, and
 * otherwise passes every found view to the private constructor. No field changes after
 * construction, so an instance reflects exactly one inflated tree.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyRadioButton;
import com.github.customview.MyTextView;

/**
 * Instances exist only through bind, because the constructor is private; a caller that needs these
 * views for a different tree must call bind again on that tree's root.
 */
public final class ActivityPubPayBinding implements ViewBinding {
  /**
   * The layout root, already cast to LinearLayout by bind; getRoot exposes it, and the caller
   * decides where the tree is attached.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView etMoney;

  @NonNull
  public final FrameLayout flOpenVip;

  @NonNull
  public final FrameLayout flRecruitmentPackage;

  /**
   * Holds a Toolbar3Binding built from the view with the include id, not that view itself, so the
   * toolbar's children are reached through this nested binding.
   */
  @NonNull
  public final Toolbar3Binding include;

  /**
   * Typed as the custom MyLinearLayout, so callers can use that class's own methods directly.
   * bind's lookup result is checked against this type when it is assigned, so a layout that puts a
   * different class under item_price fails in bind with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final MyLinearLayout itemPrice;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MyLinearLayout llPayReward;

  @NonNull
  public final MyTextView money1;

  @NonNull
  public final MyTextView money2;

  @NonNull
  public final MyTextView money3;

  @NonNull
  public final MyTextView money4;

  @NonNull
  public final MyTextView money5;

  @NonNull
  public final TextView name;

  /**
   * Declared as MyRadioButton, like the other pay fields that follow. A layout entry of another
   * class under these ids makes the assignment in bind throw ClassCastException, which is separate
   * from the missing-view error.
   */
  @NonNull
  public final MyRadioButton payNormal;

  @NonNull
  public final MyRadioButton payOpenVip;

  @NonNull
  public final MyRadioButton payRecruitmentPackage;

  @NonNull
  public final MyRadioButton payReward;

  @NonNull
  public final LinearLayout priceList;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAmountMoney;

  @NonNull
  public final TextView tvOpenVipBack;

  @NonNull
  public final TextView tvOpenVipMoney;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvRecruitmentPackage;

  @NonNull
  public final TextView tvRecruitmentPackageMoney;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvXiyi;

  /**
   * Called only from bind once every lookup has succeeded; it copies each argument into its final
   * field without checking it again, so all non-null guarantees come from bind.
   */
  private ActivityPubPayBinding(@NonNull LinearLayout rootView, @NonNull TextView button2,
      @NonNull CheckBox checkBox, @NonNull TextView etMoney, @NonNull FrameLayout flOpenVip,
      @NonNull FrameLayout flRecruitmentPackage, @NonNull Toolbar3Binding include,
      @NonNull MyLinearLayout itemPrice, @NonNull ImageView ivEdit,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull MyLinearLayout llPayReward,
      @NonNull MyTextView money1, @NonNull MyTextView money2, @NonNull MyTextView money3,
      @NonNull MyTextView money4, @NonNull MyTextView money5, @NonNull TextView name,
      @NonNull MyRadioButton payNormal, @NonNull MyRadioButton payOpenVip,
      @NonNull MyRadioButton payRecruitmentPackage, @NonNull MyRadioButton payReward,
      @NonNull LinearLayout priceList, @NonNull TextView text1, @NonNull TextView textView3,
      @NonNull TextView tvAmountMoney, @NonNull TextView tvOpenVipBack,
      @NonNull TextView tvOpenVipMoney, @NonNull TextView tvPayAmount,
      @NonNull TextView tvRecruitmentPackage, @NonNull TextView tvRecruitmentPackageMoney,
      @NonNull TextView tvWarning, @NonNull TextView tvXiyi) {
    this.rootView = rootView;
    this.button2 = button2;
    this.checkBox = checkBox;
    this.etMoney = etMoney;
    this.flOpenVip = flOpenVip;
    this.flRecruitmentPackage = flRecruitmentPackage;
    this.include = include;
    this.itemPrice = itemPrice;
    this.ivEdit = ivEdit;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llPayReward = llPayReward;
    this.money1 = money1;
    this.money2 = money2;
    this.money3 = money3;
    this.money4 = money4;
    this.money5 = money5;
    this.name = name;
    this.payNormal = payNormal;
    this.payOpenVip = payOpenVip;
    this.payRecruitmentPackage = payRecruitmentPackage;
    this.payReward = payReward;
    this.priceList = priceList;
    this.text1 = text1;
    this.textView3 = textView3;
    this.tvAmountMoney = tvAmountMoney;
    this.tvOpenVipBack = tvOpenVipBack;
    this.tvOpenVipMoney = tvOpenVipMoney;
    this.tvPayAmount = tvPayAmount;
    this.tvRecruitmentPackage = tvRecruitmentPackage;
    this.tvRecruitmentPackageMoney = tvRecruitmentPackageMoney;
    this.tvWarning = tvWarning;
    this.tvXiyi = tvXiyi;
  }

  /**
   * Implements ViewBinding with a narrower LinearLayout return type, so callers get the root with
   * its concrete type and need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the result detached; with no parent, the root's layout parameters are not resolved
   * against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityPubPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is then added to it
   * directly.
   */
  @NonNull
  public static ActivityPubPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets LayoutInflater use parent only to produce layout parameters and return
    // the inflated root itself. Passing true would return parent instead, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.activity_pub_pay, parent, false);
    // The view is attached by hand after inflation so that attaching does not change which view is
    // handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups as a direct bind call, so a layout missing
    // a view fails here as well.
    return bind(root);
  }

  /**
   * Either returns a binding with every field filled or throws; it never returns a partly filled
   * instance. Only one missing id is reported per call. For example, if money2 and tv_warning are
   * both absent, only money2 appears in the message, because the method stops there.
   */
  @NonNull
  public static ActivityPubPayBinding bind(@NonNull View rootView) {
    // Any required view that is missing leaves the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order, and that order decides which id is named when several are
    // missing; reordering the steps changes the reported id but not which layouts succeed.
    missingId: {
      // id always holds the id being looked up at that moment, so the code after the block can
      // name the exact view that was not found.
      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_money;
      TextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.fl_open_vip;
      FrameLayout flOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (flOpenVip == null) {
        break missingId;
      }

      id = R.id.fl_recruitmentPackage;
      FrameLayout flRecruitmentPackage = ViewBindings.findChildViewById(rootView, id);
      if (flRecruitmentPackage == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View; only the included layout's root is needed here, and its children
      // are resolved by Toolbar3Binding.bind on the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind happens immediately, before item_price and the later views are checked, so
      // the toolbar's lookups run even if a later view in this layout is missing.
      Toolbar3Binding binding_include = Toolbar3Binding.bind(include);

      id = R.id.item_price;
      MyLinearLayout itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_pay_reward;
      MyLinearLayout llPayReward = ViewBindings.findChildViewById(rootView, id);
      if (llPayReward == null) {
        break missingId;
      }

      id = R.id.money1;
      MyTextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      MyTextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      MyTextView money3 = ViewBindings.findChildViewById(rootView, id);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.money4;
      MyTextView money4 = ViewBindings.findChildViewById(rootView, id);
      if (money4 == null) {
        break missingId;
      }

      id = R.id.money5;
      MyTextView money5 = ViewBindings.findChildViewById(rootView, id);
      if (money5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payNormal;
      MyRadioButton payNormal = ViewBindings.findChildViewById(rootView, id);
      if (payNormal == null) {
        break missingId;
      }

      id = R.id.payOpenVip;
      MyRadioButton payOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (payOpenVip == null) {
        break missingId;
      }

      id = R.id.pay_recruitmentPackage;
      MyRadioButton payRecruitmentPackage = ViewBindings.findChildViewById(rootView, id);
      if (payRecruitmentPackage == null) {
        break missingId;
      }

      id = R.id.pay_reward;
      MyRadioButton payReward = ViewBindings.findChildViewById(rootView, id);
      if (payReward == null) {
        break missingId;
      }

      id = R.id.price_list;
      LinearLayout priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvAmountMoney;
      TextView tvAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_back;
      TextView tvOpenVipBack = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipBack == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_money;
      TextView tvOpenVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipMoney == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_recruitmentPackage;
      TextView tvRecruitmentPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitmentPackage == null) {
        break missingId;
      }

      id = R.id.tv_recruitmentPackage_money;
      TextView tvRecruitmentPackageMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitmentPackageMoney == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_xiyi;
      TextView tvXiyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiyi == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityPubPayBinding((LinearLayout) rootView, button2, checkBox, etMoney,
          flOpenVip, flRecruitmentPackage, binding_include, itemPrice, ivEdit, linearLayout,
          linearLayout2, linearLayout3, llPayReward, money1, money2, money3, money4, money5, name,
          payNormal, payOpenVip, payRecruitmentPackage, payReward, priceList, text1, textView3,
          tvAmountMoney, tvOpenVipBack, tvOpenVipMoney, tvPayAmount, tvRecruitmentPackage,
          tvRecruitmentPackageMoney, tvWarning, tvXiyi);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to signal a required view that is absent from the layout; callers
    // see it at bind or inflate time instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
