/*
 * Maps the views of the activity_create_contract layout onto final fields, mostly EditText and
 * TextView children, plus ImageView and LinearLayout pairs, a MyLinearLayout, and the title bar as
 * a nested TitleBarBinding. Either inflate overload ends in bind, which walks the ids in
 * alphabetical order, the same order as the fields and constructor parameters. That order decides
 * which id an error names when several are missing. Success requires every id to be present with
 * the declared type and the root to be a LinearLayout.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ActivityCreateContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, typed exactly as bind's local, so a layout that changes a view's class
   * must change this type too or bind throws ClassCastException.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final TextView deadlineTime;

  @NonNull
  public final EditText eatDay;

  @NonNull
  public final EditText guaranteedMoney;

  @NonNull
  public final TextView guaranteedSalary;

  @NonNull
  public final EditText guaranteedTime;

  /**
   * ivSetupOne, ivSetupTwo, layoutSetupOne and layoutSetupTwo are resolved from four distinct ids;
   * nothing in this class links them to each other.
   */
  @NonNull
  public final ImageView ivSetupOne;

  @NonNull
  public final ImageView ivSetupTwo;

  @NonNull
  public final LinearLayout layoutSetupOne;

  @NonNull
  public final LinearLayout layoutSetupTwo;

  /**
   * Declared as MyLinearLayout, while layoutSetupOne and layoutSetupTwo are plain LinearLayout, so
   * these lookups are not interchangeable.
   */
  @NonNull
  public final MyLinearLayout layoutUserInfo;

  @NonNull
  public final EditText leaveDay;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText payDate;

  @NonNull
  public final EditText payDay;

  @NonNull
  public final EditText restDayCount;

  @NonNull
  public final EditText shopName;

  /**
   * Nested binding for the included title bar; its children are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView wrapUp;

  /**
   * Arguments are matched by position and many neighbours share the type EditText, so bind's
   * constructor call and this list must stay in the same order.
   */
  private ActivityCreateContractBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull TextView deadlineTime, @NonNull EditText eatDay, @NonNull EditText guaranteedMoney,
      @NonNull TextView guaranteedSalary, @NonNull EditText guaranteedTime,
      @NonNull ImageView ivSetupOne, @NonNull ImageView ivSetupTwo,
      @NonNull LinearLayout layoutSetupOne, @NonNull LinearLayout layoutSetupTwo,
      @NonNull MyLinearLayout layoutUserInfo, @NonNull EditText leaveDay, @NonNull TextView location,
      @NonNull TextView next, @NonNull EditText payDate, @NonNull EditText payDay,
      @NonNull EditText restDayCount, @NonNull EditText shopName, @NonNull TitleBarBinding titleBar,
      @NonNull TextView userInfo, @NonNull TextView wrapUp) {
    this.rootView = rootView;
    this.address = address;
    this.deadlineTime = deadlineTime;
    this.eatDay = eatDay;
    this.guaranteedMoney = guaranteedMoney;
    this.guaranteedSalary = guaranteedSalary;
    this.guaranteedTime = guaranteedTime;
    this.ivSetupOne = ivSetupOne;
    this.ivSetupTwo = ivSetupTwo;
    this.layoutSetupOne = layoutSetupOne;
    this.layoutSetupTwo = layoutSetupTwo;
    this.layoutUserInfo = layoutUserInfo;
    this.leaveDay = leaveDay;
    this.location = location;
    this.next = next;
    this.payDate = payDate;
    this.payDay = payDay;
    this.restDayCount = restDayCount;
    this.shopName = shopName;
    this.titleBar = titleBar;
    this.userInfo = userInfo;
    this.wrapUp = wrapUp;
  }

  /**
   * Returns the view bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so the binding's root is this layout, not parent;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_create_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on any break it names the view that was absent; e.g.
    // with pay_day missing, address through pay_date pass and the message ends in a name like
    // package:id/pay_day.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.deadline_time;
      TextView deadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTime == null) {
        break missingId;
      }

      id = R.id.eat_day;
      EditText eatDay = ViewBindings.findChildViewById(rootView, id);
      if (eatDay == null) {
        break missingId;
      }

      id = R.id.guaranteed_money;
      EditText guaranteedMoney = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedMoney == null) {
        break missingId;
      }

      id = R.id.guaranteed_salary;
      TextView guaranteedSalary = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedSalary == null) {
        break missingId;
      }

      id = R.id.guaranteed_time;
      EditText guaranteedTime = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedTime == null) {
        break missingId;
      }

      id = R.id.iv_setup_one;
      ImageView ivSetupOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupOne == null) {
        break missingId;
      }

      id = R.id.iv_setup_two;
      ImageView ivSetupTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupTwo == null) {
        break missingId;
      }

      id = R.id.layout_setup_one;
      LinearLayout layoutSetupOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupOne == null) {
        break missingId;
      }

      id = R.id.layout_setup_two;
      LinearLayout layoutSetupTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupTwo == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      MyLinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.leave_day;
      EditText leaveDay = ViewBindings.findChildViewById(rootView, id);
      if (leaveDay == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pay_date;
      EditText payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.pay_day;
      EditText payDay = ViewBindings.findChildViewById(rootView, id);
      if (payDay == null) {
        break missingId;
      }

      id = R.id.rest_day_count;
      EditText restDayCount = ViewBindings.findChildViewById(rootView, id);
      if (restDayCount == null) {
        break missingId;
      }

      id = R.id.shop_name;
      EditText shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View; its concrete type is left to TitleBarBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before user_info and wrap_up are checked, so the nested binding is created even when
      // one of those later lookups fails and the whole call throws.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.wrap_up;
      TextView wrapUp = ViewBindings.findChildViewById(rootView, id);
      if (wrapUp == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the cast requires the root to be a LinearLayout.
      return new ActivityCreateContractBinding((LinearLayout) rootView, address, deadlineTime,
          eatDay, guaranteedMoney, guaranteedSalary, guaranteedTime, ivSetupOne, ivSetupTwo,
          layoutSetupOne, layoutSetupTwo, layoutUserInfo, leaveDay, location, next, payDate, payDay,
          restDayCount, shopName, binding_titleBar, userInfo, wrapUp);
    }
    // The thrown type is NullPointerException whichever view was absent; only the resource name in
    // the message distinguishes the cases.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
