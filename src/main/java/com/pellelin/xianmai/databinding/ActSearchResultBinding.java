/*
 * Turns the act_search_result layout into one object with seventeen typed view references under a
 * LinearLayout root. Among them are an XRecyclerView, a Toolbar, a CircleImageView and several
 * MyTextView and MyLinearLayout views. inflate builds the tree and hands its root to bind, which
 * looks each view up by id, stops at the first missing one and throws with that id's resource
 * name. Unlike the other fields, dlOrderClass is not looked up: it is the root itself, so the same
 * object is reachable through both dlOrderClass and getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Always the same object as rootView, so changing its visibility or layout affects the whole
   * inflated tree rather than one child.
   */
  @NonNull
  public final LinearLayout dlOrderClass;

  @NonNull
  public final CircleImageView ivAddCart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llGoodsSearchPrice;

  @NonNull
  public final LinearLayout llSearchOrder;

  @NonNull
  public final MyLinearLayout llSort;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final XRecyclerView rvSearchResult;

  /**
   * An androidx Toolbar. Bind finds it with an id from com.m7.imkfsdk.R rather than this package's
   * R, so the layout must use that id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvGoodsDetailCartNum;

  @NonNull
  public final TextView tvGoodsSearchPrice;

  @NonNull
  public final TextView tvGoodsSearchXl;

  @NonNull
  public final TextView tvOrderClassSx;

  @NonNull
  public final MyTextView tvSearch;

  @NonNull
  public final EditText tvSearchTitle;

  /**
   * Parameter order matches the call at the end of bind. A reorder in one place must be copied to
   * the other, because several parameters share a type and a mismatch would still compile.
   */
  private ActSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout dlOrderClass, @NonNull CircleImageView ivAddCart,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llGoodsSearchPrice,
      @NonNull LinearLayout llSearchOrder, @NonNull MyLinearLayout llSort,
      @NonNull LinearLayout llSuggestion, @NonNull RelativeLayout rlRecycler,
      @NonNull XRecyclerView rvSearchResult, @NonNull Toolbar toolbar,
      @NonNull MyTextView tvGoodsDetailCartNum, @NonNull TextView tvGoodsSearchPrice,
      @NonNull TextView tvGoodsSearchXl, @NonNull TextView tvOrderClassSx,
      @NonNull MyTextView tvSearch, @NonNull EditText tvSearchTitle) {
    this.rootView = rootView;
    this.back = back;
    this.dlOrderClass = dlOrderClass;
    this.ivAddCart = ivAddCart;
    this.ivSearch = ivSearch;
    this.llGoodsSearchPrice = llGoodsSearchPrice;
    this.llSearchOrder = llSearchOrder;
    this.llSort = llSort;
    this.llSuggestion = llSuggestion;
    this.rlRecycler = rlRecycler;
    this.rvSearchResult = rvSearchResult;
    this.toolbar = toolbar;
    this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
    this.tvGoodsSearchPrice = tvGoodsSearchPrice;
    this.tvGoodsSearchXl = tvGoodsSearchXl;
    this.tvOrderClassSx = tvOrderClassSx;
    this.tvSearch = tvSearch;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, which would then return the parent. This way bind
    // always gets the act_search_result root, which it casts to LinearLayout.
    View root = inflater.inflate(R.layout.act_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so the error path below can report which view was absent.
    // Sixteen lookups run, one fewer than the field count, since dlOrderClass is the root.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because rootView is the view this field refers to
      // and cannot be missing. This cast succeeds whenever the cast in the final constructor call
      // would.
      LinearLayout dlOrderClass = (LinearLayout) rootView;

      id = R.id.iv_add_cart;
      CircleImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_goods_search_price;
      LinearLayout llGoodsSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSearchPrice == null) {
        break missingId;
      }

      id = R.id.ll_search_order;
      LinearLayout llSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSearchOrder == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      MyLinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_recycler;
      RelativeLayout rlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycler == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      // findChildViewById searches the root's descendants, so the XRecyclerView may sit inside
      // rlRecycler or any other nested container.
      XRecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // The only id here taken from another package's R class. If the layout's toolbar used a
      // different id, the lookup would return null and the message would carry the name of that
      // other package's resource.
      id = com.m7.imkfsdk.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_cart_num;
      MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailCartNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_search_price;
      TextView tvGoodsSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSearchPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_search_xl;
      TextView tvGoodsSearchXl = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSearchXl == null) {
        break missingId;
      }

      id = R.id.tv_order_class_sx;
      TextView tvOrderClassSx = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClassSx == null) {
        break missingId;
      }

      id = R.id.tv_search;
      MyTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      EditText tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      return new ActSearchResultBinding((LinearLayout) rootView, back, dlOrderClass, ivAddCart,
          ivSearch, llGoodsSearchPrice, llSearchOrder, llSort, llSuggestion, rlRecycler,
          rvSearchResult, toolbar, tvGoodsDetailCartNum, tvGoodsSearchPrice, tvGoodsSearchXl,
          tvOrderClassSx, tvSearch, tvSearchTitle);
    }
    // Example: if tv_order_class_sx were missing, every earlier view has already been found, id
    // equals R.id.tv_order_class_sx, and the exception text ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
