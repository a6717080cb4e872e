/*
 * Binds the activity_top_new_collect layout: an XRecyclerView list plus a collect manager bar that
 * holds a MyCheckBox and a delete TextView. The inflate overloads create the views and route
 * through bind. bind resolves the four ids one after another, and the first null result jumps to a
 * shared error path that throws. The finished binding exposes those views through final fields,
 * and getRoot returns the LinearLayout root.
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
import com.github.customview.MyCheckBox;
import com.github.customview.MyLinearLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTopNewCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCheckBox cbCollectSelect;

  @NonNull
  public final MyLinearLayout llCollectManager;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView tvCollectDelete;

  private ActivityTopNewCollectBinding(@NonNull LinearLayout rootView,
      @NonNull MyCheckBox cbCollectSelect, @NonNull MyLinearLayout llCollectManager,
      @NonNull XRecyclerView recyclerView, @NonNull TextView tvCollectDelete) {
    this.rootView = rootView;
    this.cbCollectSelect = cbCollectSelect;
    this.llCollectManager = llCollectManager;
    this.recyclerView = recyclerView;
    this.tvCollectDelete = tvCollectDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopNewCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopNewCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Passing attachToParent true without a parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_top_new_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopNewCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb_collect_select, ll_collect_manager, recycler_view,
    // tv_collect_delete. id is overwritten before each lookup, so after a break it names the one
    // that failed.
    missingId: {
      id = R.id.cb_collect_select;
      MyCheckBox cbCollectSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollectSelect == null) {
        break missingId;
      }

      id = R.id.ll_collect_manager;
      MyLinearLayout llCollectManager = ViewBindings.findChildViewById(rootView, id);
      if (llCollectManager == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is assigned to XRecyclerView without a check, so a view with this id must be an
      // XRecyclerView or a subclass.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_collect_delete;
      TextView tvCollectDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDelete == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new ActivityTopNewCollectBinding((LinearLayout) rootView, cbCollectSelect,
          llCollectManager, recyclerView, tvCollectDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
