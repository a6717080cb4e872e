/*
 * Binds the item_flow_technician layout, rooted at a MyLinearLayout, to seven typed child fields:
 * three MyTextView, three TextView and one MyImageView. Callers inflate or bind once and then read
 * or write the fields. inflate always routes through bind, so both paths share the same checks.
 * bind resolves the children in a fixed order and builds the holder only when every one is
 * present.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemFlowTechnicianBinding implements ViewBinding {
  /**
   * Typed as MyLinearLayout rather than a framework class, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final MyTextView age;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView name;

  @NonNull
  public final MyImageView photo;

  @NonNull
  public final MyTextView state;

  @NonNull
  public final MyTextView station;

  private ItemFlowTechnicianBinding(@NonNull MyLinearLayout rootView, @NonNull MyTextView age,
      @NonNull TextView distance, @NonNull TextView intro, @NonNull TextView name,
      @NonNull MyImageView photo, @NonNull MyTextView state, @NonNull MyTextView station) {
    this.rootView = rootView;
    this.age = age;
    this.distance = distance;
    this.intro = intro;
    this.name = name;
    this.photo = photo;
    this.state = state;
    this.station = station;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params, while
    // the caller alone decides through attachToParent whether it is added.
    View root = inflater.inflate(R.layout.item_flow_technician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowTechnicianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup; a null result breaks out of the labeled block with id
      // naming the view that was not found.
      id = R.id.age;
      MyTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      MyImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.state;
      MyTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.station;
      MyTextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast assumes the layout's top element is
      // a MyLinearLayout.
      return new ItemFlowTechnicianBinding((MyLinearLayout) rootView, age, distance, intro, name,
          photo, state, station);
    }
    // For example, a layout lacking the station view passes six lookups, leaves id at
    // R.id.station, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
