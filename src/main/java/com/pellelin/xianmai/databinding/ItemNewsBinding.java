/*
 * Wraps the item_news layout so callers reach its root LinearLayout and four text views through
 * final fields instead of repeated lookups. Either inflate overload reads the layout and hands its
 * root to bind. bind resolves each child id once and builds the instance through the private
 * constructor. bind can also be called on a view inflated elsewhere. The constructor is reached
 * only after every lookup returned non-null, so a returned binding never holds a null view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts to LinearLayout, so
   * item_news must have that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvCheckStatus;

  @NonNull
  public final MyTextView tvNewsDate;

  @NonNull
  public final TextView tvNewsDesc;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvCheckStatus,
      @NonNull MyTextView tvNewsDate, @NonNull TextView tvNewsDesc,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.tvCheckStatus = tvCheckStatus;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsDesc = tvNewsDesc;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then
    // attaches on request. Passing true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_check_status;
      MyTextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      MyTextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_news_desc;
      TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDesc == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ItemNewsBinding((LinearLayout) rootView, tvCheckStatus, tvNewsDate, tvNewsDesc,
          tvNewsTitle);
    }
    // Reached only by a break. If tv_news_date is absent, id still equals R.id.tv_news_date here,
    // and the message ends in that resource's package:id/tv_news_date name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
