/*
 * Binds the activity_my_foot_collect layout, whose LinearLayout root contains a plain
 * RecyclerView, an XRecyclerView and a Material TabLayout. inflate builds the tree and calls bind,
 * which resolves rv, rv2 and tab_layout in that order and returns a binding of all three or
 * throws, naming the first one absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityMyFootCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * A separate list from rv, of the XRecyclerView class; the two are distinct views found under
   * different IDs.
   */
  @NonNull
  public final XRecyclerView rv2;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMyFootCollectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull XRecyclerView rv2, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.rv2 = rv2;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFootCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFootCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the root's layout parameters here; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_foot_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFootCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if rv and rv2 exist but tab_layout does not, id holds R.id.tab_layout when the
    // break runs and the exception names that resource.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv2;
      XRecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMyFootCollectBinding((LinearLayout) rootView, rv, rv2, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
