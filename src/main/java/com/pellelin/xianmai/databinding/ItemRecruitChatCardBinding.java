/*
 * Wraps the item_recruit_chat_card layout, rooted at a MyLinearLayout, with typed fields. The
 * fields cover the address, salary and title texts, four tag texts and the FlowLayout that holds
 * tags. inflate creates the view tree and forwards it to bind. bind checks eight ids in sequence
 * and builds the binding only if each one is present. A missing id ends the search at once with a
 * NullPointerException.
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
import com.github.customview.FlowLayout;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class ItemRecruitChatCardBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView salary;

  /**
   * tag1 to tag4 are four separate fixed views, each found by its own id, apart from the tagLayout
   * container.
   */
  @NonNull
  public final MyTextView tag1;

  @NonNull
  public final MyTextView tag2;

  @NonNull
  public final MyTextView tag3;

  @NonNull
  public final MyTextView tag4;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ItemRecruitChatCardBinding(@NonNull MyLinearLayout rootView, @NonNull TextView address,
      @NonNull TextView salary, @NonNull MyTextView tag1, @NonNull MyTextView tag2,
      @NonNull MyTextView tag3, @NonNull MyTextView tag4, @NonNull FlowLayout tagLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.salary = salary;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tagLayout = tagLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so that the new root is added to the parent only when
    // attachToParent is true; a null parent with true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recruit_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitChatCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.tag_1;
      MyTextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      MyTextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      MyTextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag_4;
      MyTextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // This id comes from the com.drake.brv library's R class instead of the app's R, so the
      // layout's title view must carry that resource id for the lookup to succeed.
      id = com.drake.brv.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a MyLinearLayout.
      return new ItemRecruitChatCardBinding((MyLinearLayout) rootView, address, salary, tag1, tag2,
          tag3, tag4, tagLayout, title);
    }
    // Converts the first id that was not found into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
