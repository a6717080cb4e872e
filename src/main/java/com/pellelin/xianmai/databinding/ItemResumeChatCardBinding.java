/*
 * Binds the item_resume_chat_card layout, whose root is a MyLinearLayout holding four TextViews.
 * The inflate overloads build the tree and pass the root to bind. bind looks up city, salary,
 * station and title in that order and builds the binding only when all four are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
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
import com.github.customview.MyLinearLayout;

public final class ItemResumeChatCardBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView station;

  @NonNull
  public final TextView title;

  private ItemResumeChatCardBinding(@NonNull MyLinearLayout rootView, @NonNull TextView city,
      @NonNull TextView salary, @NonNull TextView station, @NonNull TextView title) {
    this.rootView = rootView;
    this.city = city;
    this.salary = salary;
    this.station = station;
    this.title = title;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params here; attaching happens
    // through addView when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeChatCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's ID. For example, a layout that has
    // city and salary but lacks station reports R.id.station, and title is never looked up.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemResumeChatCardBinding((MyLinearLayout) rootView, city, salary, station, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
