/*
 * Gives typed access to the views of the activity_invite layout: type selectors, three num and
 * text views, a PageRefreshLayout, a RecyclerView and the title bar. inflate builds the view tree
 * and hands its root to bind. bind walks eighteen required ids in a fixed order. It either returns
 * a fully populated instance or throws a NullPointerException naming the first missing id. The
 * title bar is held as a nested TitleBarBinding rather than as a plain view, and no field can be
 * reassigned after construction.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.drake.brv.PageRefreshLayout;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyLinearLayout;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invite;

  @NonNull
  public final MyLinearLayout layout1;

  @NonNull
  public final MyLinearLayout layout2;

  @NonNull
  public final LinearLayout llTypeOne;

  @NonNull
  public final LinearLayout llTypeTwo;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Nested binding created in bind from the view with id title_bar, giving access to that bar's
   * own children.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView typeTextOne;

  @NonNull
  public final TextView typeTextTwo;

  @NonNull
  public final MyFrameLayout typeViewOne;

  @NonNull
  public final MyFrameLayout typeViewTwo;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, both of which pass
   * views that have already been checked for null.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView invite,
      @NonNull MyLinearLayout layout1, @NonNull MyLinearLayout layout2,
      @NonNull LinearLayout llTypeOne, @NonNull LinearLayout llTypeTwo, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView num3, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TitleBarBinding titleBar, @NonNull TextView typeTextOne,
      @NonNull TextView typeTextTwo, @NonNull MyFrameLayout typeViewOne,
      @NonNull MyFrameLayout typeViewTwo) {
    this.rootView = rootView;
    this.invite = invite;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.llTypeOne = llTypeOne;
    this.llTypeTwo = llTypeTwo;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.page = page;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.titleBar = titleBar;
    this.typeTextOne = typeTextOne;
    this.typeTextTwo = typeTextTwo;
    this.typeViewOne = typeViewOne;
    this.typeViewTwo = typeViewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from a parent and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added with addView below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming the failure; if
      // invite through page are all present but recyclerView is absent, id is R.id.recyclerView
      // when control reaches the throw.
      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.layout1;
      // findChildViewById returns its result as whatever type the assignment asks for, so a view
      // of another class under this id throws ClassCastException here instead of being reported as
      // missing.
      MyLinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      MyLinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_type_one;
      LinearLayout llTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (llTypeOne == null) {
        break missingId;
      }

      id = R.id.ll_type_two;
      LinearLayout llTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTypeTwo == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View because TitleBarBinding.bind needs the view itself rather than a
      // typed widget.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later one fails it is
      // simply discarded along with the other found views.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.type_text_one;
      TextView typeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (typeTextOne == null) {
        break missingId;
      }

      id = R.id.type_text_two;
      TextView typeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTextTwo == null) {
        break missingId;
      }

      id = R.id.type_view_one;
      MyFrameLayout typeViewOne = ViewBindings.findChildViewById(rootView, id);
      if (typeViewOne == null) {
        break missingId;
      }

      id = R.id.type_view_two;
      MyFrameLayout typeViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeViewTwo == null) {
        break missingId;
      }

      // All eighteen lookups have passed by this point; the root is cast here, so a
      // non-LinearLayout root throws ClassCastException rather than the missing-view error.
      return new ActivityInviteBinding((LinearLayout) rootView, invite, layout1, layout2, llTypeOne,
          llTypeTwo, num1, num2, num3, page, recyclerView, text1, text2, text3, binding_titleBar,
          typeTextOne, typeTextTwo, typeViewOne, typeViewTwo);
    }
    // Turning the id into its resource name makes the message name the missing entry, such as
    // "com.pellelin.xianmai:id/page".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
