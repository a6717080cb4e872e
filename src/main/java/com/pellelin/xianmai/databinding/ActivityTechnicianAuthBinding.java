/*
 * Holds typed references to the views of the activity_technician_auth layout, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id, throws a NullPointerException naming the first one missing,
 * and only when all are found calls the private constructor. The object keeps its views in final
 * fields, and getRoot returns the LinearLayout that callers set as content or add to a container.
 * The included title bar is exposed through its own TitleBarBinding rather than as a plain View.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyTextView;

public final class ActivityTechnicianAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText age;

  @NonNull
  public final MyTextView auth;

  @NonNull
  public final EditText introduce;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final FlowLayout photoList;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView range;

  @NonNull
  public final TextView station;

  /**
   * Holds the binding built from the view with id title_bar, not that view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MyFrameLayout uploadImage;

  private ActivityTechnicianAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText age,
      @NonNull MyTextView auth, @NonNull EditText introduce, @NonNull EditText name,
      @NonNull EditText phone, @NonNull FlowLayout photoList, @NonNull TextView project,
      @NonNull TextView range, @NonNull TextView station, @NonNull TitleBarBinding titleBar,
      @NonNull MyFrameLayout uploadImage) {
    this.rootView = rootView;
    this.age = age;
    this.auth = auth;
    this.introduce = introduce;
    this.name = name;
    this.phone = phone;
    this.photoList = photoList;
    this.project = project;
    this.range = range;
    this.station = station;
    this.titleBar = titleBar;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicianAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicianAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching: a parent, when given, only supplies layout params, and
    // attaching is done by addView below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_technician_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicianAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id keeps the last id tried,
    // so the message names the first view missing in this order. findChildViewById searches below
    // rootView and skips rootView itself.
    missingId: {
      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.auth;
      MyTextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.introduce;
      EditText introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo_list;
      FlowLayout photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the title bar view is found, so TitleBarBinding.bind never receives null.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.upload_image;
      MyFrameLayout uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is given the root of a different layout.
      return new ActivityTechnicianAuthBinding((LinearLayout) rootView, age, auth, introduce, name,
          phone, photoList, project, range, station, binding_titleBar, uploadImage);
    }
    // Reached only through break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
