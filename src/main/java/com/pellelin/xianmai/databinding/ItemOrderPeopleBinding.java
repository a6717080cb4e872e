/*
 * Binds the item_order_people layout: a ConstraintLayout root with a CircleImageView and three
 * text views. The inflate overloads read the layout and hand its root to bind. bind finds the four
 * children in order, throws on the first missing one, and otherwise builds the binding through the
 * private constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOrderPeopleBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other item bindings here, so
   * bind's cast requires that root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the de.hdodenhof library; the layout's avatar view must be of that
   * class for bind's assignment to hold.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvProgress;

  private ItemOrderPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView nickName, @NonNull TextView time,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickName = nickName;
    this.time = time;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, gives layout parameters only; addView runs solely when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPeopleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from cn.jzvd.R rather than the app's R. The view
      // in item_order_people must carry that same resource id to be found.
      id = cn.jzvd.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemOrderPeopleBinding((ConstraintLayout) rootView, avatar, nickName, time,
          tvProgress);
    }
    // If avatar and nick_name are found but the time view is not, id holds cn.jzvd.R.id.time.
    // getResourceName then reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
