/*
 * Binds message_fragment, a LinearLayout root with seventeen child views: four count TextViews,
 * six LinearLayouts, two MyLinearLayouts, a RecyclerView and four time and view TextViews. A
 * fragment inflates it through either inflate overload, both of which end in bind, and then uses
 * these public fields instead of calling findViewById itself. bind looks up each id in a fixed
 * order and stops at the first missing one, so a single absent view prevents any binding from
 * being built. Every field is final and non-null once construction succeeds.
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
import com.github.customview.MyLinearLayout;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four count fields are each bound to their own id; bind fails if any one of them is absent.
   */
  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView count3;

  @NonNull
  public final TextView count4;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final LinearLayout layout9;

  /**
   * These two fields use the MyLinearLayout type, so the views with ll_call_history and
   * ll_report_center ids must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llCallHistory;

  @NonNull
  public final MyLinearLayout llReportCenter;

  /**
   * Bound to R.id.recyclerView, which is a different id from the recycler_view used by
   * layout_recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time8;

  @NonNull
  public final TextView time9;

  @NonNull
  public final TextView view8;

  @NonNull
  public final TextView view9;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView count1,
      @NonNull TextView count2, @NonNull TextView count3, @NonNull TextView count4,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout8, @NonNull LinearLayout layout9,
      @NonNull MyLinearLayout llCallHistory, @NonNull MyLinearLayout llReportCenter,
      @NonNull RecyclerView recyclerView, @NonNull TextView time8, @NonNull TextView time9,
      @NonNull TextView view8, @NonNull TextView view9) {
    this.rootView = rootView;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.llCallHistory = llCallHistory;
    this.llReportCenter = llReportCenter;
    this.recyclerView = recyclerView;
    this.time8 = time8;
    this.time9 = time9;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call, so the parent only supplies layout params.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup and only read after a break, so it holds the id of the
    // first missing view. For example, with count1 to count4 found but layout1 absent, the
    // exception names layout1 and the remaining twelve lookups never run.
    missingId: {
      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count3;
      TextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count4;
      TextView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      // Lookups whose local is a LinearLayout also accept subclasses, since only the cast on
      // assignment is checked.
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout8;
      LinearLayout layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      id = R.id.layout9;
      LinearLayout layout9 = ViewBindings.findChildViewById(rootView, id);
      if (layout9 == null) {
        break missingId;
      }

      id = R.id.ll_call_history;
      MyLinearLayout llCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (llCallHistory == null) {
        break missingId;
      }

      id = R.id.ll_report_center;
      MyLinearLayout llReportCenter = ViewBindings.findChildViewById(rootView, id);
      if (llReportCenter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time8;
      TextView time8 = ViewBindings.findChildViewById(rootView, id);
      if (time8 == null) {
        break missingId;
      }

      id = R.id.time9;
      TextView time9 = ViewBindings.findChildViewById(rootView, id);
      if (time9 == null) {
        break missingId;
      }

      id = R.id.view8;
      TextView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      TextView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new MessageFragmentBinding((LinearLayout) rootView, count1, count2, count3, count4,
          layout1, layout2, layout3, layout4, layout8, layout9, llCallHistory, llReportCenter,
          recyclerView, time8, time9, view8, view9);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a resource known
    // to rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
