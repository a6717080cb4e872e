/*
 * Wraps the fragment_login_two layout so callers get typed references to its ten required views
 * instead of looking them up by id. Callers either use inflate, which creates the layout, may add
 * it to a parent and then binds it, or call bind on a view tree they already have. bind looks up
 * each view in a fixed order. It builds an instance only when all ten are found and throws on the
 * first one that is missing, so a returned instance never holds a null view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

/**
 * Instances come only from bind. Every field is final, so an instance stays tied to the one view
 * tree it was bound to.
 */
public final class FragmentLoginTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llWeixinLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLinkXieyi;

  @NonNull
  public final TextView tvLinkYszc;

  @NonNull
  public final TextView tvReg;

  private FragmentLoginTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox cbRegister, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llWeixinLogin,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLinkXieyi,
      @NonNull TextView tvLinkYszc, @NonNull TextView tvReg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRegister = cbRegister;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ll2 = ll2;
    this.llWeixinLogin = llWeixinLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLinkXieyi = tvLinkXieyi;
    this.tvLinkYszc = tvLinkYszc;
    this.tvReg = tvReg;
  }

  /**
   * Narrows the View type that ViewBinding returns to RelativeLayout, so callers can use the
   * root's own type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the XML are not fitted to any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it, but attaching
    // is left false here and done by hand below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_login_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTwoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The only way to succeed is the return inside this labeled block. Code after the block runs
    // only after a break.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_register;
      CheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbRegister == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_weixin_login;
      LinearLayout llWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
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

      id = R.id.tv_reg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast requires rootView to be a
      // RelativeLayout.
      return new FragmentLoginTwoBinding((RelativeLayout) rootView, btnLogin, cbRegister,
          etPassword, etPhone, ll2, llWeixinLogin, tvForgetPassword, tvLinkXieyi, tvLinkYszc,
          tvReg);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // cb_register is absent, id still holds R.id.cb_register and the message names that entry.
    // Lookups after the missing one never run, so only the first missing view in this order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
