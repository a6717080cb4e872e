/*
 * Binds the activity_red_packet_ti_xian layout, a LinearLayout root with seventeen required
 * children. They are two EditTexts, six FrameLayouts money1 to money6, five TextViews select1 to
 * select5, one LinearLayout and three further TextViews. Both inflate overloads end in bind, which
 * looks the children up one by one in a fixed order and hands them to the private constructor. A
 * lookup that returns null stops the sequence and raises a NullPointerException carrying that ID's
 * resource name, so a returned binding never holds a null field.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityRedPacketTiXianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyTixian;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final LinearLayout llTixianType;

  /**
   * money1 to money6 are separate fields rather than an array, so code that handles them as a
   * group has to name each one.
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

  /**
   * Parameters come in the same order as the lookups in bind. Because many share a type, swapping
   * two arguments of the same type would still compile but would bind the wrong views.
   */
  private ActivityRedPacketTiXianBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyTixian, @NonNull EditText etAlipayAccount,
      @NonNull EditText etAlipayName, @NonNull LinearLayout llTixianType,
      @NonNull FrameLayout money1, @NonNull FrameLayout money2, @NonNull FrameLayout money3,
      @NonNull FrameLayout money4, @NonNull FrameLayout money5, @NonNull FrameLayout money6,
      @NonNull TextView select1, @NonNull TextView select2, @NonNull TextView select3,
      @NonNull TextView select4, @NonNull TextView select5, @NonNull TextView tvAccount,
      @NonNull TextView tvTixianWaring) {
    this.rootView = rootView;
    this.btnApplyTixian = btnApplyTixian;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.llTixianType = llTixianType;
    this.money1 = money1;
    this.money2 = money2;
    this.money3 = money3;
    this.money4 = money4;
    this.money5 = money5;
    this.money6 = money6;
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
  public static ActivityRedPacketTiXianBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no parent layout params and is attached nowhere; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketTiXianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. With true it would
    // return the parent, and bind would be handed the parent instead.
    View root = inflater.inflate(R.layout.activity_red_packet_ti_xian, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketTiXianBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID name.
    int id;
    // Each break leaves the block with id set to the ID that just failed, and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.btn_apply_tixian;
      TextView btnApplyTixian = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTixian == null) {
        break missingId;
      }

      id = R.id.et_alipay_account;
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.et_alipay_name;
      EditText etAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayName == null) {
        break missingId;
      }

      id = R.id.ll_tixian_type;
      LinearLayout llTixianType = ViewBindings.findChildViewById(rootView, id);
      if (llTixianType == null) {
        break missingId;
      }

      // The money lookups and then the select lookups run in numeric order. For example, if money2
      // and select1 are both missing, the error names money2.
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

      // Argument order here must match the constructor's parameter order. The cast fails with
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityRedPacketTiXianBinding((LinearLayout) rootView, btnApplyTixian,
          etAlipayAccount, etAlipayName, llTixianType, money1, money2, money3, money4, money5,
          money6, select1, select2, select3, select4, select5, tvAccount, tvTixianWaring);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry. For example, it
    // gives package:id/tv_tixian_waring when that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
