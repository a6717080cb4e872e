/*
 * Binds the item_third_party_provider layout: a ConstraintLayout root holding three ImageViews, a
 * name TextView and a MyTextView. inflate creates the tree and passes its root to bind. bind finds
 * the five children in a fixed order and hands them to the private constructor. The first missing
 * id ends binding with a NullPointerException that names it. The fields are final, so a binding
 * always refers to the views it was built with.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ItemThirdPartyProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final TextView name;

  @NonNull
  public final MyTextView tvGoToDetail;

  private ItemThirdPartyProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull ImageView imageview3,
      @NonNull TextView name, @NonNull MyTextView tvGoToDetail) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.name = name;
    this.tvGoToDetail = tvGoToDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPartyProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPartyProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Returning the unattached root keeps bind working
    // on the layout's own root, and the attach step below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_third_party_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPartyProviderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. For example, if imageview2 and name
      // are both absent, the error names imageview2, because it is checked first.
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_go_to_detail;
      MyTextView tvGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToDetail == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new ItemThirdPartyProviderBinding((ConstraintLayout) rootView, imageview1, imageview2,
          imageview3, name, tvGoToDetail);
    }
    // id still holds the id whose lookup returned null when the break was taken, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
