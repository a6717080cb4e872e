/*
 * Gives typed access to the item_my_zhao_ping layout: a ConstraintLayout root and twenty child
 * views, one public field per id. The inflate overloads build the view tree and pass it to bind.
 * bind looks up the ids in alphabetical order, from address to zhao_layout, and either builds the
 * binding or throws naming the first id it could not find. The constructor is private and bind
 * calls it only after every lookup succeeds, so a binding never holds a null view. Adding a view
 * therefore takes a field, a constructor parameter and a lookup step, kept in the same order.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;

public final class ItemMyZhaoPingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final MyTextView btnDeleteAndShare;

  @NonNull
  public final MyTextView btnDetail;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final MyImageView picture;

  @NonNull
  public final TextView salary;

  @NonNull
  public final LinearLayout sellShopLayout;

  @NonNull
  public final MyTextView shopArea;

  @NonNull
  public final MyTextView shopType;

  @NonNull
  public final TextView status;

  /**
   * tag1 through tag4 are four separate required views, not a list. bind fails if any one of them
   * is absent.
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
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout zhaoLayout;

  /**
   * Parameters come in the same order bind finds the views. Many share the types TextView or
   * MyTextView, so swapping two of them here would still compile but bind the wrong view to a
   * field.
   */
  private ItemMyZhaoPingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressLayout, @NonNull MyTextView btnDeleteAndShare,
      @NonNull MyTextView btnDetail, @NonNull TextView dueDate, @NonNull TextView money1,
      @NonNull TextView money2, @NonNull MyImageView picture, @NonNull TextView salary,
      @NonNull LinearLayout sellShopLayout, @NonNull MyTextView shopArea,
      @NonNull MyTextView shopType, @NonNull TextView status, @NonNull MyTextView tag1,
      @NonNull MyTextView tag2, @NonNull MyTextView tag3, @NonNull MyTextView tag4,
      @NonNull LinearLayout tagLayout, @NonNull TextView title, @NonNull LinearLayout zhaoLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.btnDeleteAndShare = btnDeleteAndShare;
    this.btnDetail = btnDetail;
    this.dueDate = dueDate;
    this.money1 = money1;
    this.money2 = money2;
    this.picture = picture;
    this.salary = salary;
    this.sellShopLayout = sellShopLayout;
    this.shopArea = shopArea;
    this.shopType = shopType;
    this.status = status;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tagLayout = tagLayout;
    this.title = title;
    this.zhaoLayout = zhaoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyZhaoPingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are built for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyZhaoPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then adds the view to parent only when asked.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_zhao_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyZhaoPingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup result is cast to the local variable's type when assigned. If the view with
      // this id is not a TextView, this line throws ClassCastException rather than returning null.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete_and_share;
      MyTextView btnDeleteAndShare = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAndShare == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      MyTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.money1;
      TextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      TextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      // Declared as MyImageView, so the layout's picture view must be that class or a subclass.
      id = R.id.picture;
      MyImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.sell_shop_layout;
      LinearLayout sellShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellShopLayout == null) {
        break missingId;
      }

      id = R.id.shop_area;
      MyTextView shopArea = ViewBindings.findChildViewById(rootView, id);
      if (shopArea == null) {
        break missingId;
      }

      id = R.id.shop_type;
      MyTextView shopType = ViewBindings.findChildViewById(rootView, id);
      if (shopType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // From here on, each tag lookup stops at the first missing tag. With tag1 and tag2 present
      // but tag3 absent, id is left at R.id.tag3.
      id = R.id.tag1;
      MyTextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      MyTextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      MyTextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag4;
      MyTextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zhao_layout;
      LinearLayout zhaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhaoLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast needs a ConstraintLayout
      // root.
      return new ItemMyZhaoPingBinding((ConstraintLayout) rootView, address, addressLayout,
          btnDeleteAndShare, btnDetail, dueDate, money1, money2, picture, salary, sellShopLayout,
          shopArea, shopType, status, tag1, tag2, tag3, tag4, tagLayout, title, zhaoLayout);
    }
    // The id from the failed step is turned into its full resource name. If address and
    // address_layout exist but btn_delete_and_share does not, for example, the message names
    // btn_delete_and_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
