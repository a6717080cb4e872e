/*
 * Wraps the popu_select_pay layout, exposing ten required children: two MyTextViews, an ImageView,
 * a LinearLayout, five MyRadioButtons and a RadioGroup. inflate builds the tree and delegates to
 * bind. bind looks each child up by id in the order the fields are declared and constructs the
 * binding only when none is missing. The instance stores references only, so reading a checked
 * button or listening for changes goes through the exposed views.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyRadioButton;
import com.github.customview.MyTextView;

public final class PopuSelectPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cardMoney;

  @NonNull
  public final ImageView ivPayCancle;

  @NonNull
  public final LinearLayout llNoMoney;

  @NonNull
  public final MyRadioButton rbHuodao;

  @NonNull
  public final MyRadioButton rbPayDaifu;

  @NonNull
  public final MyRadioButton rbPayOnline;

  @NonNull
  public final MyRadioButton rbPayWeixin;

  @NonNull
  public final MyRadioButton rbPayZhifubao;

  /**
   * Found by its own id, separately from the five buttons. The binding does not check that those
   * buttons are children of this group, so group-level selection covers only the buttons that the
   * layout nests in it.
   */
  @NonNull
  public final RadioGroup rgSelectPay;

  @NonNull
  public final MyTextView tvPayCommit;

  private PopuSelectPayBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cardMoney,
      @NonNull ImageView ivPayCancle, @NonNull LinearLayout llNoMoney,
      @NonNull MyRadioButton rbHuodao, @NonNull MyRadioButton rbPayDaifu,
      @NonNull MyRadioButton rbPayOnline, @NonNull MyRadioButton rbPayWeixin,
      @NonNull MyRadioButton rbPayZhifubao, @NonNull RadioGroup rgSelectPay,
      @NonNull MyTextView tvPayCommit) {
    this.rootView = rootView;
    this.cardMoney = cardMoney;
    this.ivPayCancle = ivPayCancle;
    this.llNoMoney = llNoMoney;
    this.rbHuodao = rbHuodao;
    this.rbPayDaifu = rbPayDaifu;
    this.rbPayOnline = rbPayOnline;
    this.rbPayWeixin = rbPayWeixin;
    this.rbPayZhifubao = rbPayZhifubao;
    this.rgSelectPay = rgSelectPay;
    this.tvPayCommit = tvPayCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies LayoutParams during inflation, because attachment is always
   * deferred. The explicit addView then attaches the root, and that requires a non-null parent.
   */
  @NonNull
  public static PopuSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any root that is already inflated, but that root must be a LinearLayout
   * holding every id below, or this method throws.
   */
  @NonNull
  public static PopuSelectPayBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_money;
      MyTextView cardMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.iv_pay_cancle;
      ImageView ivPayCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCancle == null) {
        break missingId;
      }

      id = R.id.ll_no_money;
      LinearLayout llNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoney == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, which lets the failure path name the right
      // view.
      id = R.id.rb_huodao;
      MyRadioButton rbHuodao = ViewBindings.findChildViewById(rootView, id);
      if (rbHuodao == null) {
        break missingId;
      }

      id = R.id.rb_pay_daifu;
      MyRadioButton rbPayDaifu = ViewBindings.findChildViewById(rootView, id);
      if (rbPayDaifu == null) {
        break missingId;
      }

      id = R.id.rb_pay_online;
      MyRadioButton rbPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbPayOnline == null) {
        break missingId;
      }

      id = R.id.rb_pay_weixin;
      MyRadioButton rbPayWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rbPayWeixin == null) {
        break missingId;
      }

      id = R.id.rb_pay_zhifubao;
      MyRadioButton rbPayZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (rbPayZhifubao == null) {
        break missingId;
      }

      id = R.id.rg_select_pay;
      RadioGroup rgSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_commit;
      MyTextView tvPayCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCommit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a LinearLayout fails this
      // cast with ClassCastException instead of the missing-view error.
      return new PopuSelectPayBinding((LinearLayout) rootView, cardMoney, ivPayCancle, llNoMoney,
          rbHuodao, rbPayDaifu, rbPayOnline, rbPayWeixin, rbPayZhifubao, rgSelectPay, tvPayCommit);
    }
    // If rb_pay_online is absent while the five earlier lookups succeeded, id is
    // R.id.rb_pay_online here, and the message carries that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
