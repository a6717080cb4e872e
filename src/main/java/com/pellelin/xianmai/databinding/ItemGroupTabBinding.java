/*
 * Binds the item_group_tab layout to a name label, a tab container and an indicator frame. Unlike
 * the other fields, groupNameTab is not looked up by ID: bind takes it to be the root LinearLayout
 * itself, so groupNameTab and getRoot() return the same object.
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
import com.github.customview.MyFrameLayout;

public final class ItemGroupTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout groupNameTab;

  @NonNull
  public final MyFrameLayout indicator;

  private ItemGroupTabBinding(@NonNull LinearLayout rootView, @NonNull TextView groupName,
      @NonNull LinearLayout groupNameTab, @NonNull MyFrameLayout indicator) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.groupNameTab = groupNameTab;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below through addView rather than through the inflater, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_group_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The root layout itself is the tab container
      LinearLayout groupNameTab = (LinearLayout) rootView;

      // The root was already cast to LinearLayout above, so a root of another type throws
      // ClassCastException before a missing indicator could be reported.
      id = R.id.indicator;
      MyFrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemGroupTabBinding((LinearLayout) rootView, groupName, groupNameTab, indicator);
    }
    // Only groupName or indicator can lead here, since groupNameTab comes from the root without a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
