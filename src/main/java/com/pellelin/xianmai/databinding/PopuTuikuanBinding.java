/*
 * Wraps the popu_tuikuan layout, a LinearLayout root with three required TextView children.
 * inflate builds the tree and calls bind. bind resolves the ids tv_tuihuo_tuikuan, tv_tuikuan and
 * tv_tuikuan_cancel in that order before creating the binding.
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

public final class PopuTuikuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTuihuoTuikuan;

  @NonNull
  public final TextView tvTuikuan;

  /**
   * Bound to tv_tuikuan_cancel, a different id from the tv_tuikuan_cancle used by
   * PopuTuikuanReasonBinding; the two are not interchangeable.
   */
  @NonNull
  public final TextView tvTuikuanCancel;

  private PopuTuikuanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTuihuoTuikuan,
      @NonNull TextView tvTuikuan, @NonNull TextView tvTuikuanCancel) {
    this.rootView = rootView;
    this.tvTuihuoTuikuan = tvTuihuoTuikuan;
    this.tvTuikuan = tvTuikuan;
    this.tvTuikuanCancel = tvTuikuanCancel;
  }

  /**
   * Returns the root given to the constructor, narrowed to LinearLayout from the View that the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTuikuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static PopuTuikuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_tuikuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTuikuanBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_tuihuo_tuikuan;
      TextView tvTuihuoTuikuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoTuikuan == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan;
      TextView tvTuikuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuan == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_cancel;
      TextView tvTuikuanCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanCancel == null) {
        break missingId;
      }

      return new PopuTuikuanBinding((LinearLayout) rootView, tvTuihuoTuikuan, tvTuikuan,
          tvTuikuanCancel);
    }
    // id holds the last lookup attempted. For example, a layout with tv_tuihuo_tuikuan but no
    // tv_tuikuan reports the full resource name of tv_tuikuan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
