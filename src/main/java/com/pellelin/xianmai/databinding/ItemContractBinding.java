/*
 * Binds the item_contract layout: a LinearLayout root with three text views and three
 * MyLinearLayout children. Both inflate overloads end in bind, which resolves the six ids in order
 * and returns a binding only when all of them are found.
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
import com.github.customview.MyLinearLayout;

public final class ItemContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView sender;

  /**
   * The three MyLinearLayout fields are declared in alphabetical order (one, three, two), and the
   * constructor and bind follow that same order.
   */
  @NonNull
  public final MyLinearLayout signTypeOne;

  @NonNull
  public final MyLinearLayout signTypeThree;

  @NonNull
  public final MyLinearLayout signTypeTwo;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private ItemContractBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView sender, @NonNull MyLinearLayout signTypeOne,
      @NonNull MyLinearLayout signTypeThree, @NonNull MyLinearLayout signTypeTwo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.sender = sender;
    this.signTypeOne = signTypeOne;
    this.signTypeThree = signTypeThree;
    this.signTypeTwo = signTypeTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. A non-null parent lets the inflater build matching layout
    // params, and attachToParent then adds the root through addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block abandons construction with id set to whichever lookup
    // failed first.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.sign_type_one;
      MyLinearLayout signTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (signTypeOne == null) {
        break missingId;
      }

      id = R.id.sign_type_three;
      MyLinearLayout signTypeThree = ViewBindings.findChildViewById(rootView, id);
      if (signTypeThree == null) {
        break missingId;
      }

      id = R.id.sign_type_two;
      MyLinearLayout signTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (signTypeTwo == null) {
        break missingId;
      }

      // The title id is read from the com.drake.brv library's R class; the lookup itself works
      // like the others.
      id = com.drake.brv.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemContractBinding((LinearLayout) rootView, date, sender, signTypeOne,
          signTypeThree, signTypeTwo, title);
    }
    // Resolves id to its resource name for the message, for instance the sign_type_three entry
    // when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
