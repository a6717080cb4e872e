/*
 * Holds typed references to the views of the fragment_express layout: a scrolling root, one
 * content container and three text views. Both inflate methods build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * only when all four are found. Otherwise it throws, naming the first id it could not find. The
 * fields are final and set once in the constructor.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class FragmentExpressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout expressContent;

  @NonNull
  public final TextView tvWuLiuKuaidi;

  @NonNull
  public final TextView tvWuLiuNo;

  @NonNull
  public final TextView tvWuLiuPhone;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup returned non-null.
   */
  private FragmentExpressBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout expressContent, @NonNull TextView tvWuLiuKuaidi,
      @NonNull TextView tvWuLiuNo, @NonNull TextView tvWuLiuPhone) {
    this.rootView = rootView;
    this.expressContent = expressContent;
    this.tvWuLiuKuaidi = tvWuLiuKuaidi;
    this.tvWuLiuNo = tvWuLiuNo;
    this.tvWuLiuPhone = tvWuLiuPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root rather than parent;
    // a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_express, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.express_content;
      LinearLayout expressContent = ViewBindings.findChildViewById(rootView, id);
      if (expressContent == null) {
        break missingId;
      }

      id = R.id.tv_wu_liu_kuaidi;
      TextView tvWuLiuKuaidi = ViewBindings.findChildViewById(rootView, id);
      if (tvWuLiuKuaidi == null) {
        break missingId;
      }

      id = R.id.tv_wu_liu_no;
      TextView tvWuLiuNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWuLiuNo == null) {
        break missingId;
      }

      id = R.id.tv_wu_liu_phone;
      TextView tvWuLiuPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvWuLiuPhone == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The order of the checks decides which id is
      // reported: if both tv_wu_liu_no and tv_wu_liu_phone are absent, the message names
      // tv_wu_liu_no.
      return new FragmentExpressBinding((NestedScrollView) rootView, expressContent,
          tvWuLiuKuaidi, tvWuLiuNo, tvWuLiuPhone);
    }
    // getResourceName returns the full package:type/entry name for id, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
