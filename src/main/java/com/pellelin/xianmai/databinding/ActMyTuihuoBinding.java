/*
 * Binds the act_my_tuihuo layout to a typed handle holding its LinearLayout root and a single
 * XRecyclerView. inflate inflates the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up the one child and either builds the instance or throws, naming the
 * missing ID.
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

public final class ActMyTuihuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvTuihuo;

  private ActMyTuihuoBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView rvTuihuo) {
    this.rootView = rootView;
    this.rvTuihuo = rvTuihuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyTuihuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyTuihuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.act_my_tuihuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyTuihuoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // There is only one required child, so a failure here always reports rv_tuihuo.
      id = R.id.rv_tuihuo;
      XRecyclerView rvTuihuo = ViewBindings.findChildViewById(rootView, id);
      if (rvTuihuo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActMyTuihuoBinding((LinearLayout) rootView, rvTuihuo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
