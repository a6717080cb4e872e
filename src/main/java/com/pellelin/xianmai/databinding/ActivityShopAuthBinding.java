/*
 * Exposes the activity_shop_auth layout as typed fields: a MyTextView, text views, two EditTexts
 * for input, an image view and a nested title bar binding. The inflate overloads build the tree
 * and pass its root to bind. bind finds the seven children in a fixed order and stops at the first
 * missing one, naming it in the thrown exception. The title bar is found as a plain view and
 * wrapped with TitleBarBinding.bind before the image lookup.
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

public final class ActivityShopAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView auth;

  @NonNull
  public final TextView localCity;

  /**
   * EditText fields, so callers read user input from these directly through getText.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView range;

  /**
   * A nested binding, not a view; the title bar's own parts are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ImageView uploadImage;

  private ActivityShopAuthBinding(@NonNull LinearLayout rootView, @NonNull MyTextView auth,
      @NonNull TextView localCity, @NonNull EditText name, @NonNull EditText phone,
      @NonNull TextView range, @NonNull TitleBarBinding titleBar, @NonNull ImageView uploadImage) {
    this.rootView = rootView;
    this.auth = auth;
    this.localCity = localCity;
    this.name = name;
    this.phone = phone;
    this.range = range;
    this.titleBar = titleBar;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params, then attaches by hand if asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_shop_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found. For
    // example, a missing phone leaves id as R.id.phone, and range, title_bar and upload_image are
    // not searched.
    missingId: {
      id = R.id.auth;
      MyTextView auth = ViewBindings.findChildViewById(rootView, R.id.auth);
      if (auth == null) {
        break missingId;
      }

      id = R.id.localCity;
      TextView localCity = ViewBindings.findChildViewById(rootView, R.id.localCity);
      if (localCity == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, R.id.range);
      if (range == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a View because it is converted into a TitleBarBinding on the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before upload_image is looked up, so if this nested bind throws, the upload image
      // lookup is skipped.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, R.id.upload_image);
      if (uploadImage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's top view.
      return new ActivityShopAuthBinding((LinearLayout) rootView, auth, localCity, name, phone,
          range, binding_titleBar, uploadImage);
    }
    // Reached only through a break; the resource name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
