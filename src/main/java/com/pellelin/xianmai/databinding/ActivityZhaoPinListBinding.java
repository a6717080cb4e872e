/*
 * Binds the views of the activity_zhao_pin_list layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate methods build the tree and hand its root to bind. bind
 * finds the nine required children by id, wraps the included title view through Toolbar1Binding,
 * and passes everything to the private constructor. A layout that lacks any required id makes bind
 * throw instead of returning a partial object.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityZhaoPinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPub;

  @NonNull
  public final LinearLayout llSortSalary;

  @NonNull
  public final LinearLayout llSortStation;

  @NonNull
  public final LinearLayout llSortTreament;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final Toolbar1Binding titleLayout;

  @NonNull
  public final TextView tvSortSalary;

  @NonNull
  public final TextView tvSortStation;

  @NonNull
  public final TextView tvSortTreament;

  /**
   * Private, so instances come only from bind. Parameter order must match the argument list in
   * bind: neighbouring parameters share a type, so a swap would still compile and bind the wrong
   * view.
   */
  private ActivityZhaoPinListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPub,
      @NonNull LinearLayout llSortSalary, @NonNull LinearLayout llSortStation,
      @NonNull LinearLayout llSortTreament, @NonNull XRecyclerView recyclerView,
      @NonNull Toolbar1Binding titleLayout, @NonNull TextView tvSortSalary,
      @NonNull TextView tvSortStation, @NonNull TextView tvSortTreament) {
    this.rootView = rootView;
    this.ivPub = ivPub;
    this.llSortSalary = llSortSalary;
    this.llSortStation = llSortStation;
    this.llSortTreament = llSortTreament;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvSortSalary = tvSortSalary;
    this.tvSortStation = tvSortStation;
    this.tvSortTreament = tvSortTreament;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhaoPinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhaoPinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached the view itself, it would return parent instead of the new root,
    // and bind would search and cast the wrong view. Passing false and then calling addView keeps
    // root as the returned view, while parent still supplies its layout params. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_zhao_pin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhaoPinListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block.
    int id;
    // A failed lookup breaks out of this labelled block past the constructor call, and id still
    // holds the constant that was not found.
    missingId: {
      id = R.id.iv_pub;
      ImageView ivPub = ViewBindings.findChildViewById(rootView, id);
      if (ivPub == null) {
        break missingId;
      }

      id = R.id.ll_sort_salary;
      LinearLayout llSortSalary = ViewBindings.findChildViewById(rootView, id);
      if (llSortSalary == null) {
        break missingId;
      }

      id = R.id.ll_sort_station;
      LinearLayout llSortStation = ViewBindings.findChildViewById(rootView, id);
      if (llSortStation == null) {
        break missingId;
      }

      id = R.id.ll_sort_treament;
      LinearLayout llSortTreament = ViewBindings.findChildViewById(rootView, id);
      if (llSortTreament == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only once title_layout was found; anything Toolbar1Binding.bind throws for that
      // subtree propagates out of this method.
      Toolbar1Binding binding_titleLayout = Toolbar1Binding.bind(titleLayout);

      id = R.id.tv_sort_salary;
      TextView tvSortSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSalary == null) {
        break missingId;
      }

      id = R.id.tv_sort_station;
      TextView tvSortStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSortStation == null) {
        break missingId;
      }

      id = R.id.tv_sort_treament;
      TextView tvSortTreament = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTreament == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The LinearLayout cast is checked only here,
      // after every search has passed.
      return new ActivityZhaoPinListBinding((LinearLayout) rootView, ivPub, llSortSalary,
          llSortStation, llSortTreament, recyclerView, binding_titleLayout, tvSortSalary,
          tvSortStation, tvSortTreament);
    }
    // Example: if iv_pub and ll_sort_salary are found but ll_sort_station is not, id equals
    // R.id.ll_sort_station here. The message then carries its package:type/entry resource name.
    // The local's name matches the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
