/*
 * Binds the item_technician_project layout. inflate builds the tree, and bind finds the image,
 * project and title views under a MyLinearLayout root, throwing a NullPointerException that names
 * the first id it cannot find.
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

public final class ItemTechnicianProjectBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final MyImageView image;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView title;

  private ItemTechnicianProjectBinding(@NonNull MyLinearLayout rootView,
      @NonNull MyImageView image, @NonNull TextView project, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.project = project;
    this.title = title;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicianProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicianProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is never asked to attach, so root is the
    // layout's own root. Attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_technician_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicianProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      MyImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      // This id comes from the com.drake.brv library's R class rather than the app's. The title
      // view in the layout must carry that library id for the lookup to match.
      id = com.drake.brv.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a MyLinearLayout, or this cast throws a ClassCastException.
      return new ItemTechnicianProjectBinding((MyLinearLayout) rootView, image, project, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
