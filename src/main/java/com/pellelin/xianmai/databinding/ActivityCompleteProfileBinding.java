/*
 * Holds direct references to the child views of the activity_complete_profile layout, so callers
 * reach them as fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * looks up each required id in a fixed order and either builds the object with all eleven views or
 * throws naming the first id that was absent. The root must be a LinearLayout and every field is
 * final, so one instance describes exactly one inflated view tree.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyEditText;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCompleteProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as LinearLayout
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind; its declared type must
   * match the view in the layout, or bind fails with a ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final MyTextView boy;

  @NonNull
  public final TextView city;

  @NonNull
  public final MyLinearLayout cityPicker;

  @NonNull
  public final TextView complete;

  @NonNull
  public final MyLinearLayout datePicker;

  @NonNull
  public final MyEditText etNickName;

  @NonNull
  public final MyFrameLayout flAvatar;

  @NonNull
  public final MyTextView girl;

  private ActivityCompleteProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView back, @NonNull TextView birthday,
      @NonNull MyTextView boy, @NonNull TextView city, @NonNull MyLinearLayout cityPicker,
      @NonNull TextView complete, @NonNull MyLinearLayout datePicker,
      @NonNull MyEditText etNickName, @NonNull MyFrameLayout flAvatar, @NonNull MyTextView girl) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.birthday = birthday;
    this.boy = boy;
    this.city = city;
    this.cityPicker = cityPicker;
    this.complete = complete;
    this.datePicker = datePicker;
    this.etNickName = etNickName;
    this.flAvatar = flAvatar;
    this.girl = girl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater turns no layout_* attributes on the root into layout
    // params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so the returned root is the inflated layout
    // itself and not the parent, while passing parent still lets layout params be built from it;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the lookup that failed; e.g. a layout lacking city passes avatar through boy, breaks
    // at city, and the message ends with a name like package:id/city.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.boy;
      MyTextView boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_picker;
      MyLinearLayout cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.date_picker;
      MyLinearLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      MyEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      MyFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.girl;
      MyTextView girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityCompleteProfileBinding((LinearLayout) rootView, avatar, back, birthday,
          boy, city, cityPicker, complete, datePicker, etNickName, flAvatar, girl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
