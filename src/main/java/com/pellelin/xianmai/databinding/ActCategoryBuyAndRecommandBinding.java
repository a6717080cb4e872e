/*
 * Binds R.layout.act_category_buy_and_recommand, a LinearLayout root holding a CircleImageView, an
 * XRecyclerView and a MyTextView, to typed final fields. inflate creates the tree and passes its
 * root to bind. bind looks up the three children in order and either builds the binding or throws
 * a NullPointerException naming the first absent id.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActCategoryBuyAndRecommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAddCart;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final MyTextView tvGoodsDetailCartNum;

  private ActCategoryBuyAndRecommandBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAddCart, @NonNull XRecyclerView recyclerView,
      @NonNull MyTextView tvGoodsDetailCartNum) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.recyclerView = recyclerView;
    this.tvGoodsDetailCartNum = tvGoodsDetailCartNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCategoryBuyAndRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCategoryBuyAndRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing true would make inflate return parent,
    // which bind would then treat as the root.
    View root = inflater.inflate(R.layout.act_category_buy_and_recommand, parent, false);
    // addView dereferences parent, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCategoryBuyAndRecommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order; findChildViewById searches the root's descendants and yields
    // null when none of them carries the id.
    missingId: {
      id = R.id.iv_add_cart;
      CircleImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_cart_num;
      MyTextView tvGoodsDetailCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailCartNum == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new ActCategoryBuyAndRecommandBinding((LinearLayout) rootView, ivAddCart, recyclerView,
          tvGoodsDetailCartNum);
    }
    // If iv_add_cart is present and recycler_view is absent, id holds R.id.recycler_view here and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
