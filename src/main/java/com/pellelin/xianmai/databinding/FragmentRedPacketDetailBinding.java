/*
 * Binds the fragment_red_packet_detail layout: a NestedScrollView root holding a LinearLayout and
 * a TextView. bind resolves ll_images and then tv_adv_content, and builds the binding only when
 * both are found. inflate creates the view tree and delegates to bind.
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

public final class FragmentRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final TextView tvAdvContent;

  private FragmentRedPacketDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llImages, @NonNull TextView tvAdvContent) {
    this.rootView = rootView;
    this.llImages = llImages;
    this.tvAdvContent = tvAdvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the scroll view detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for layout params; it is added afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPacketDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block. If ll_images is present but
    // tv_adv_content is not, id is left at R.id.tv_adv_content and the exception names that
    // resource.
    missingId: {
      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.tv_adv_content;
      TextView tvAdvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; a different root type
      // throws ClassCastException.
      return new FragmentRedPacketDetailBinding((NestedScrollView) rootView, llImages, tvAdvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
