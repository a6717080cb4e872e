/*
 * Gives typed access to the views of the activity_contract_main layout: a TextView, a
 * RecyclerView, a TabLayout and the title bar as a nested TitleBarBinding. Callers either inflate
 * or bind an existing tree; bind resolves each id in order and either constructs the object or
 * throws a NullPointerException carrying the resource name of the first id not found. The
 * constructor is private and the fields final, so instances come only from bind and never change
 * afterwards.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityContractMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createContract;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityContractMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createContract, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.createContract = createContract;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns the tree root given to bind; the covariant LinearLayout return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout_* attributes on the root are
    // dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.create_contract;
      TextView createContract = ViewBindings.findChildViewById(rootView, id);
      if (createContract == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Each lookup searches only the descendants of rootView and skips the root itself, so an id
      // placed on the root would count as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityContractMainBinding((LinearLayout) rootView, createContract, recyclerView,
          tabLayout, binding_titleBar);
    }
    // Reached only via break, so id names the first failed lookup; getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
