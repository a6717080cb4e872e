/*
 * Holds typed references to the 53 child views of the R.layout.fragment_vip layout, plus its
 * LinearLayout root, so callers can use fields instead of repeated view lookups. Instances come
 * only from bind, which is reached directly for an already inflated view or through either inflate
 * overload, which inflates the layout and then binds it. bind looks up every child by resource id
 * and builds the object only when all of them are present, so every public field is non-null for
 * the object's lifetime. A single absent child stops binding with an exception that names its id.
 * All fields are final, so the object never changes after construction.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

public final class FragmentVipBinding implements ViewBinding {
  /**
   * The inflated layout root itself; bind casts the view it is given to LinearLayout, so the
   * layout's top element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids with underscores removed and the following part joined in
   * camel case, so btn_open_vip becomes btnOpenVip and tv_vip_point_grow_2 becomes
   * tvVipPointGrow2; benefitsCount comes from an id already written in that form.
   */
  @NonNull
  public final TextView benefitsCount;

  @NonNull
  public final TextView btnOpenVip;

  /**
   * Image views exist for suffixes 5 through 13, while the tvVip and tvVipTip text views run from
   * 4 through 13, so code that walks these by number must not assume the three sets line up one
   * for one.
   */
  @NonNull
  public final ImageView ivVip10;

  @NonNull
  public final ImageView ivVip11;

  @NonNull
  public final ImageView ivVip12;

  @NonNull
  public final ImageView ivVip13;

  @NonNull
  public final ImageView ivVip5;

  @NonNull
  public final ImageView ivVip6;

  @NonNull
  public final ImageView ivVip7;

  @NonNull
  public final ImageView ivVip8;

  @NonNull
  public final ImageView ivVip9;

  @NonNull
  public final LinearLayout llVipPoint;

  @NonNull
  public final ProgressBar pointProgress;

  @NonNull
  public final TextView task1;

  /**
   * Unlike task1, this is typed as MyLinearLayout, so the view with id task2 must be of that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final MyLinearLayout task2;

  /**
   * Thirteen MyTextView fields, taskButton1 through taskButton13, each bound from the matching
   * task_buttonN id.
   */
  @NonNull
  public final MyTextView taskButton1;

  @NonNull
  public final MyTextView taskButton10;

  @NonNull
  public final MyTextView taskButton11;

  @NonNull
  public final MyTextView taskButton12;

  @NonNull
  public final MyTextView taskButton13;

  @NonNull
  public final MyTextView taskButton2;

  @NonNull
  public final MyTextView taskButton3;

  @NonNull
  public final MyTextView taskButton4;

  @NonNull
  public final MyTextView taskButton5;

  @NonNull
  public final MyTextView taskButton6;

  @NonNull
  public final MyTextView taskButton7;

  @NonNull
  public final MyTextView taskButton8;

  @NonNull
  public final MyTextView taskButton9;

  @NonNull
  public final TextView tvVip10;

  @NonNull
  public final TextView tvVip11;

  @NonNull
  public final TextView tvVip12;

  @NonNull
  public final TextView tvVip13;

  @NonNull
  public final TextView tvVip4;

  @NonNull
  public final TextView tvVip5;

  @NonNull
  public final TextView tvVip6;

  @NonNull
  public final TextView tvVip7;

  @NonNull
  public final TextView tvVip8;

  @NonNull
  public final TextView tvVip9;

  @NonNull
  public final TextView tvVipPointGrow;

  @NonNull
  public final TextView tvVipPointGrow2;

  @NonNull
  public final TextView tvVipPointGrow3;

  @NonNull
  public final TextView tvVipTip10;

  @NonNull
  public final TextView tvVipTip11;

  @NonNull
  public final TextView tvVipTip12;

  @NonNull
  public final TextView tvVipTip13;

  @NonNull
  public final TextView tvVipTip4;

  @NonNull
  public final TextView tvVipTip5;

  @NonNull
  public final TextView tvVipTip6;

  @NonNull
  public final TextView tvVipTip7;

  @NonNull
  public final TextView tvVipTip8;

  @NonNull
  public final TextView tvVipTip9;

  @NonNull
  public final ImageView vipLevelLogo;

  @NonNull
  public final TextView vipLevelName;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded. Many parameters share the TextView or MyTextView type, so the argument
   * list in bind must follow this parameter order exactly; swapping two arguments of the same type
   * would still compile but would wire fields to the wrong views.
   */
  private FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull TextView benefitsCount,
      @NonNull TextView btnOpenVip, @NonNull ImageView ivVip10, @NonNull ImageView ivVip11,
      @NonNull ImageView ivVip12, @NonNull ImageView ivVip13, @NonNull ImageView ivVip5,
      @NonNull ImageView ivVip6, @NonNull ImageView ivVip7, @NonNull ImageView ivVip8,
      @NonNull ImageView ivVip9, @NonNull LinearLayout llVipPoint, @NonNull ProgressBar pointProgress,
      @NonNull TextView task1, @NonNull MyLinearLayout task2, @NonNull MyTextView taskButton1,
      @NonNull MyTextView taskButton10, @NonNull MyTextView taskButton11,
      @NonNull MyTextView taskButton12, @NonNull MyTextView taskButton13,
      @NonNull MyTextView taskButton2, @NonNull MyTextView taskButton3,
      @NonNull MyTextView taskButton4, @NonNull MyTextView taskButton5,
      @NonNull MyTextView taskButton6, @NonNull MyTextView taskButton7,
      @NonNull MyTextView taskButton8, @NonNull MyTextView taskButton9, @NonNull TextView tvVip10,
      @NonNull TextView tvVip11, @NonNull TextView tvVip12, @NonNull TextView tvVip13,
      @NonNull TextView tvVip4, @NonNull TextView tvVip5, @NonNull TextView tvVip6,
      @NonNull TextView tvVip7, @NonNull TextView tvVip8, @NonNull TextView tvVip9,
      @NonNull TextView tvVipPointGrow, @NonNull TextView tvVipPointGrow2,
      @NonNull TextView tvVipPointGrow3, @NonNull TextView tvVipTip10,
      @NonNull TextView tvVipTip11, @NonNull TextView tvVipTip12, @NonNull TextView tvVipTip13,
      @NonNull TextView tvVipTip4, @NonNull TextView tvVipTip5, @NonNull TextView tvVipTip6,
      @NonNull TextView tvVipTip7, @NonNull TextView tvVipTip8, @NonNull TextView tvVipTip9,
      @NonNull ImageView vipLevelLogo, @NonNull TextView vipLevelName) {
    this.rootView = rootView;
    this.benefitsCount = benefitsCount;
    this.btnOpenVip = btnOpenVip;
    this.ivVip10 = ivVip10;
    this.ivVip11 = ivVip11;
    this.ivVip12 = ivVip12;
    this.ivVip13 = ivVip13;
    this.ivVip5 = ivVip5;
    this.ivVip6 = ivVip6;
    this.ivVip7 = ivVip7;
    this.ivVip8 = ivVip8;
    this.ivVip9 = ivVip9;
    this.llVipPoint = llVipPoint;
    this.pointProgress = pointProgress;
    this.task1 = task1;
    this.task2 = task2;
    this.taskButton1 = taskButton1;
    this.taskButton10 = taskButton10;
    this.taskButton11 = taskButton11;
    this.taskButton12 = taskButton12;
    this.taskButton13 = taskButton13;
    this.taskButton2 = taskButton2;
    this.taskButton3 = taskButton3;
    this.taskButton4 = taskButton4;
    this.taskButton5 = taskButton5;
    this.taskButton6 = taskButton6;
    this.taskButton7 = taskButton7;
    this.taskButton8 = taskButton8;
    this.taskButton9 = taskButton9;
    this.tvVip10 = tvVip10;
    this.tvVip11 = tvVip11;
    this.tvVip12 = tvVip12;
    this.tvVip13 = tvVip13;
    this.tvVip4 = tvVip4;
    this.tvVip5 = tvVip5;
    this.tvVip6 = tvVip6;
    this.tvVip7 = tvVip7;
    this.tvVip8 = tvVip8;
    this.tvVip9 = tvVip9;
    this.tvVipPointGrow = tvVipPointGrow;
    this.tvVipPointGrow2 = tvVipPointGrow2;
    this.tvVipPointGrow3 = tvVipPointGrow3;
    this.tvVipTip10 = tvVipTip10;
    this.tvVipTip11 = tvVipTip11;
    this.tvVipTip12 = tvVipTip12;
    this.tvVipTip13 = tvVipTip13;
    this.tvVipTip4 = tvVipTip4;
    this.tvVipTip5 = tvVipTip5;
    this.tvVipTip6 = tvVipTip6;
    this.tvVipTip7 = tvVipTip7;
    this.tvVipTip8 = tvVipTip8;
    this.tvVipTip9 = tvVipTip9;
    this.vipLevelLogo = vipLevelLogo;
    this.vipLevelName = vipLevelName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root is detached and its XML
   * layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout root itself; with true it
    // would return the parent instead. A non-null parent is still used to build matching layout
    // parameters, and attaching is done by hand below so that bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown while the
    // root stays added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root inflated from this layout and not a container holding it, since it
   * is cast to LinearLayout and its children are searched for each id.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Each break jumps past the return to the error path at the end, with id still holding the id
    // that was just tried; the block ends in a return, so the code after it runs only through a
    // break.
    missingId: {
      // Example: if benefitsCount is found but iv_vip_10 is absent, the block breaks at that check
      // with id = R.id.iv_vip_10, the exception names that id, and later views are never looked
      // up.
      id = R.id.benefitsCount;
      // The lookup result is cast to the declared local type, so a child that has the id but a
      // different view class fails here with ClassCastException instead of taking the missing-view
      // path.
      TextView benefitsCount = ViewBindings.findChildViewById(rootView, id);
      if (benefitsCount == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_10;
      ImageView ivVip10 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip10 == null) {
        break missingId;
      }

      id = R.id.iv_vip_11;
      ImageView ivVip11 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip11 == null) {
        break missingId;
      }

      id = R.id.iv_vip_12;
      ImageView ivVip12 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip12 == null) {
        break missingId;
      }

      id = R.id.iv_vip_13;
      ImageView ivVip13 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip13 == null) {
        break missingId;
      }

      id = R.id.iv_vip_5;
      ImageView ivVip5 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip5 == null) {
        break missingId;
      }

      id = R.id.iv_vip_6;
      ImageView ivVip6 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip6 == null) {
        break missingId;
      }

      id = R.id.iv_vip_7;
      ImageView ivVip7 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip7 == null) {
        break missingId;
      }

      id = R.id.iv_vip_8;
      ImageView ivVip8 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip8 == null) {
        break missingId;
      }

      id = R.id.iv_vip_9;
      ImageView ivVip9 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip9 == null) {
        break missingId;
      }

      id = R.id.ll_vip_point;
      LinearLayout llVipPoint = ViewBindings.findChildViewById(rootView, id);
      if (llVipPoint == null) {
        break missingId;
      }

      id = R.id.point_progress;
      ProgressBar pointProgress = ViewBindings.findChildViewById(rootView, id);
      if (pointProgress == null) {
        break missingId;
      }

      id = R.id.task1;
      TextView task1 = ViewBindings.findChildViewById(rootView, id);
      if (task1 == null) {
        break missingId;
      }

      id = R.id.task2;
      MyLinearLayout task2 = ViewBindings.findChildViewById(rootView, id);
      if (task2 == null) {
        break missingId;
      }

      // Lookups run in string order of the ids, so task_button10 to task_button13 are checked
      // before task_button2; if both task_button2 and task_button10 are absent, the error names
      // task_button10.
      id = R.id.task_button1;
      MyTextView taskButton1 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton1 == null) {
        break missingId;
      }

      id = R.id.task_button10;
      MyTextView taskButton10 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton10 == null) {
        break missingId;
      }

      id = R.id.task_button11;
      MyTextView taskButton11 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton11 == null) {
        break missingId;
      }

      id = R.id.task_button12;
      MyTextView taskButton12 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton12 == null) {
        break missingId;
      }

      id = R.id.task_button13;
      MyTextView taskButton13 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton13 == null) {
        break missingId;
      }

      id = R.id.task_button2;
      MyTextView taskButton2 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton2 == null) {
        break missingId;
      }

      id = R.id.task_button3;
      MyTextView taskButton3 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton3 == null) {
        break missingId;
      }

      id = R.id.task_button4;
      MyTextView taskButton4 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton4 == null) {
        break missingId;
      }

      id = R.id.task_button5;
      MyTextView taskButton5 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton5 == null) {
        break missingId;
      }

      id = R.id.task_button6;
      MyTextView taskButton6 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton6 == null) {
        break missingId;
      }

      id = R.id.task_button7;
      MyTextView taskButton7 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton7 == null) {
        break missingId;
      }

      id = R.id.task_button8;
      MyTextView taskButton8 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton8 == null) {
        break missingId;
      }

      id = R.id.task_button9;
      MyTextView taskButton9 = ViewBindings.findChildViewById(rootView, id);
      if (taskButton9 == null) {
        break missingId;
      }

      // The same ordering applies here: tv_vip_10 to tv_vip_13 come before tv_vip_4, which decides
      // which id is reported when several are missing.
      id = R.id.tv_vip_10;
      TextView tvVip10 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip10 == null) {
        break missingId;
      }

      id = R.id.tv_vip_11;
      TextView tvVip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip11 == null) {
        break missingId;
      }

      id = R.id.tv_vip_12;
      TextView tvVip12 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip12 == null) {
        break missingId;
      }

      id = R.id.tv_vip_13;
      TextView tvVip13 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip13 == null) {
        break missingId;
      }

      id = R.id.tv_vip_4;
      TextView tvVip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_5;
      TextView tvVip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip5 == null) {
        break missingId;
      }

      id = R.id.tv_vip_6;
      TextView tvVip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip6 == null) {
        break missingId;
      }

      id = R.id.tv_vip_7;
      TextView tvVip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip7 == null) {
        break missingId;
      }

      id = R.id.tv_vip_8;
      TextView tvVip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip8 == null) {
        break missingId;
      }

      id = R.id.tv_vip_9;
      TextView tvVip9 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip9 == null) {
        break missingId;
      }

      id = R.id.tv_vip_point_grow;
      TextView tvVipPointGrow = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPointGrow == null) {
        break missingId;
      }

      id = R.id.tv_vip_point_grow_2;
      TextView tvVipPointGrow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPointGrow2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_point_grow_3;
      TextView tvVipPointGrow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPointGrow3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_10;
      TextView tvVipTip10 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip10 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_11;
      TextView tvVipTip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip11 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_12;
      TextView tvVipTip12 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip12 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_13;
      TextView tvVipTip13 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip13 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_4;
      TextView tvVipTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_5;
      TextView tvVipTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip5 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_6;
      TextView tvVipTip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip6 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_7;
      TextView tvVipTip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip7 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_8;
      TextView tvVipTip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip8 == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_9;
      TextView tvVipTip9 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip9 == null) {
        break missingId;
      }

      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      // This is the last check; control reaches the constructor only after all 53 lookups have
      // returned a view.
      id = R.id.vip_level_name;
      TextView vipLevelName = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentVipBinding((LinearLayout) rootView, benefitsCount, btnOpenVip, ivVip10,
          ivVip11, ivVip12, ivVip13, ivVip5, ivVip6, ivVip7, ivVip8, ivVip9, llVipPoint,
          pointProgress, task1, task2, taskButton1, taskButton10, taskButton11, taskButton12,
          taskButton13, taskButton2, taskButton3, taskButton4, taskButton5, taskButton6, taskButton7,
          taskButton8, taskButton9, tvVip10, tvVip11, tvVip12, tvVip13, tvVip4, tvVip5, tvVip6,
          tvVip7, tvVip8, tvVip9, tvVipPointGrow, tvVipPointGrow2, tvVipPointGrow3, tvVipTip10,
          tvVipTip11, tvVipTip12, tvVipTip13, tvVipTip4, tvVipTip5, tvVipTip6, tvVipTip7, tvVipTip8,
          tvVipTip9, vipLevelLogo, vipLevelName);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing task1 gives a
    // message ending in id/task1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null contract: callers get either a
    // fully bound object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
