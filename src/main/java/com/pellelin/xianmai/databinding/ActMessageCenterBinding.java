/*
 * Binds the act_message_center layout: a LinearLayout root, a recycler list, and an included
 * sub-layout that gets its own LayoutNewsEmptyBinding. bind resolves the include first, wraps it,
 * then resolves the list, so the outer binding exposes the nested one as a single field.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNewsEmptyBinding layoutEmpty;

  @NonNull
  public final XRecyclerView rvMessage;

  private ActMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNewsEmptyBinding layoutEmpty, @NonNull XRecyclerView rvMessage) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      // The include is looked up as a plain View and handed whole to LayoutNewsEmptyBinding.bind,
      // which receives it as its own root.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it propagates past this
      // method's own missing-ID handling, and rv_message is then never looked up.
      LayoutNewsEmptyBinding binding_layoutEmpty = LayoutNewsEmptyBinding.bind(layoutEmpty);

      id = R.id.rv_message;
      XRecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      return new ActMessageCenterBinding((LinearLayout) rootView, binding_layoutEmpty, rvMessage);
    }
    // Only the two IDs checked in this method can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
