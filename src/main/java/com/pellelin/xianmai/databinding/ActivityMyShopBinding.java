/*
 * Gives typed access to the shop layout: three EditText fields, an ImageView, three TextViews, a
 * MyTextView and a nested TitleBarBinding. inflate creates the layout and forwards its root to
 * bind. bind resolves each id in a fixed order and throws on the first one that is missing. The
 * title bar is found as a plain View and wrapped into its own binding partway through that
 * sequence, so its position in the order matters for which id an error reports.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ActivityMyShopBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so the layout file's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final EditText shopContact;

  @NonNull
  public final EditText shopName;

  @NonNull
  public final EditText shopPhone;

  @NonNull
  public final ImageView shopPhoto;

  @NonNull
  public final TextView simple;

  @NonNull
  public final TextView text1;

  /**
   * A nested binding rather than a View; its children are reached through the fields of
   * TitleBarBinding.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MyTextView upload;

  /**
   * Private so construction goes only through bind, which guarantees that every argument is
   * non-null.
   */
  private ActivityMyShopBinding(@NonNull LinearLayout rootView, @NonNull TextView apply,
      @NonNull EditText shopContact, @NonNull EditText shopName, @NonNull EditText shopPhone,
      @NonNull ImageView shopPhoto, @NonNull TextView simple, @NonNull TextView text1,
      @NonNull TitleBarBinding titleBar, @NonNull MyTextView upload) {
    this.rootView = rootView;
    this.apply = apply;
    this.shopContact = shopContact;
    this.shopName = shopName;
    this.shopPhone = shopPhone;
    this.shopPhoto = shopPhoto;
    this.simple = simple;
    this.text1 = text1;
    this.titleBar = titleBar;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own top view; the parent only lends layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_my_shop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the error path with id still set to that
    // lookup's resource.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.shop_contact;
      EditText shopContact = ViewBindings.findChildViewById(rootView, id);
      if (shopContact == null) {
        break missingId;
      }

      id = R.id.shop_name;
      EditText shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_phone;
      EditText shopPhone = ViewBindings.findChildViewById(rootView, id);
      if (shopPhone == null) {
        break missingId;
      }

      id = R.id.shop_photo;
      ImageView shopPhoto = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoto == null) {
        break missingId;
      }

      id = R.id.simple;
      TextView simple = ViewBindings.findChildViewById(rootView, id);
      if (simple == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because only presence is checked here; TitleBarBinding.bind resolves
      // its children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping happens before the upload lookup, so when upload is missing this nested binding
      // is built and then discarded as bind throws.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Last lookup; if every other view exists and this one does not, the exception names
      // R.id.upload.
      id = R.id.upload;
      MyTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // all nine lookups have passed.
      return new ActivityMyShopBinding((LinearLayout) rootView, apply, shopContact, shopName,
          shopPhone, shopPhoto, simple, text1, binding_titleBar, upload);
    }
    // Converts the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
