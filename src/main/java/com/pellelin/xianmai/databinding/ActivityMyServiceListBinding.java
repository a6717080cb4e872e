/*
 * Binds the service-list layout and exposes two TextViews, a MyCheckBox, a FrameLayout, a
 * MyLinearLayout and an XRecyclerView as final typed fields. Creation goes through inflate, which
 * inflates the layout without attaching it and optionally adds it to a parent. Then bind resolves
 * the six views by id in a fixed order. A lookup that returns null stops bind and raises a
 * NullPointerException naming that id, so a returned binding never holds a null view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMyServiceListBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnServicePub;

  @NonNull
  public final MyCheckBox cbServiceSelect;

  @NonNull
  public final FrameLayout flServiceManager;

  @NonNull
  public final MyLinearLayout llServiceManager;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView tvServiceDelete;

  /**
   * Private; the only caller is bind, after all six lookups have returned non-null views.
   */
  private ActivityMyServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnServicePub, @NonNull MyCheckBox cbServiceSelect,
      @NonNull FrameLayout flServiceManager, @NonNull MyLinearLayout llServiceManager,
      @NonNull XRecyclerView recyclerView, @NonNull TextView tvServiceDelete) {
    this.rootView = rootView;
    this.btnServicePub = btnServicePub;
    this.cbServiceSelect = cbServiceSelect;
    this.flServiceManager = flServiceManager;
    this.llServiceManager = llServiceManager;
    this.recyclerView = recyclerView;
    this.tvServiceDelete = tvServiceDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is this layout's root, which bind
    // needs; the parent argument only shapes layout params.
    View root = inflater.inflate(R.layout.activity_my_service_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyServiceListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: any break jumps past the return to the error path, keeping id set to the view
    // that could not be found.
    missingId: {
      id = R.id.btn_service_pub;
      TextView btnServicePub = ViewBindings.findChildViewById(rootView, id);
      if (btnServicePub == null) {
        break missingId;
      }

      id = R.id.cb_service_select;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a MyCheckBox causes a ClassCastException rather than a null.
      MyCheckBox cbServiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbServiceSelect == null) {
        break missingId;
      }

      id = R.id.fl_service_manager;
      FrameLayout flServiceManager = ViewBindings.findChildViewById(rootView, id);
      if (flServiceManager == null) {
        break missingId;
      }

      id = R.id.ll_service_manager;
      MyLinearLayout llServiceManager = ViewBindings.findChildViewById(rootView, id);
      if (llServiceManager == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Same typed lookup: the view under recycler_view must be an XRecyclerView, or the
      // assignment throws ClassCastException.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_service_delete;
      TextView tvServiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDelete == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the cast requires the root itself to be a
      // LinearLayout.
      return new ActivityMyServiceListBinding((LinearLayout) rootView, btnServicePub,
          cbServiceSelect, flServiceManager, llServiceManager, recyclerView, tvServiceDelete);
    }
    // Only a break reaches here; for example, if fl_service_manager is missing, id is
    // R.id.fl_service_manager and the message names it, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
