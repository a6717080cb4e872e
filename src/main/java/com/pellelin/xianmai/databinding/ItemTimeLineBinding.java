/*
 * Binds the item_time_line layout, a LinearLayout root with twenty-eight required children. These
 * form four groups of seven numbered views: ivSelected, time, tvDesc and tvTitle. inflate builds
 * the tree and passes the root to bind. bind looks up every child in group order and passes all of
 * them to the private constructor. Any missing id stops binding with a NullPointerException that
 * names it, so a returned binding always has all twenty-eight fields set.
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

public final class ItemTimeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The number suffix is the only link between ivSelectedN, timeN, tvDescN and tvTitleN. The class
   * itself ties no view to another.
   */
  @NonNull
  public final ImageView ivSelected1;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSelected3;

  @NonNull
  public final ImageView ivSelected4;

  @NonNull
  public final ImageView ivSelected5;

  @NonNull
  public final ImageView ivSelected6;

  @NonNull
  public final ImageView ivSelected7;

  /**
   * These seven TextViews are found by the ids time1 to time7, which have no underscore, unlike
   * the other three groups.
   */
  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final TextView time5;

  @NonNull
  public final TextView time6;

  @NonNull
  public final TextView time7;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvDesc6;

  @NonNull
  public final TextView tvDesc7;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  /**
   * The parameter order is the seven ivSelected views, then time, tvDesc and tvTitle, each
   * numbered 1 to 7. It must match the call in bind, because twenty-one of the arguments are
   * TextViews: swapping two of them compiles but binds the wrong view.
   */
  private ItemTimeLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected1,
      @NonNull ImageView ivSelected2, @NonNull ImageView ivSelected3,
      @NonNull ImageView ivSelected4, @NonNull ImageView ivSelected5,
      @NonNull ImageView ivSelected6, @NonNull ImageView ivSelected7, @NonNull TextView time1,
      @NonNull TextView time2, @NonNull TextView time3, @NonNull TextView time4,
      @NonNull TextView time5, @NonNull TextView time6, @NonNull TextView time7,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvDesc5, @NonNull TextView tvDesc6,
      @NonNull TextView tvDesc7, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6, @NonNull TextView tvTitle7) {
    this.rootView = rootView;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
    this.ivSelected4 = ivSelected4;
    this.ivSelected5 = ivSelected5;
    this.ivSelected6 = ivSelected6;
    this.ivSelected7 = ivSelected7;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.time6 = time6;
    this.time7 = time7;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvDesc6 = tvDesc6;
    this.tvDesc7 = tvDesc7;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_time_line, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // All seven ivSelected ids are checked before any time, tvDesc or tvTitle id. This order
      // decides which id the error reports.
      id = R.id.iv_selected_1;
      ImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_selected_2;
      ImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_selected_3;
      ImageView ivSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected3 == null) {
        break missingId;
      }

      id = R.id.iv_selected_4;
      ImageView ivSelected4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected4 == null) {
        break missingId;
      }

      id = R.id.iv_selected_5;
      ImageView ivSelected5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected5 == null) {
        break missingId;
      }

      id = R.id.iv_selected_6;
      ImageView ivSelected6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected6 == null) {
        break missingId;
      }

      id = R.id.iv_selected_7;
      ImageView ivSelected7 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected7 == null) {
        break missingId;
      }

      // If lookups reach this point, all seven iv_selected_N views were found.
      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time5;
      TextView time5 = ViewBindings.findChildViewById(rootView, id);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.time6;
      TextView time6 = ViewBindings.findChildViewById(rootView, id);
      if (time6 == null) {
        break missingId;
      }

      id = R.id.time7;
      TextView time7 = ViewBindings.findChildViewById(rootView, id);
      if (time7 == null) {
        break missingId;
      }

      // Description views come third. For example, if both tv_desc_2 and tv_title_1 are missing,
      // the message names tv_desc_2, because it is checked first.
      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_5;
      TextView tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_desc_6;
      TextView tvDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc6 == null) {
        break missingId;
      }

      id = R.id.tv_desc_7;
      TextView tvDesc7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc7 == null) {
        break missingId;
      }

      // The title group is checked last, so a missing tv_title_N is reported only when all
      // twenty-one earlier views exist.
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title_5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title_6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title_7;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Any other root type throws a ClassCastException
      // after all twenty-eight lookups have succeeded.
      return new ItemTimeLineBinding((LinearLayout) rootView, ivSelected1, ivSelected2, ivSelected3,
          ivSelected4, ivSelected5, ivSelected6, ivSelected7, time1, time2, time3, time4, time5,
          time6, time7, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvDesc6, tvDesc7, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6, tvTitle7);
    }
    // id holds the id whose lookup returned null, and getResourceName expands it to the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
