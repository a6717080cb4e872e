/*
 * Holds typed references to four children of the R.layout.fragment_xianshi layout (two TextViews,
 * a RecyclerView and a nested LinearLayout) along with its LinearLayout root. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each child by id and
 * builds the object only when all four exist, so every field is non-null; otherwise it throws an
 * exception naming the first missing id.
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

public final class FragmentXianshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llYugao;

  @NonNull
  public final RecyclerView rvXianshi;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentXianshiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llYugao,
      @NonNull RecyclerView rvXianshi, @NonNull TextView tvOverTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llYugao = llYugao;
    this.rvXianshi = rvXianshi;
    this.tvOverTime = tvOverTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXianshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXianshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so that the inflater returns the layout root,
    // which bind needs; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xianshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXianshiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookup order is ll_yugao, rv_xianshi, tv_over_time, tv_title; if the last two are both
    // absent, the message names tv_over_time.
    missingId: {
      id = R.id.ll_yugao;
      LinearLayout llYugao = ViewBindings.findChildViewById(rootView, id);
      if (llYugao == null) {
        break missingId;
      }

      id = R.id.rv_xianshi;
      RecyclerView rvXianshi = ViewBindings.findChildViewById(rootView, id);
      if (rvXianshi == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      TextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentXianshiBinding((LinearLayout) rootView, llYugao, rvXianshi, tvOverTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
