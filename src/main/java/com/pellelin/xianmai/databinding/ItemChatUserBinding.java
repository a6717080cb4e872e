/*
 * Wraps the item_chat_user tree: a LinearLayout root and five required children, TextViews age,
 * city and nickName, a CircleImageView avatar, and a LinearLayout photoList. inflate creates the
 * tree and hands it to bind, which resolves the ids in the order age, avatar, city, nick_name,
 * photo_list and builds the instance only when all five are found.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds item_chat_user. Every view is required; bind names the first one it cannot find.
 */
public final class ItemChatUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout photoList;

  private ItemChatUserBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView avatar, @NonNull TextView city, @NonNull TextView nickName,
      @NonNull LinearLayout photoList) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.city = city;
    this.nickName = nickName;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root that bind expects;
    // addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a tree that has age and avatar but no city passes two checks, then id becomes the
      // city id, the lookup gives null, and the break sends control to the throw with that id.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.photo_list;
      // The found view is cast to LinearLayout on assignment, so a view of another type under
      // photo_list throws ClassCastException instead of reaching the constructor.
      LinearLayout photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      return new ItemChatUserBinding((LinearLayout) rootView, age, avatar, city, nickName,
          photoList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
