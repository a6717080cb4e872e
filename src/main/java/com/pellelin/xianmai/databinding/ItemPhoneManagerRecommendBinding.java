/*
 * Binds the item_phone_manager_recommend layout, whose root is a MyLinearLayout from
 * com.github.customview holding an image view and three text views. The inflate overloads read the
 * layout and give its root to bind. bind finds the four children in order and builds the binding
 * only when every lookup returned a view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemPhoneManagerRecommendBinding implements ViewBinding {
  /**
   * Typed as MyLinearLayout, so bind's cast needs the layout root to be that class or a subclass
   * of it.
   */
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * A MyTextView, not a plain TextView; the tv_type view must be of that class for bind's
   * assignment to hold.
   */
  @NonNull
  public final MyTextView tvType;

  @NonNull
  public final TextView tvViewCount;

  private ItemPhoneManagerRecommendBinding(@NonNull MyLinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull MyTextView tvType,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneManagerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneManagerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; addView attaches on request and requires a
    // non-null parent then.
    View root = inflater.inflate(R.layout.item_phone_manager_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneManagerRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A break from any lookup lands after this block with id set to the missing resource, and the
    // constructor is skipped.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MyTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so each argument is non-null.
      return new ItemPhoneManagerRecommendBinding((MyLinearLayout) rootView, ivCover, tvTitle,
          tvType, tvViewCount);
    }
    // If tv_type is absent, id holds R.id.tv_type, and the message names that entry. tv_view_count
    // is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
