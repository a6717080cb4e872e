/*
 * Binds the activity_login layout to typed, final fields for nine required views, among them a
 * CheckBox, two link TextViews, a ViewPager and custom MyLinearLayout and MyFrameLayout
 * containers. inflate builds the tree and hands its root to bind. bind checks each id in a fixed
 * order and either returns a complete instance or throws a NullPointerException naming the first
 * id it could not find. The root itself is never looked up; it is cast to LinearLayout only once
 * every child has been found.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pellelin.xianmai.R;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyLinearLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRegister;

  @NonNull
  public final LinearLayout llLogin1;

  @NonNull
  public final LinearLayout llLogin2;

  @NonNull
  public final MyLinearLayout llWxLogin;

  @NonNull
  public final TextView tvLinkXieyi;

  @NonNull
  public final TextView tvLinkYszc;

  /**
   * Typed as MyFrameLayout, not TextView, matching the type bind asks for when it looks up
   * tv_phone_login.
   */
  @NonNull
  public final MyFrameLayout tvPhoneLogin;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final ViewPager vpLogin;

  /**
   * Only bind calls this, after all nine views were found, so no field of an instance is null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRegister,
      @NonNull LinearLayout llLogin1, @NonNull LinearLayout llLogin2,
      @NonNull MyLinearLayout llWxLogin, @NonNull TextView tvLinkXieyi,
      @NonNull TextView tvLinkYszc, @NonNull MyFrameLayout tvPhoneLogin, @NonNull TextView tvReg,
      @NonNull ViewPager vpLogin) {
    this.rootView = rootView;
    this.cbRegister = cbRegister;
    this.llLogin1 = llLogin1;
    this.llLogin2 = llLogin2;
    this.llWxLogin = llWxLogin;
    this.tvLinkXieyi = tvLinkXieyi;
    this.tvLinkYszc = tvLinkYszc;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvReg = tvReg;
    this.vpLogin = vpLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the failing id; if cb_register and
      // ll_login_1 are found but ll_login_2 is absent, id is R.id.ll_login_2 at the throw.
      id = R.id.cb_register;
      CheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbRegister == null) {
        break missingId;
      }

      id = R.id.ll_login_1;
      LinearLayout llLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (llLogin1 == null) {
        break missingId;
      }

      id = R.id.ll_login_2;
      LinearLayout llLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (llLogin2 == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      MyLinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_link_xieyi;
      TextView tvLinkXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkXieyi == null) {
        break missingId;
      }

      id = R.id.tv_link_yszc;
      TextView tvLinkYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkYszc == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      // findChildViewById returns its result as the assigned type, so a view of another class
      // under tv_phone_login throws ClassCastException here rather than being reported as missing.
      MyFrameLayout tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.vp_login;
      ViewPager vpLogin = ViewBindings.findChildViewById(rootView, id);
      if (vpLogin == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityLoginBinding((LinearLayout) rootView, cbRegister, llLogin1, llLogin2,
          llWxLogin, tvLinkXieyi, tvLinkYszc, tvPhoneLogin, tvReg, vpLogin);
    }
    // The message carries the resource name, for example "com.pellelin.xianmai:id/vpLogin", not the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the id of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
