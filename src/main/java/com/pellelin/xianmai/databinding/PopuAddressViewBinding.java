/*
 * Binds the popu_address_view layout: btn_reset and btn_sure TextViews and two WheelViews under a
 * LinearLayout root. Both inflate overloads hand the inflated root to bind, which checks the four
 * ids in order. It either constructs the binding with every view or throws a NullPointerException
 * carrying the resource name of the first view that is missing.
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
import com.contrarywind.view.WheelView;

public final class PopuAddressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSure;

  /**
   * wheelview and wheelview2 share a type, so only their ids tell them apart; swapping the ids in
   * the layout would swap the fields without any error.
   */
  @NonNull
  public final WheelView wheelview;

  @NonNull
  public final WheelView wheelview2;

  private PopuAddressViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReset,
      @NonNull TextView btnSure, @NonNull WheelView wheelview, @NonNull WheelView wheelview2) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.wheelview = wheelview;
    this.wheelview2 = wheelview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddressViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.wheelview;
      // The generic lookup result is cast to WheelView on assignment, so a different widget under
      // this id throws ClassCastException before the null check.
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      id = R.id.wheelview2;
      WheelView wheelview2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview2 == null) {
        break missingId;
      }

      return new PopuAddressViewBinding((LinearLayout) rootView, btnReset, btnSure, wheelview,
          wheelview2);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, if
    // wheelview2 alone is absent, id is R.id.wheelview2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
