/*
 * Wraps an inflated item_fa_biao_ping_jia layout so callers reach its seven child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads end in bind. bind
 * finds each child by id, stops at the first one that is absent and throws with that id's resource
 * name. Only when all seven are found does it call the private constructor. The root is cast to
 * LinearLayout, so the layout's top element must be one, and the holder keeps only these
 * references.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemFaBiaoPingJiaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers attach or detach the whole item
   * through that one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFaBiaoContent;

  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final ImageView ivFaBiaoPingjia;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final MaterialRatingBar rbFaBiaoPingjia;

  @NonNull
  public final RatingBar rbFaBiaoPingjia2;

  @NonNull
  public final TextView tvFaBiaoPingjia;

  private ItemFaBiaoPingJiaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFaBiaoContent, @NonNull FlowLayout flAddImg,
      @NonNull ImageView ivFaBiaoPingjia, @NonNull ImageView ivUpload,
      @NonNull MaterialRatingBar rbFaBiaoPingjia, @NonNull RatingBar rbFaBiaoPingjia2,
      @NonNull TextView tvFaBiaoPingjia) {
    this.rootView = rootView;
    this.etFaBiaoContent = etFaBiaoContent;
    this.flAddImg = flAddImg;
    this.ivFaBiaoPingjia = ivFaBiaoPingjia;
    this.ivUpload = ivUpload;
    this.rbFaBiaoPingjia = rbFaBiaoPingjia;
    this.rbFaBiaoPingjia2 = rbFaBiaoPingjia2;
    this.tvFaBiaoPingjia = tvFaBiaoPingjia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaBiaoPingJiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaBiaoPingJiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root takes its layout params from parent while
    // adding it stays under the caller's control; attachToParent true needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.item_fa_biao_ping_jia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaBiaoPingJiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it still holds
      // the id that was not found.
      id = R.id.et_fa_biao_content;
      EditText etFaBiaoContent = ViewBindings.findChildViewById(rootView, id);
      if (etFaBiaoContent == null) {
        break missingId;
      }

      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_fa_biao_pingjia;
      ImageView ivFaBiaoPingjia = ViewBindings.findChildViewById(rootView, id);
      if (ivFaBiaoPingjia == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.rb_fa_biao_pingjia;
      MaterialRatingBar rbFaBiaoPingjia = ViewBindings.findChildViewById(rootView, id);
      if (rbFaBiaoPingjia == null) {
        break missingId;
      }

      id = R.id.rb_fa_biao_pingjia2;
      RatingBar rbFaBiaoPingjia2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFaBiaoPingjia2 == null) {
        break missingId;
      }

      id = R.id.tv_fa_biao_pingjia;
      TextView tvFaBiaoPingjia = ViewBindings.findChildViewById(rootView, id);
      if (tvFaBiaoPingjia == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ItemFaBiaoPingJiaBinding((LinearLayout) rootView, etFaBiaoContent, flAddImg,
          ivFaBiaoPingjia, ivUpload, rbFaBiaoPingjia, rbFaBiaoPingjia2, tvFaBiaoPingjia);
    }
    // For example, if rb_fa_biao_pingjia is absent, the first four lookups succeed, id holds
    // R.id.rb_fa_biao_pingjia, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
