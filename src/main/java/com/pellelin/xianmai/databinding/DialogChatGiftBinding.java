/*
 * Binds the dialog_chat_gift layout, whose root is a ConstraintLayout, so getRoot returns that
 * type. It holds a Banner, the MyTextViews cong and gift, and the TextView money. bind resolves
 * them in that order after inflate and builds the binding only when all four are found; otherwise
 * it throws, naming the first missing id.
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
import com.github.customview.MyTextView;
import com.youth.banner.Banner;

public final class DialogChatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MyTextView cong;

  @NonNull
  public final MyTextView gift;

  @NonNull
  public final TextView money;

  private DialogChatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull MyTextView cong, @NonNull MyTextView gift, @NonNull TextView money) {
    this.rootView = rootView;
    this.banner = banner;
    this.cong = cong;
    this.gift = gift;
    this.money = money;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The banner id constant comes from the R class of another package; the lookup still
      // searches this layout's views for that value.
      id = cn.jpush.client.android.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cong;
      MyTextView cong = ViewBindings.findChildViewById(rootView, id);
      if (cong == null) {
        break missingId;
      }

      id = R.id.gift;
      MyTextView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the type of the
      // rootView field.
      return new DialogChatGiftBinding((ConstraintLayout) rootView, banner, cong, gift, money);
    }
    // On failure id names the first missing view, e.g. R.id.gift when banner and cong were found;
    // money is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
