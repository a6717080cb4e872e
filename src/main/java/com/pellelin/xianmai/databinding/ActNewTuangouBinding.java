/*
 * Binds the act_new_tuangou layout to typed fields: a LinearLayout root holding one XRecyclerView.
 * inflate builds the tree and calls bind, which finds rv_tuangou under the root and throws with
 * the resource name if it is absent.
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

public final class ActNewTuangouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvTuangou;

  private ActNewTuangouBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView rvTuangou) {
    this.rootView = rootView;
    this.rvTuangou = rvTuangou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewTuangouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewTuangouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_new_tuangou, parent, false);
    // Requires a non-null parent when true. The inflater itself never attaches, because it is
    // passed false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewTuangouBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_tuangou;
      XRecyclerView rvTuangou = ViewBindings.findChildViewById(rootView, id);
      if (rvTuangou == null) {
        break missingId;
      }

      // The child lookup has already passed at this point. The root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActNewTuangouBinding((LinearLayout) rootView, rvTuangou);
    }
    // Reached only when the lookup above breaks out, so id is always R.id.rv_tuangou here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
