/*
 * Gives typed access to the two TextViews and one LinearLayout of the popu_salary_selected layout.
 * inflate produces the tree, and bind locates the children by id in a fixed order. The constructor
 * then stores them along with the root that getRoot returns.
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

public final class PopuSalarySelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSalaryReset;

  @NonNull
  public final TextView btnSalarySure;

  /**
   * Only the reference to this container is stored; the binding adds and removes nothing inside
   * it.
   */
  @NonNull
  public final LinearLayout llSalaryContainer;

  private PopuSalarySelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSalaryReset, @NonNull TextView btnSalarySure,
      @NonNull LinearLayout llSalaryContainer) {
    this.rootView = rootView;
    this.btnSalaryReset = btnSalaryReset;
    this.btnSalarySure = btnSalarySure;
    this.llSalaryContainer = llSalaryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSalarySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is appended with addView after parent's existing
   * children. A null parent in that case fails with NullPointerException.
   */
  @NonNull
  public static PopuSalarySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_salary_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSalarySelectedBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_salary_reset;
      TextView btnSalaryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnSalaryReset == null) {
        break missingId;
      }

      id = R.id.btn_salary_sure;
      TextView btnSalarySure = ViewBindings.findChildViewById(rootView, id);
      if (btnSalarySure == null) {
        break missingId;
      }

      id = R.id.ll_salary_container;
      LinearLayout llSalaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the constructor never receives null. The
      // root cast requires the layout's top element to be a LinearLayout.
      return new PopuSalarySelectedBinding((LinearLayout) rootView, btnSalaryReset, btnSalarySure,
          llSalaryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
