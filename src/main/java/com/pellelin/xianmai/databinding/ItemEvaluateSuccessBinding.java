/*
 * Binds the item_evaluate_success layout, a LinearLayout root with three required children: an
 * ImageView, a TextView and a MyTextView. Either inflate form produces the tree and passes it to
 * bind. bind checks each id in turn and throws NullPointerException for the first missing one.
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
import com.github.customview.MyTextView;

public final class ItemEvaluateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvaluateSuccess;

  @NonNull
  public final TextView tvEvaluateName;

  @NonNull
  public final MyTextView tvItemAddEvaluate;

  /**
   * Private; instances come from bind once all three views are found.
   */
  private ItemEvaluateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEvaluateSuccess, @NonNull TextView tvEvaluateName,
      @NonNull MyTextView tvItemAddEvaluate) {
    this.rootView = rootView;
    this.ivEvaluateSuccess = ivEvaluateSuccess;
    this.tvEvaluateName = tvEvaluateName;
    this.tvItemAddEvaluate = tvItemAddEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent, if any, only to build layout params. attachToParent true adds the root
    // through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_evaluate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first null lookup, keeping that view's id in id for
    // the error message.
    missingId: {
      id = R.id.iv_evaluate_success;
      ImageView ivEvaluateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateSuccess == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_name;
      TextView tvEvaluateName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateName == null) {
        break missingId;
      }

      id = R.id.tv_item_add_evaluate;
      MyTextView tvItemAddEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddEvaluate == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ItemEvaluateSuccessBinding((LinearLayout) rootView, ivEvaluateSuccess,
          tvEvaluateName, tvItemAddEvaluate);
    }
    // getResourceName turns the int id into a readable name, so a missing tv_item_add_evaluate is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
