/*
 * Binds the activity_flow_technician_detail layout: a LinearLayout root holding a Banner, several
 * TextViews, a MyTextView, a LinearLayout and a nested title bar. inflate builds the layout and
 * passes its root to bind. bind finds each view in turn, wraps the title_bar view in a
 * TitleBarBinding, and then builds this binding. A missing view stops the process with a
 * NullPointerException naming its id.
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
import com.youth.banner.Banner;

public final class ActivityFlowTechnicianDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView name;

  @NonNull
  public final MyTextView phone;

  @NonNull
  public final LinearLayout projectList;

  /**
   * Holds a binding object, not a view: bind finds the view with id title_bar and passes it to
   * TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityFlowTechnicianDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull TextView distance, @NonNull TextView intro,
      @NonNull TextView name, @NonNull MyTextView phone, @NonNull LinearLayout projectList,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.distance = distance;
    this.intro = intro;
    this.name = name;
    this.phone = phone;
    this.projectList = projectList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowTechnicianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowTechnicianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as this layout's own top view; attaching follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flow_technician_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowTechnicianDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups run from banner through title_bar in this order, and the first id not found is
      // the one reported. For example, with both intro and phone absent, the message names intro.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.phone;
      MyTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.project_list;
      LinearLayout projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because it is only wrapped, not used directly. A missing title_bar
      // is reported like any other id.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind never receives null. Any exception
      // it throws leaves this method directly, bypassing the missing-id message below.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityFlowTechnicianDetailBinding((LinearLayout) rootView, banner, distance,
          intro, name, phone, projectList, binding_titleBar);
    }
    // id holds whichever lookup failed last, including title_bar, and is converted to its resource
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
