/*
 * Turns the act_search_goods layout, whose root is a RelativeLayout, into one object with ten
 * typed view references, including two FlowLayouts, three LinearLayouts, a MyTextView and an
 * EditText. inflate builds the tree and hands its root to bind. Bind searches the tree once per id
 * in a fixed order and either returns a full instance or throws, naming the first id it could not
 * find. No instance exists with a missing field, so code reading these fields needs no null
 * checks.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyTextView;

public final class ActSearchGoodsBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so the layout's top-level element must be one; bind
   * casts to it when building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final FlowLayout flSearchHot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final MyTextView tvSearch;

  @NonNull
  public final TextView tvSearchDelete;

  /**
   * Declared as EditText despite the tv prefix, so the view found under tv_search_title must be an
   * EditText or the assignment in bind fails its cast.
   */
  @NonNull
  public final EditText tvSearchTitle;

  /**
   * Takes the root and each child in the same order bind finds them; only bind calls it.
   */
  private ActSearchGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FlowLayout flSearchHistory, @NonNull FlowLayout flSearchHot,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llHot, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSuggestion, @NonNull MyTextView tvSearch,
      @NonNull TextView tvSearchDelete, @NonNull EditText tvSearchTitle) {
    this.rootView = rootView;
    this.back = back;
    this.flSearchHistory = flSearchHistory;
    this.flSearchHot = flSearchHot;
    this.ivSearch = ivSearch;
    this.llHot = llHot;
    this.llSearch = llSearch;
    this.llSuggestion = llSuggestion;
    this.tvSearch = tvSearch;
    this.tvSearchDelete = tvSearchDelete;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. Attaching is done separately just below, so
    // bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.act_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, from back to tv_search_title. If, say, fl_search_hot is absent,
    // id holds its value when the block is left, and the views after it are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_search_history;
      FlowLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.fl_search_hot;
      FlowLayout flSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHot == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_search;
      MyTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_delete;
      TextView tvSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDelete == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      EditText tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      return new ActSearchGoodsBinding((RelativeLayout) rootView, back, flSearchHistory,
          flSearchHot, ivSearch, llHot, llSearch, llSuggestion, tvSearch, tvSearchDelete,
          tvSearchTitle);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
