/*
 * Gives typed access to the personal info screen's views: inflate builds the tree from
 * R.layout.activity_personal_info and hands it to bind, which finds the three EditText fields, the
 * save TextView and the title bar. The binding is only built once every lookup succeeds, so
 * callers get either all fields set or a NullPointerException naming the first absent ID.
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

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText identificationNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView save;

  /**
   * A nested binding, not a View; the title bar's children are reached through its own fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText identificationNumber, @NonNull EditText name, @NonNull EditText phone,
      @NonNull TextView save, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.identificationNumber = identificationNumber;
    this.name = name;
    this.phone = phone;
    this.save = save;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching;
    // attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.identification_number;
      EditText identificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumber == null) {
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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, identificationNumber, name,
          phone, save, binding_titleBar);
    }
    // id still holds the constant from the step that failed, so the message names that view; if
    // the ID is unknown to the resources, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
