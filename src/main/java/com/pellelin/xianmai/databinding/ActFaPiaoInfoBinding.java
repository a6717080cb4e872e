/*
 * Gives typed access to the views of R.layout.act_fa_piao_info: a LinearLayout root plus ten
 * children, among them two RadioGroups, four RadioButtons, two MyEditText fields and a MyTextView.
 * The inflate overloads create the tree and delegate to bind, which resolves the ten ids one after
 * another and stops at the first that matches no descendant. The private constructor is called
 * only when every lookup succeeds, so a binding instance never holds a null view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyEditText;
import com.github.customview.MyTextView;

/**
 * 发票信息
 */
public final class ActFaPiaoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFapiaoDanwei;

  /**
   * The four RadioButtons are looked up from the root by their own ids, separately from the
   * RadioGroups that may contain them.
   */
  @NonNull
  public final RadioButton rbFapiaoDanwei;

  @NonNull
  public final RadioButton rbFapiaoDian;

  @NonNull
  public final RadioButton rbFapiaoGeren;

  @NonNull
  public final RadioButton rbFapiaoZhi;

  @NonNull
  public final RadioGroup rgFapiaoHead;

  @NonNull
  public final RadioGroup rgFapiaoType;

  /**
   * Typed as MyEditText; bind assigns the view found under tv_fapiao_code to this type, so a view
   * of another class there throws ClassCastException inside bind.
   */
  @NonNull
  public final MyEditText tvFapiaoCode;

  @NonNull
  public final MyTextView tvFapiaoCommit;

  @NonNull
  public final MyEditText tvFapiaoName;

  private ActFaPiaoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFapiaoDanwei, @NonNull RadioButton rbFapiaoDanwei,
      @NonNull RadioButton rbFapiaoDian, @NonNull RadioButton rbFapiaoGeren,
      @NonNull RadioButton rbFapiaoZhi, @NonNull RadioGroup rgFapiaoHead,
      @NonNull RadioGroup rgFapiaoType, @NonNull MyEditText tvFapiaoCode,
      @NonNull MyTextView tvFapiaoCommit, @NonNull MyEditText tvFapiaoName) {
    this.rootView = rootView;
    this.llFapiaoDanwei = llFapiaoDanwei;
    this.rbFapiaoDanwei = rbFapiaoDanwei;
    this.rbFapiaoDian = rbFapiaoDian;
    this.rbFapiaoGeren = rbFapiaoGeren;
    this.rbFapiaoZhi = rbFapiaoZhi;
    this.rgFapiaoHead = rgFapiaoHead;
    this.rgFapiaoType = rgFapiaoType;
    this.tvFapiaoCode = tvFapiaoCode;
    this.tvFapiaoCommit = tvFapiaoCommit;
    this.tvFapiaoName = tvFapiaoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFaPiaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFaPiaoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent while inflate returns
    // the root rather than parent.
    View root = inflater.inflate(R.layout.act_fa_piao_info, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFaPiaoInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the declared order from ll_fapiao_danwei to tv_fapiao_name, so the error
    // always names the earliest missing view in that order.
    missingId: {
      id = R.id.ll_fapiao_danwei;
      LinearLayout llFapiaoDanwei = ViewBindings.findChildViewById(rootView, id);
      if (llFapiaoDanwei == null) {
        break missingId;
      }

      id = R.id.rb_fapiao_danwei;
      RadioButton rbFapiaoDanwei = ViewBindings.findChildViewById(rootView, id);
      if (rbFapiaoDanwei == null) {
        break missingId;
      }

      id = R.id.rb_fapiao_dian;
      RadioButton rbFapiaoDian = ViewBindings.findChildViewById(rootView, id);
      if (rbFapiaoDian == null) {
        break missingId;
      }

      id = R.id.rb_fapiao_geren;
      RadioButton rbFapiaoGeren = ViewBindings.findChildViewById(rootView, id);
      if (rbFapiaoGeren == null) {
        break missingId;
      }

      id = R.id.rb_fapiao_zhi;
      RadioButton rbFapiaoZhi = ViewBindings.findChildViewById(rootView, id);
      if (rbFapiaoZhi == null) {
        break missingId;
      }

      id = R.id.rg_fapiao_head;
      RadioGroup rgFapiaoHead = ViewBindings.findChildViewById(rootView, id);
      if (rgFapiaoHead == null) {
        break missingId;
      }

      id = R.id.rg_fapiao_type;
      RadioGroup rgFapiaoType = ViewBindings.findChildViewById(rootView, id);
      if (rgFapiaoType == null) {
        break missingId;
      }

      id = R.id.tv_fapiao_code;
      MyEditText tvFapiaoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFapiaoCode == null) {
        break missingId;
      }

      id = R.id.tv_fapiao_commit;
      MyTextView tvFapiaoCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvFapiaoCommit == null) {
        break missingId;
      }

      id = R.id.tv_fapiao_name;
      MyEditText tvFapiaoName = ViewBindings.findChildViewById(rootView, id);
      if (tvFapiaoName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ActFaPiaoInfoBinding((LinearLayout) rootView, llFapiaoDanwei, rbFapiaoDanwei,
          rbFapiaoDian, rbFapiaoGeren, rbFapiaoZhi, rgFapiaoHead, rgFapiaoType, tvFapiaoCode,
          tvFapiaoCommit, tvFapiaoName);
    }
    // If rb_fapiao_dian and tv_fapiao_name are both absent, the lookup for rb_fapiao_dian breaks
    // first, and its resource name is the one the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
