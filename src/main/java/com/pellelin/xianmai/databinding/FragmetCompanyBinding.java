/*
 * Binds the views of the fragmet_company layout, which include a search bar, two separate
 * XRecyclerView lists, a title bar and a MyTextView, to typed, non-null fields. inflate creates
 * the tree and passes its root to bind, which fetches each child by id in order. bind fails at the
 * first absent child with a NullPointerException that names it. The title bar is wrapped in its
 * own Toolbar1Binding.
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
import com.github.customview.MyTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmetCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchTitle;

  @NonNull
  public final ImageView ivPub;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Either list may be used on its own, but bind treats both as required: a layout lacking
   * recycler_view_supplier fails even if recycler_view_biding is present.
   */
  @NonNull
  public final XRecyclerView recyclerViewBiding;

  @NonNull
  public final XRecyclerView recyclerViewSupplier;

  @NonNull
  public final MyRelativeLayout rlCategrooySearch;

  @NonNull
  public final Toolbar1Binding titleLayout;

  @NonNull
  public final MyTextView tvChangeData;

  @NonNull
  public final TextView tvSearch;

  private FragmetCompanyBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchTitle,
      @NonNull ImageView ivPub, @NonNull ImageView ivSearch,
      @NonNull XRecyclerView recyclerViewBiding, @NonNull XRecyclerView recyclerViewSupplier,
      @NonNull MyRelativeLayout rlCategrooySearch, @NonNull Toolbar1Binding titleLayout,
      @NonNull MyTextView tvChangeData, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearchTitle = etSearchTitle;
    this.ivPub = ivPub;
    this.ivSearch = ivSearch;
    this.recyclerViewBiding = recyclerViewBiding;
    this.recyclerViewSupplier = recyclerViewSupplier;
    this.rlCategrooySearch = rlCategrooySearch;
    this.titleLayout = titleLayout;
    this.tvChangeData = tvChangeData;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the layout's own root with params
    // from parent; attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.fragmet_company, parent, false);
    // attachToParent true with a null parent throws a NullPointerException, because addView is
    // called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The first null leaves the block with id still set to that lookup; if tv_change_data and
    // tv_search were both missing, the message names tv_change_data, since it is checked first.
    missingId: {
      id = R.id.et_search_title;
      EditText etSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTitle == null) {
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

      id = R.id.recycler_view_biding;
      XRecyclerView recyclerViewBiding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBiding == null) {
        break missingId;
      }

      id = R.id.recycler_view_supplier;
      XRecyclerView recyclerViewSupplier = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSupplier == null) {
        break missingId;
      }

      id = R.id.rl_categrooy_search;
      MyRelativeLayout rlCategrooySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlCategrooySearch == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups, so it exists even when
      // tv_change_data or tv_search turns out to be missing and bind then throws.
      Toolbar1Binding binding_titleLayout = Toolbar1Binding.bind(titleLayout);

      id = R.id.tv_change_data;
      // The generic lookup's result is cast to MyTextView on assignment, so a plain TextView with
      // this id raises a ClassCastException rather than the missing-view error.
      MyTextView tvChangeData = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeData == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all children are found.
      return new FragmetCompanyBinding((LinearLayout) rootView, etSearchTitle, ivPub, ivSearch,
          recyclerViewBiding, recyclerViewSupplier, rlCategrooySearch, binding_titleLayout,
          tvChangeData, tvSearch);
    }
    // Only a break reaches this point, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
