/*
 * Gives callers typed access to the item_my_tools layout: its LinearLayout root plus three child
 * views. inflate builds the view tree and hands it to bind. bind looks up myToolsItem, tv_look and
 * tv_use_date in that order and throws on the first one it cannot find. Only bind creates
 * instances, so all fields are non-null.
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
import com.github.customview.MyTextView;

public final class ItemMyToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myToolsItem;

  @NonNull
  public final MyTextView tvLook;

  @NonNull
  public final TextView tvUseDate;

  /**
   * Private, so the only way to get an instance is through bind's lookups.
   */
  private ItemMyToolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout myToolsItem,
      @NonNull MyTextView tvLook, @NonNull TextView tvUseDate) {
    this.rootView = rootView;
    this.myToolsItem = myToolsItem;
    this.tvLook = tvLook;
    this.tvUseDate = tvUseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The view is added to parent below only when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.myToolsItem;
      LinearLayout myToolsItem = ViewBindings.findChildViewById(rootView, id);
      if (myToolsItem == null) {
        break missingId;
      }

      id = R.id.tv_look;
      MyTextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_use_date;
      TextView tvUseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMyToolsBinding((LinearLayout) rootView, myToolsItem, tvLook, tvUseDate);
    }
    // If myToolsItem is found but tv_look is not, id is left at R.id.tv_look. getResourceName
    // turns that into the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
