/*
 * Wraps the activity_login_by_phone layout in an object whose final fields point at eight of its
 * views, each found by id. Both inflate overloads end in bind. bind finds every required child,
 * wraps the title_bar view in a TitleBarBinding, and only then calls the private constructor. If
 * any id is absent it throws instead of returning, so an instance never holds a null view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyEditText;
import com.github.customview.MyTextView;

public final class ActivityLoginByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRegister;

  @NonNull
  public final EditText code;

  @NonNull
  public final MyTextView finish;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final MyEditText phone;

  /**
   * Holds a nested binding instead of a raw View, so the included title bar's own children are
   * reached through this field.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvLinkXieyi;

  @NonNull
  public final TextView tvLinkYszc;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityLoginByPhoneBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRegister,
      @NonNull EditText code, @NonNull MyTextView finish, @NonNull TextView getCode,
      @NonNull MyEditText phone, @NonNull TitleBarBinding titleBar, @NonNull TextView tvLinkXieyi,
      @NonNull TextView tvLinkYszc) {
    this.rootView = rootView;
    this.cbRegister = cbRegister;
    this.code = code;
    this.finish = finish;
    this.getCode = getCode;
    this.phone = phone;
    this.titleBar = titleBar;
    this.tvLinkXieyi = tvLinkXieyi;
    this.tvLinkYszc = tvLinkYszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params for that container, but never attaches here;
    // the next step adds the view only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that failed, and the
    // code after the block turns it into an error; a full success returns from inside and never
    // reaches that code.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first in
      // sequence; with both code and phone absent it reports code.
      id = R.id.cb_register;
      CheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbRegister == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.finish;
      MyTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.phone;
      MyEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only once title_bar was found; the nested binding is built from that view and
      // stored in place of it.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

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

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not the missing-id error.
      return new ActivityLoginByPhoneBinding((LinearLayout) rootView, cbRegister, code, finish,
          getCode, phone, binding_titleBar, tvLinkXieyi, tvLinkYszc);
    }
    // getResourceName gives the full package:type/entry name of the failed id, used only to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
