/*
 * Binds the header_private_chat layout, whose root is a FrameLayout, to three fields: a TextView,
 * a LinearLayout and a MyTextView. inflate builds the tree and passes it to bind. bind looks up
 * city, list_photo and sex_and_age in that order and throws a NullPointerException naming the
 * first one absent.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class HeaderPrivateChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout listPhoto;

  @NonNull
  public final MyTextView sexAndAge;

  private HeaderPrivateChatBinding(@NonNull FrameLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout listPhoto, @NonNull MyTextView sexAndAge) {
    this.rootView = rootView;
    this.city = city;
    this.listPhoto = listPhoto;
    this.sexAndAge = sexAndAge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false; parent only supplies layout
    // params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.header_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPrivateChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is set before each lookup and never changed after a failure; with list_photo and
    // sex_and_age both absent, the message names list_photo.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.list_photo;
      LinearLayout listPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listPhoto == null) {
        break missingId;
      }

      id = R.id.sex_and_age;
      // The lookup's result is cast to MyTextView, so a different view class under this id fails
      // with a ClassCastException instead of a null check.
      MyTextView sexAndAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAndAge == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type is detected only after all three
      // children are found.
      return new HeaderPrivateChatBinding((FrameLayout) rootView, city, listPhoto, sexAndAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
