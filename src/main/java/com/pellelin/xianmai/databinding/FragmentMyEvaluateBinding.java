/*
 * Binds the fragment_my_evaluate layout, a LinearLayout root with one required XRecyclerView.
 * inflate builds the tree and calls bind. bind returns a binding if rv_evaluate is found and
 * otherwise throws NullPointerException with its resource name.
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

public final class FragmentMyEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvEvaluate;

  private FragmentMyEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvEvaluate) {
    // Both fields are final and set only here, from bind.
    this.rootView = rootView;
    this.rvEvaluate = rvEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means rv_evaluate was missing.
    missingId: {
      id = R.id.rv_evaluate;
      // The view under this id must be an XRecyclerView to be assigned here.
      XRecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentMyEvaluateBinding((LinearLayout) rootView, rvEvaluate);
    }
    // getResourceName gives the full name of R.id.rv_evaluate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
