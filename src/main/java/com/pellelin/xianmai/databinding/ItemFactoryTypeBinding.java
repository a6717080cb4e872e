/*
 * Binds the item_factory_type layout, whose LinearLayout root holds an image view and a title text
 * view, to typed fields. inflate creates the view tree and hands it to bind. bind resolves both
 * children by id before constructing the holder and throws, naming the first id it cannot find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;

public final class ItemFactoryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView mTypeImage;

  @NonNull
  public final TextView mTypeTitle;

  private ItemFactoryTypeBinding(@NonNull LinearLayout rootView, @NonNull MyImageView mTypeImage,
      @NonNull TextView mTypeTitle) {
    this.rootView = rootView;
    this.mTypeImage = mTypeImage;
    this.mTypeTitle = mTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFactoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFactoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_factory_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFactoryTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the error names mTypeImage, not
      // mTypeTitle.
      id = R.id.mTypeImage;
      MyImageView mTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (mTypeImage == null) {
        break missingId;
      }

      id = R.id.mTypeTitle;
      TextView mTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTypeTitle == null) {
        break missingId;
      }

      return new ItemFactoryTypeBinding((LinearLayout) rootView, mTypeImage, mTypeTitle);
    }
    // id still holds the value set just before the failing lookup, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
