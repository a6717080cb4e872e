/*
 * Holds typed references to the views of the activity_pub layout, so callers reach them without
 * repeated id lookups. An instance comes either from an inflate overload, which inflates the
 * layout and hands its root to bind, or from bind called on a root that was inflated elsewhere.
 * bind resolves each required id in a fixed order and then builds the instance through the private
 * constructor, or throws with the name of the first id it could not find. Every reference is final
 * and set once, so one instance stays tied to one inflated view tree.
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
import com.github.customview.MyTextView;

/**
 * The constructor is private, so bind is the only place an instance is created, and every field is
 * filled from bind's lookups.
 */
public final class ActivityPubBinding implements ViewBinding {
  /**
   * The layout root after bind has cast it to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final LinearLayout llSelectSalary;

  @NonNull
  public final LinearLayout llSelectSex;

  @NonNull
  public final LinearLayout llSelectStation;

  @NonNull
  public final MyTextView pub;

  @NonNull
  public final MyTextView qiuzhi;

  @NonNull
  public final CheckBox sexNan;

  @NonNull
  public final CheckBox sexNv;

  /**
   * Stores the nested binding for the included title bar rather than its bare root view, so the
   * title bar's own children are reached through that binding's fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final MyTextView zhaopin;

  /**
   * Only bind calls this, and only after each lookup has returned non-null; it stores each
   * reference as given, with no further checks.
   */
  private ActivityPubBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull EditText etPhone, @NonNull LinearLayout llSelectArea,
      @NonNull LinearLayout llSelectCity, @NonNull LinearLayout llSelectSalary,
      @NonNull LinearLayout llSelectSex, @NonNull LinearLayout llSelectStation,
      @NonNull MyTextView pub, @NonNull MyTextView qiuzhi, @NonNull CheckBox sexNan,
      @NonNull CheckBox sexNv, @NonNull TitleBarBinding titleBar, @NonNull TextView tvArea,
      @NonNull TextView tvCity, @NonNull TextView tvSalary, @NonNull TextView tvStation,
      @NonNull MyTextView zhaopin) {
    this.rootView = rootView;
    this.content = content;
    this.etPhone = etPhone;
    this.llSelectArea = llSelectArea;
    this.llSelectCity = llSelectCity;
    this.llSelectSalary = llSelectSalary;
    this.llSelectSex = llSelectSex;
    this.llSelectStation = llSelectStation;
    this.pub = pub;
    this.qiuzhi = qiuzhi;
    this.sexNan = sexNan;
    this.sexNv = sexNv;
    this.titleBar = titleBar;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvSalary = tvSalary;
    this.tvStation = tvStation;
    this.zhaopin = zhaopin;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to LinearLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the layout root's own layout parameters get no parent to
   * resolve against, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityPubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout root itself
    // instead of parent, while parent can still supply layout parameters; attaching is then done
    // by hand so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing view in the order checked below. For
   * example, if both et_phone and tv_city are absent, the message names et_phone, because et_phone
   * is checked first and the method stops there.
   */
  @NonNull
  public static ActivityPubBinding bind(@NonNull View rootView) {
    // Any required view that is missing leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed rather
      // than one found earlier.
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_select_area;
      LinearLayout llSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.ll_select_salary;
      LinearLayout llSelectSalary = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSalary == null) {
        break missingId;
      }

      id = R.id.ll_select_sex;
      LinearLayout llSelectSex = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSex == null) {
        break missingId;
      }

      id = R.id.ll_select_station;
      LinearLayout llSelectStation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStation == null) {
        break missingId;
      }

      id = R.id.pub;
      MyTextView pub = ViewBindings.findChildViewById(rootView, id);
      if (pub == null) {
        break missingId;
      }

      id = R.id.qiuzhi;
      MyTextView qiuzhi = ViewBindings.findChildViewById(rootView, id);
      if (qiuzhi == null) {
        break missingId;
      }

      id = R.id.sex_nan;
      CheckBox sexNan = ViewBindings.findChildViewById(rootView, id);
      if (sexNan == null) {
        break missingId;
      }

      id = R.id.sex_nv;
      CheckBox sexNv = ViewBindings.findChildViewById(rootView, id);
      if (sexNv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because only the included layout's root is needed here;
      // TitleBarBinding.bind then resolves the title bar's children from it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is attempted even when a view
      // checked later turns out to be missing.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.zhaopin;
      MyTextView zhaopin = ViewBindings.findChildViewById(rootView, id);
      if (zhaopin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityPubBinding((LinearLayout) rootView, content, etPhone, llSelectArea,
          llSelectCity, llSelectSalary, llSelectSex, llSelectStation, pub, qiuzhi, sexNan, sexNv,
          binding_titleBar, tvArea, tvCity, tvSalary, tvStation, zhaopin);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by its layout id rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
