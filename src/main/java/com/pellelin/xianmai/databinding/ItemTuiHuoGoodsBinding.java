/*
 * Wraps the item_tui_huo_goods layout: an image and four text fields under a LinearLayout root.
 * inflate creates the view tree and passes it to bind. bind finds the five children by ID and
 * stores them in final public fields for callers to fill. If a child is missing, bind throws a
 * NullPointerException naming the first absent ID.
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

public final class ItemTuiHuoGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The top-level view must be a LinearLayout, or the cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTuihuo;

  @NonNull
  public final TextView tvTuihuoGuige;

  @NonNull
  public final TextView tvTuihuoName;

  @NonNull
  public final TextView tvTuihuoNum;

  @NonNull
  public final TextView tvTuihuoPrice;

  /**
   * Only bind calls this, once all five views are non-null.
   */
  private ItemTuiHuoGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTuihuo,
      @NonNull TextView tvTuihuoGuige, @NonNull TextView tvTuihuoName,
      @NonNull TextView tvTuihuoNum, @NonNull TextView tvTuihuoPrice) {
    this.rootView = rootView;
    this.ivTuihuo = ivTuihuo;
    this.tvTuihuoGuige = tvTuihuoGuige;
    this.tvTuihuoName = tvTuihuoName;
    this.tvTuihuoNum = tvTuihuoNum;
    this.tvTuihuoPrice = tvTuihuoPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuiHuoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuiHuoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the item itself. Attaching happens
    // afterwards, only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_tui_huo_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuiHuoGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // id tracks the view being searched, so breaking out leaves it on the first one not found. For
    // example, a missing tv_tuihuo_name after iv_tuihuo and tv_tuihuo_guige were found produces an
    // error naming tv_tuihuo_name.
    missingId: {
      id = R.id.iv_tuihuo;
      ImageView ivTuihuo = ViewBindings.findChildViewById(rootView, id);
      if (ivTuihuo == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_guige;
      TextView tvTuihuoGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoGuige == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_name;
      TextView tvTuihuoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoName == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_num;
      TextView tvTuihuoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoNum == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo_price;
      TextView tvTuihuoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuoPrice == null) {
        break missingId;
      }

      return new ItemTuiHuoGoodsBinding((LinearLayout) rootView, ivTuihuo, tvTuihuoGuige,
          tvTuihuoName, tvTuihuoNum, tvTuihuoPrice);
    }
    // Turns the int ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
