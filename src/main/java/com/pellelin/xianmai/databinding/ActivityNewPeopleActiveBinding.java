/*
 * Binds the new-people-active layout and exposes a MyLinearLayout plus nine numbered views as
 * final fields. The numbered views come in three groups of three: MyTextView tvFinished, TextView
 * tvMoney and TextView tvSee, each numbered 1 to 3. inflate creates the layout and calls bind.
 * bind looks up the ten ids in declaration order and throws a NullPointerException naming the
 * first one missing, so a returned binding holds only non-null views.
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
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ActivityNewPeopleActiveBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout llGoodsList;

  /**
   * The numbered fields map to snake_case ids with a numeric suffix; for example, tvFinished1
   * comes from R.id.tv_finished_1.
   */
  @NonNull
  public final MyTextView tvFinished1;

  @NonNull
  public final MyTextView tvFinished2;

  @NonNull
  public final MyTextView tvFinished3;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvSee1;

  @NonNull
  public final TextView tvSee2;

  @NonNull
  public final TextView tvSee3;

  /**
   * Parameter order is group by group, each in order 1 to 3; bind must pass its locals in exactly
   * this order.
   */
  private ActivityNewPeopleActiveBinding(@NonNull LinearLayout rootView,
      @NonNull MyLinearLayout llGoodsList, @NonNull MyTextView tvFinished1,
      @NonNull MyTextView tvFinished2, @NonNull MyTextView tvFinished3,
      @NonNull TextView tvMoney1, @NonNull TextView tvMoney2, @NonNull TextView tvMoney3,
      @NonNull TextView tvSee1, @NonNull TextView tvSee2, @NonNull TextView tvSee3) {
    this.rootView = rootView;
    this.llGoodsList = llGoodsList;
    this.tvFinished1 = tvFinished1;
    this.tvFinished2 = tvFinished2;
    this.tvFinished3 = tvFinished3;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.tvSee1 = tvSee1;
    this.tvSee2 = tvSee2;
    this.tvSee3 = tvSee3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPeopleActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent inflate; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPeopleActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, as bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_new_people_active, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPeopleActiveBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: a break skips the return and reaches the error code with id left at the
    // failed lookup.
    missingId: {
      id = R.id.ll_goods_list;
      MyLinearLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_finished_1;
      // The generic lookup takes MyTextView from this assignment, so a view under this id of
      // another type throws ClassCastException instead of returning null.
      MyTextView tvFinished1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished1 == null) {
        break missingId;
      }

      id = R.id.tv_finished_2;
      MyTextView tvFinished2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished2 == null) {
        break missingId;
      }

      id = R.id.tv_finished_3;
      MyTextView tvFinished3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished3 == null) {
        break missingId;
      }

      // For example, if tv_money_1 is absent, the search stops here with id set to
      // R.id.tv_money_1, and tv_money_2 onward are never checked.
      id = R.id.tv_money_1;
      TextView tvMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money_2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_money_3;
      TextView tvMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.tv_see_1;
      TextView tvSee1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSee1 == null) {
        break missingId;
      }

      id = R.id.tv_see_2;
      TextView tvSee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSee2 == null) {
        break missingId;
      }

      id = R.id.tv_see_3;
      TextView tvSee3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSee3 == null) {
        break missingId;
      }

      // Many arguments share the type TextView or MyTextView, so swapping two of them in this call
      // would still compile but wire the fields to the wrong views; the order must match the
      // constructor.
      return new ActivityNewPeopleActiveBinding((LinearLayout) rootView, llGoodsList, tvFinished1,
          tvFinished2, tvFinished3, tvMoney1, tvMoney2, tvMoney3, tvSee1, tvSee2, tvSee3);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
