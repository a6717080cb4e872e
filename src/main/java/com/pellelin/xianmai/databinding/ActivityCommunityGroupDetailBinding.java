/*
 * Binds the community group-detail screen. inflate builds the layout, and bind looks up its sort
 * rows and labels, the paging refresh layout, the RecyclerView, publish and share controls and an
 * included title bar, then passes them all to the private constructor. The title bar is found as a
 * plain View and wrapped in its own TitleBarBinding, so this binding nests another. Every lookup
 * must succeed; the first missing id in lookup order is reported in a NullPointerException, and no
 * partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.drake.brv.PageRefreshLayout;
import com.github.customview.MyTextView;

public final class ActivityCommunityGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSortAddress;

  @NonNull
  public final LinearLayout llSortStation;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final TextView newMsg;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final MyTextView pub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final MyTextView shareNote;

  /**
   * Holds the nested binding for the included title bar, not the View itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvSortAddress;

  @NonNull
  public final TextView tvSortStation;

  @NonNull
  public final TextView tvSortType;

  private ActivityCommunityGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSortAddress, @NonNull LinearLayout llSortStation,
      @NonNull LinearLayout llSortType, @NonNull TextView newMsg,
      @NonNull PageRefreshLayout page, @NonNull MyTextView pub, @NonNull RecyclerView recyclerView,
      @NonNull ImageView share, @NonNull MyTextView shareNote, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvSortAddress, @NonNull TextView tvSortStation,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.llSortAddress = llSortAddress;
    this.llSortStation = llSortStation;
    this.llSortType = llSortType;
    this.newMsg = newMsg;
    this.page = page;
    this.pub = pub;
    this.recyclerView = recyclerView;
    this.share = share;
    this.shareNote = shareNote;
    this.titleBar = titleBar;
    this.tvSortAddress = tvSortAddress;
    this.tvSortStation = tvSortStation;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root and not parent. The root is attached
    // below when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityGroupDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id naming the view not found.
      // If new_msg and page are both missing, only new_msg is reported, since it is checked first.
      id = R.id.ll_sort_address;
      LinearLayout llSortAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSortAddress == null) {
        break missingId;
      }

      id = R.id.ll_sort_station;
      LinearLayout llSortStation = ViewBindings.findChildViewById(rootView, id);
      if (llSortStation == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.new_msg;
      TextView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.pub;
      MyTextView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // share is cast to ImageView here because the element type comes from this variable's
      // declared type. The same id name is bound as a MyTextView in the commission-publish layout.
      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_note;
      MyTextView shareNote = ViewBindings.findChildViewById(rootView, id);
      if (shareNote == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because the title bar is wrapped in its own binding class rather
      // than stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If TitleBarBinding.bind throws, that exception leaves
      // this method unchanged and never reaches the missingId message below.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_sort_address;
      TextView tvSortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAddress == null) {
        break missingId;
      }

      id = R.id.tv_sort_station;
      TextView tvSortStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSortStation == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The title bar is passed as its binding, not as the
      // view found above.
      return new ActivityCommunityGroupDetailBinding((LinearLayout) rootView, llSortAddress,
          llSortStation, llSortType, newMsg, page, pub, recyclerView, share, shareNote,
          binding_titleBar, tvSortAddress, tvSortStation, tvSortType);
    }
    // Reached only via break; getResourceName gives the readable name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
