/*
 * Binds the sheet_dialog_category_1 layout: a LinearLayout root with a RecyclerView, a TabLayout
 * and two TextViews with the tv_dialog_cancel_1 and tv_dialog_sure_1 ids. bind resolves the four
 * views in turn and stops at the first one missing, turning its id into a resource name for the
 * thrown exception; the inflate overloads only inflate the layout and delegate to bind.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

public final class SheetDialogCategory1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDialogCancel1;

  @NonNull
  public final TextView tvDialogSure1;

  private SheetDialogCategory1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDialogCancel1, @NonNull TextView tvDialogSure1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvDialogCancel1 = tvDialogCancel1;
    this.tvDialogSure1 = tvDialogSure1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogCategory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogCategory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.sheet_dialog_category_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogCategory1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block; only a complete set
    // of four views reaches the constructor.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      // This layout uses the tab_layout id, unlike the tabLayout id read by
      // SheetDialogCategoryBinding, so the two holders are not interchangeable for one layout
      // file.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }
      TextView tvDialogCancel1 = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_cancel_1);
      if (tvDialogCancel1 == null) {
        id = R.id.tv_dialog_cancel_1;
        break missingId;
      }
      TextView tvDialogSure1 = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_sure_1);
      if (tvDialogSure1 == null) {
        id = R.id.tv_dialog_sure_1;
        break missingId;
      }
      return new SheetDialogCategory1Binding((LinearLayout) rootView, recyclerView, tabLayout,
          tvDialogCancel1, tvDialogSure1);
    }
    // The local String shares the label's name without clashing, because labels and variables live
    // in separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
