/*
 * Binds the views of the fragment_zhao_pin_list layout to typed, non-null fields, so callers reach
 * the search bar, the four sort controls, the list and the title bar without looking them up. Both
 * inflate overloads build the view tree and hand its root to bind. bind finds each child by id in
 * a fixed order, stops at the first one that is absent and names it in a NullPointerException. The
 * title bar is held as a nested Toolbar1Binding instead of a raw view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyRelativeLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentZhaoPinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchTitle;

  @NonNull
  public final ImageView flReward;

  @NonNull
  public final ImageView ivPub;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSortAddress;

  @NonNull
  public final LinearLayout llSortSalary;

  @NonNull
  public final LinearLayout llSortStation;

  @NonNull
  public final LinearLayout llSortTreament;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final MyRelativeLayout rlCategrooySearch;

  /**
   * Binding for the included title bar, created by Toolbar1Binding.bind from the view with id
   * title_layout; its own children are reached through this object, not through fields here.
   */
  @NonNull
  public final Toolbar1Binding titleLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortAddress;

  @NonNull
  public final TextView tvSortSalary;

  @NonNull
  public final TextView tvSortStation;

  @NonNull
  public final TextView tvSortTreament;

  /**
   * Only stores what bind found and checks nothing itself, so the non-null guarantee on every
   * field rests on bind having verified each argument first.
   */
  private FragmentZhaoPinListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchTitle,
      @NonNull ImageView flReward, @NonNull ImageView ivPub, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSortAddress,
      @NonNull LinearLayout llSortSalary, @NonNull LinearLayout llSortStation,
      @NonNull LinearLayout llSortTreament, @NonNull XRecyclerView recyclerView,
      @NonNull MyRelativeLayout rlCategrooySearch, @NonNull Toolbar1Binding titleLayout,
      @NonNull TextView tvSearch, @NonNull TextView tvSortAddress, @NonNull TextView tvSortSalary,
      @NonNull TextView tvSortStation, @NonNull TextView tvSortTreament) {
    this.rootView = rootView;
    this.etSearchTitle = etSearchTitle;
    this.flReward = flReward;
    this.ivPub = ivPub;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llSortAddress = llSortAddress;
    this.llSortSalary = llSortSalary;
    this.llSortStation = llSortStation;
    this.llSortTreament = llSortTreament;
    this.recyclerView = recyclerView;
    this.rlCategrooySearch = rlCategrooySearch;
    this.titleLayout = titleLayout;
    this.tvSearch = tvSearch;
    this.tvSortAddress = tvSortAddress;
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
  public static FragmentZhaoPinListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhaoPinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout root rather than the parent; passing parent still lets the inflater give the root
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_zhao_pin_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhaoPinListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is reassigned before each lookup and the block is left at the first null, so after a
    // break it holds the first absent view in this order; with both et_search_title and tv_search
    // missing, only et_search_title is reported.
    missingId: {
      id = R.id.et_search_title;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this id; a match of the wrong class fails with a ClassCastException
      // here instead.
      EditText etSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTitle == null) {
        break missingId;
      }

      id = R.id.fl_reward;
      ImageView flReward = ViewBindings.findChildViewById(rootView, id);
      if (flReward == null) {
        break missingId;
      }

      id = R.id.iv_pub;
      ImageView ivPub = ViewBindings.findChildViewById(rootView, id);
      if (ivPub == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort_address;
      LinearLayout llSortAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSortAddress == null) {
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

      id = R.id.rl_categrooy_search;
      MyRelativeLayout rlCategrooySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlCategrooySearch == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because only Toolbar1Binding needs its concrete type; the null
      // check comes before the nested bind, so an absent include is reported under the
      // title_layout id.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      Toolbar1Binding binding_titleLayout = Toolbar1Binding.bind(titleLayout);

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort_address;
      TextView tvSortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAddress == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after every child is found, so a layout whose root
      // is another class passes all lookups and then fails with a ClassCastException here.
      return new FragmentZhaoPinListBinding((LinearLayout) rootView, etSearchTitle, flReward, ivPub,
          ivSearch, llSearch, llSortAddress, llSortSalary, llSortStation, llSortTreament,
          recyclerView, rlCategrooySearch, binding_titleLayout, tvSearch, tvSortAddress,
          tvSortSalary, tvSortStation, tvSortTreament);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
