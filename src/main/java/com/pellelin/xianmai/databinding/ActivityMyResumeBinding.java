/*
 * Gives typed access to the views of the resume layout: one save TextView, six EditText fields and
 * four more TextView fields, all held in final fields. A caller either calls inflate, which builds
 * the layout and passes its root to bind, or calls bind on a view tree that already exists. bind
 * looks up each required view by id in a fixed order and throws if any is absent. A returned
 * binding therefore always holds eleven non-null view references plus the root.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityMyResumeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResumeSave;

  @NonNull
  public final EditText etResumeArea;

  @NonNull
  public final EditText etResumeIntroduce;

  @NonNull
  public final EditText etResumeName;

  @NonNull
  public final EditText etResumePhone;

  @NonNull
  public final EditText etResumeTitle;

  /**
   * Typed as EditText, unlike the other tv-prefixed fields, which are TextView; bind fetches it
   * with that same type.
   */
  @NonNull
  public final EditText tvResumeAge;

  @NonNull
  public final TextView tvResumeExp;

  @NonNull
  public final TextView tvResumeSalary;

  @NonNull
  public final TextView tvResumeSex;

  @NonNull
  public final TextView tvResumeStation;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMyResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResumeSave,
      @NonNull EditText etResumeArea, @NonNull EditText etResumeIntroduce,
      @NonNull EditText etResumeName, @NonNull EditText etResumePhone,
      @NonNull EditText etResumeTitle, @NonNull EditText tvResumeAge, @NonNull TextView tvResumeExp,
      @NonNull TextView tvResumeSalary, @NonNull TextView tvResumeSex,
      @NonNull TextView tvResumeStation) {
    this.rootView = rootView;
    this.btnResumeSave = btnResumeSave;
    this.etResumeArea = etResumeArea;
    this.etResumeIntroduce = etResumeIntroduce;
    this.etResumeName = etResumeName;
    this.etResumePhone = etResumePhone;
    this.etResumeTitle = etResumeTitle;
    this.tvResumeAge = tvResumeAge;
    this.tvResumeExp = tvResumeExp;
    this.tvResumeSalary = tvResumeSalary;
    this.tvResumeSex = tvResumeSex;
    this.tvResumeStation = tvResumeStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind, so it can be used directly as a screen's
    // content view.
    return rootView;
  }

  @NonNull
  public static ActivityMyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is this layout's own root
    // rather than the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_resume, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; a true attachToParent with a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: lookups run in declaration order and the first absent id ends the search, so the
   * exception names only that id even if later ones are also missing.
   */
  @NonNull
  public static ActivityMyResumeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: every break skips the return and falls through to the error code below, so
    // reaching the constructor means all eleven lookups succeeded. For example, if tv_resume_exp
    // is absent, id holds R.id.tv_resume_exp at the break and the message names that resource.
    missingId: {
      id = R.id.btn_resume_save;
      TextView btnResumeSave = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeSave == null) {
        break missingId;
      }

      id = R.id.et_resume_area;
      EditText etResumeArea = ViewBindings.findChildViewById(rootView, id);
      if (etResumeArea == null) {
        break missingId;
      }

      id = R.id.et_resume_introduce;
      EditText etResumeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etResumeIntroduce == null) {
        break missingId;
      }

      id = R.id.et_resume_name;
      EditText etResumeName = ViewBindings.findChildViewById(rootView, id);
      if (etResumeName == null) {
        break missingId;
      }

      id = R.id.et_resume_phone;
      EditText etResumePhone = ViewBindings.findChildViewById(rootView, id);
      if (etResumePhone == null) {
        break missingId;
      }

      id = R.id.et_resume_title;
      EditText etResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etResumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_resume_age;
      EditText tvResumeAge = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeAge == null) {
        break missingId;
      }

      id = R.id.tv_resume_exp;
      TextView tvResumeExp = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeExp == null) {
        break missingId;
      }

      id = R.id.tv_resume_salary;
      TextView tvResumeSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSalary == null) {
        break missingId;
      }

      id = R.id.tv_resume_sex;
      TextView tvResumeSex = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSex == null) {
        break missingId;
      }

      id = R.id.tv_resume_station;
      TextView tvResumeStation = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeStation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and that check
      // happens only after every child lookup has passed.
      return new ActivityMyResumeBinding((LinearLayout) rootView, btnResumeSave, etResumeArea,
          etResumeIntroduce, etResumeName, etResumePhone, etResumeTitle, tvResumeAge, tvResumeExp,
          tvResumeSalary, tvResumeSex, tvResumeStation);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
