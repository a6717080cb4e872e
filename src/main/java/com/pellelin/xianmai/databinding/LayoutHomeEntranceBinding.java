/*
 * Binds layout_home_entrance, a LinearLayout root holding four LinearLayout children, into public
 * fields that callers can reach directly. inflate creates the tree and calls bind. bind finds the
 * children in the order red pack, service, transfer, zhao pin, and builds the binding only when
 * all four exist. If any is missing, it throws a NullPointerException naming the first id not
 * found, so no binding with a null field is ever returned.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class LayoutHomeEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoRedPack;

  @NonNull
  public final LinearLayout llGoService;

  @NonNull
  public final LinearLayout llGoTransfer;

  @NonNull
  public final LinearLayout llGoZhaoPin;

  private LayoutHomeEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoRedPack, @NonNull LinearLayout llGoService,
      @NonNull LinearLayout llGoTransfer, @NonNull LinearLayout llGoZhaoPin) {
    this.rootView = rootView;
    this.llGoRedPack = llGoRedPack;
    this.llGoService = llGoService;
    this.llGoTransfer = llGoTransfer;
    this.llGoZhaoPin = llGoZhaoPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build the root's layout params without attaching it.
   * When attachToParent is true, the addView call that follows requires a non-null parent.
   */
  @NonNull
  public static LayoutHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, if ll_go_transfer is absent, red pack and service are found, ll_go_zhao_pin is
    // never searched, and the message names ll_go_transfer.
    missingId: {
      id = R.id.ll_go_red_pack;
      // All four lookups expect a LinearLayout. A view of another class under one of these ids
      // fails the assignment with a ClassCastException.
      LinearLayout llGoRedPack = ViewBindings.findChildViewById(rootView, id);
      if (llGoRedPack == null) {
        break missingId;
      }

      id = R.id.ll_go_service;
      LinearLayout llGoService = ViewBindings.findChildViewById(rootView, id);
      if (llGoService == null) {
        break missingId;
      }

      id = R.id.ll_go_transfer;
      LinearLayout llGoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llGoTransfer == null) {
        break missingId;
      }

      id = R.id.ll_go_zhao_pin;
      LinearLayout llGoZhaoPin = ViewBindings.findChildViewById(rootView, id);
      if (llGoZhaoPin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children have been found.
      return new LayoutHomeEntranceBinding((LinearLayout) rootView, llGoRedPack, llGoService,
          llGoTransfer, llGoZhaoPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
