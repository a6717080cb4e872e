/*
 * Exposes the avatar image, check text, avatar frame and nickname views of the item_recommend_user
 * layout as final fields on a LinearLayout root. Both inflate overloads end in bind, which
 * searches for the four ids in a fixed order. bind fails on the first id it cannot find. Callers
 * can also pass an already inflated view directly to bind.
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
import com.github.customview.MyFrameLayout;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;

public final class ItemRecommendUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView avatar;

  @NonNull
  public final MyTextView check;

  @NonNull
  public final MyFrameLayout flAvatar;

  @NonNull
  public final TextView nickName;

  /**
   * Private constructor: instances exist only after bind has found all four views.
   */
  private ItemRecommendUserBinding(@NonNull LinearLayout rootView, @NonNull MyImageView avatar,
      @NonNull MyTextView check, @NonNull MyFrameLayout flAvatar, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.check = check;
    this.flAvatar = flAvatar;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never added during inflation itself; addView below attaches it only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run avatar, check, fl_avatar, nick_name; a missing view stops the search, so the
      // error reports only the first absent id of this sequence.
      id = R.id.avatar;
      MyImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check;
      MyTextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      MyFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all lookups pass.
      return new ItemRecommendUserBinding((LinearLayout) rootView, avatar, check, flAvatar,
          nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
