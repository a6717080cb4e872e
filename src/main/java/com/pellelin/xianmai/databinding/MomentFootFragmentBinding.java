/*
 * Binds the moment_foot_fragment layout: a FrameLayout root with a SwipeRefreshLayout, a
 * RecyclerView and two ImageViews. Both inflate overloads inflate the layout without attaching it,
 * attach by hand when asked, then call bind. bind resolves the four ids in a fixed order and
 * either builds the binding or throws with the name of the first missing id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class MomentFootFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView moneyTask;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView vip;

  /**
   * moneyTask and vip are both ImageView, so swapping them in the call from bind would compile but
   * bind each field to the other view.
   */
  private MomentFootFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView moneyTask,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.moneyTask = moneyTask;
    this.refresh = refresh;
    this.rv = rv;
    this.vip = vip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_foot_fragment, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFootFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Example: if vip is the only missing view, the first three lookups succeed, id ends as
    // R.id.vip, and the exception names id/vip.
    missingId: {
      id = R.id.money_task;
      ImageView moneyTask = ViewBindings.findChildViewById(rootView, id);
      if (moneyTask == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new MomentFootFragmentBinding((FrameLayout) rootView, moneyTask, refresh, rv, vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
