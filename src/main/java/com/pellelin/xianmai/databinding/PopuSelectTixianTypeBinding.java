/*
 * Wraps the popu_select_tixian_type layout, exposing two MyRadioButtons and the RadioGroup
 * rgSelectTixian as final fields. inflate creates the tree and calls bind, which finds all three
 * by id and builds the binding only if each is present.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyRadioButton;

public final class PopuSelectTixianTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the ids rb_pay_weixin and rb_pay_zhifubao with PopuSelectPayBinding. This causes no
   * clash, because each bind searches only the root it is given.
   */
  @NonNull
  public final MyRadioButton rbPayWeixin;

  @NonNull
  public final MyRadioButton rbPayZhifubao;

  @NonNull
  public final RadioGroup rgSelectTixian;

  private PopuSelectTixianTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MyRadioButton rbPayWeixin, @NonNull MyRadioButton rbPayZhifubao,
      @NonNull RadioGroup rgSelectTixian) {
    this.rootView = rootView;
    this.rbPayWeixin = rbPayWeixin;
    this.rbPayZhifubao = rbPayZhifubao;
    this.rgSelectTixian = rgSelectTixian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attachment, so the
   * returned root has no parent yet.
   */
  @NonNull
  public static PopuSelectTixianTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuSelectTixianTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_tixian_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSelectTixianTypeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.rg_select_tixian;
      RadioGroup rgSelectTixian = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectTixian == null) {
        break missingId;
      }

      return new PopuSelectTixianTypeBinding((LinearLayout) rootView, rbPayWeixin, rbPayZhifubao,
          rgSelectTixian);
    }
    // Only the first missing id is reported. If both buttons are absent, the break after
    // rb_pay_weixin fires first and rb_pay_zhifubao is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
