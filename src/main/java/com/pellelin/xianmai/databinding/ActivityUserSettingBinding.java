/*
 * Binds the activity_user_setting layout: bind resolves thirteen required children under a
 * LinearLayout root, one of which is wrapped in a nested TitleBarBinding instead of being stored
 * as a view. inflate loads the layout resource and delegates to bind, which checks ids in the
 * order written and throws naming the first one missing. Otherwise it returns a binding whose
 * public fields are final and non-null.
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
import com.github.customview.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flAddImg;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llShop;

  /**
   * A nested binding, not a view; the title bar's own children are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvSetPhone;

  @NonNull
  public final TextView tvSetShop;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final LinearLayout tvTuikuanType;

  /**
   * Private; only bind constructs instances, after every argument has been found under the root.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flAddImg, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivUpload,
      @NonNull LinearLayout llShop, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvBirthday, @NonNull TextView tvCity, @NonNull TextView tvNickName,
      @NonNull TextView tvSetPassword, @NonNull TextView tvSetPhone, @NonNull TextView tvSetShop,
      @NonNull TextView tvSex, @NonNull LinearLayout tvTuikuanType) {
    this.rootView = rootView;
    this.flAddImg = flAddImg;
    this.ivAvatar = ivAvatar;
    this.ivUpload = ivUpload;
    this.llShop = llShop;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvNickName = tvNickName;
    this.tvSetPassword = tvSetPassword;
    this.tvSetPhone = tvSetPhone;
    this.tvSetShop = tvSetShop;
    this.tvSex = tvSex;
    this.tvTuikuanType = tvTuikuanType;
  }

  /**
   * Returns the same LinearLayout that bind was given, so the root and the fields always belong to
   * one hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the optional
    // attach step follows separately.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path below can name it after a break.
    int id;
    // The first null lookup breaks out of this block; only when all thirteen resolve does control
    // reach the return.
    missingId: {
      id = R.id.fl_add_img;
      FlowLayout flAddImg = ViewBindings.findChildViewById(rootView, id);
      if (flAddImg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Typed as plain View because it is only handed to TitleBarBinding.bind, never stored
      // itself.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before tv_birthday and the later ids are checked, so it is created and then
      // discarded if one of them turns out to be missing.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_set_phone;
      TextView tvSetPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPhone == null) {
        break missingId;
      }

      id = R.id.tv_set_shop;
      TextView tvSetShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSetShop == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_type;
      // The last check; passing it means every field is present.
      LinearLayout tvTuikuanType = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is reached only after all lookups succeed.
      return new ActivityUserSettingBinding((LinearLayout) rootView, flAddImg, ivAvatar, ivUpload,
          llShop, binding_titleBar, tvBirthday, tvCity, tvNickName, tvSetPassword, tvSetPhone,
          tvSetShop, tvSex, tvTuikuanType);
    }
    // Example: with tv_sex absent but every earlier id present, id still holds R.id.tv_sex and the
    // message ends in id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
