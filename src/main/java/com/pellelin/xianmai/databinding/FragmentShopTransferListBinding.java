/*
 * Binds the fragment_shop_transfer_list layout, a LinearLayout root with fifteen required children
 * of mixed view types. bind checks the fifteen ids in a fixed order and stops at the first one
 * missing. The title_layout view is not kept as a raw View; it is wrapped by Toolbar1Binding.bind,
 * so its own children are reached through a nested binding. inflate creates the view tree and
 * passes it to bind, and the finished object exposes only views that were found.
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

public final class FragmentShopTransferListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchTitle;

  @NonNull
  public final ImageView ivPub;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSortAcreage;

  @NonNull
  public final LinearLayout llSortAddress;

  @NonNull
  public final LinearLayout llSortTransferMode;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final MyRelativeLayout rlCategrooySearch;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. The included layout's
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final Toolbar1Binding titleLayout;

  @NonNull
  public final MyTextView tvChangeData;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortAcreage;

  @NonNull
  public final TextView tvSortAddress;

  @NonNull
  public final TextView tvSortTransferMode;

  /**
   * The constructor is private, so every instance comes from bind after all fifteen lookups
   * succeeded.
   */
  private FragmentShopTransferListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchTitle, @NonNull ImageView ivPub, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSortAcreage,
      @NonNull LinearLayout llSortAddress, @NonNull LinearLayout llSortTransferMode,
      @NonNull XRecyclerView recyclerView, @NonNull MyRelativeLayout rlCategrooySearch,
      @NonNull Toolbar1Binding titleLayout, @NonNull MyTextView tvChangeData,
      @NonNull TextView tvSearch, @NonNull TextView tvSortAcreage, @NonNull TextView tvSortAddress,
      @NonNull TextView tvSortTransferMode) {
    this.rootView = rootView;
    this.etSearchTitle = etSearchTitle;
    this.ivPub = ivPub;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llSortAcreage = llSortAcreage;
    this.llSortAddress = llSortAddress;
    this.llSortTransferMode = llSortTransferMode;
    this.recyclerView = recyclerView;
    this.rlCategrooySearch = rlCategrooySearch;
    this.titleLayout = titleLayout;
    this.tvChangeData = tvChangeData;
    this.tvSearch = tvSearch;
    this.tvSortAcreage = tvSortAcreage;
    this.tvSortAddress = tvSortAddress;
    this.tvSortTransferMode = tvSortTransferMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; the view is added afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTransferListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // missing view. For example, if the first eight lookups succeed and rl_categrooy_search fails,
    // id is R.id.rl_categrooy_search and the title_layout and TextView lookups never run.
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort_acreage;
      LinearLayout llSortAcreage = ViewBindings.findChildViewById(rootView, id);
      if (llSortAcreage == null) {
        break missingId;
      }

      id = R.id.ll_sort_address;
      LinearLayout llSortAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSortAddress == null) {
        break missingId;
      }

      id = R.id.ll_sort_transfer_mode;
      LinearLayout llSortTransferMode = ViewBindings.findChildViewById(rootView, id);
      if (llSortTransferMode == null) {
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
      // The include is fetched as a plain View because its type is that of the included layout's
      // root. It is handed to Toolbar1Binding.bind only after the null check.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding the include here, before the remaining lookups, means anything
      // Toolbar1Binding.bind throws ends this method before tv_change_data is checked.
      Toolbar1Binding binding_titleLayout = Toolbar1Binding.bind(titleLayout);

      id = R.id.tv_change_data;
      MyTextView tvChangeData = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeData == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort_acreage;
      TextView tvSortAcreage = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAcreage == null) {
        break missingId;
      }

      id = R.id.tv_sort_address;
      TextView tvSortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAddress == null) {
        break missingId;
      }

      id = R.id.tv_sort_transfer_mode;
      TextView tvSortTransferMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTransferMode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's top; any other root type throws
      // ClassCastException even though every child was found.
      return new FragmentShopTransferListBinding((LinearLayout) rootView, etSearchTitle, ivPub,
          ivSearch, llSearch, llSortAcreage, llSortAddress, llSortTransferMode, recyclerView,
          rlCategrooySearch, binding_titleLayout, tvChangeData, tvSearch, tvSortAcreage,
          tvSortAddress, tvSortTransferMode);
    }
    // This point is reached only through a break. If everything but tv_sort_transfer_mode was
    // found, id is R.id.tv_sort_transfer_mode and getResourceName puts its name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
