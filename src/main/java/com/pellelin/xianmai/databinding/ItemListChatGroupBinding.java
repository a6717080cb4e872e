/*
 * Wraps the item_list_chat_group layout, whose root is a MyLinearLayout and is also the only view
 * exposed through a public field. bind performs no child lookups; it checks rootView for null and
 * casts it.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ItemListChatGroupBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final MyLinearLayout listChatFriend;

  private ItemListChatGroupBinding(@NonNull MyLinearLayout rootView,
      @NonNull MyLinearLayout listChatFriend) {
    this.rootView = rootView;
    this.listChatFriend = listChatFriend;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChatGroupBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException carrying the text rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    MyLinearLayout listChatFriend = (MyLinearLayout) rootView;

    return new ItemListChatGroupBinding((MyLinearLayout) rootView, listChatFriend);
  }
}
