/*
 * Binds the activity_my_collect layout, whose LinearLayout root holds a single XRecyclerView.
 * inflate builds the tree and calls bind, which either returns a binding wrapping that one list or
 * throws, naming its ID.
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

public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvMyCollect;

  private ActivityMyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvMyCollect) {
    this.rootView = rootView;
    this.rvMyCollect = rvMyCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is a separate step and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With one lookup, any break here means rv_my_collect was not found, so the message always
    // names that ID.
    missingId: {
      id = R.id.rv_my_collect;
      XRecyclerView rvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCollect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind succeeds only when given a root of that class.
      return new ActivityMyCollectBinding((LinearLayout) rootView, rvMyCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
