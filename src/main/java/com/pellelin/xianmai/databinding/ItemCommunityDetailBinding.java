/*
 * Holds typed references to the views of the item_community_detail layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * seven required children by id and returns a binding holding all of them, or throws an exception
 * naming the first id it could not find.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;

public final class ItemCommunityDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot under its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView avatar;

  @NonNull
  public final MyLinearLayout card;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView station;

  @NonNull
  public final TextView time;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemCommunityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView avatar, @NonNull MyLinearLayout card, @NonNull TextView city,
      @NonNull TextView desc, @NonNull TextView nickName, @NonNull TextView station,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.city = city;
    this.desc = desc;
    this.nickName = nickName;
    this.station = station;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only so the root's layout params are
    // built for it, and attaching happens through the addView below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_community_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labelled block
    // therefore leaves id set to the first required view that was missing, for example R.id.card
    // when avatar is found but card is not.
    missingId: {
      id = R.id.avatar;
      MyImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      MyLinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // This id constant comes from the cn.jzvd library's R class rather than the app's, and
      // findChildViewById matches it like the others.
      id = cn.jzvd.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemCommunityDetailBinding((ConstraintLayout) rootView, avatar, card, city, desc,
          nickName, station, time);
    }
    // getResourceName returns the full package:type/entry name, so with card missing the message
    // ends in ":id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
