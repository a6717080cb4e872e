/*
 * Turns the act_select_good_scan layout into an object holding its LinearLayout root and one
 * RecyclerView found by id. inflate builds the tree and calls bind, which throws if that
 * RecyclerView is absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActSelectGoodScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectGoodsScan;

  private ActSelectGoodScanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectGoodsScan) {
    this.rootView = rootView;
    this.rvSelectGoodsScan = rvSelectGoodsScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectGoodScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectGoodScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached here only when asked, so bind receives the layout's root rather than
    // the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_select_good_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectGoodScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the error path can only report rv_select_goods_scan, whose numeric id
    // stays in id after the break.
    missingId: {
      id = R.id.rv_select_goods_scan;
      RecyclerView rvSelectGoodsScan = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGoodsScan == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActSelectGoodScanBinding((LinearLayout) rootView, rvSelectGoodsScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
