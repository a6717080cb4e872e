/*
 * Holds typed references to the views of the item_top_news layout, so a news row can be filled
 * without repeated lookups. inflate builds the layout from R.layout.item_top_news and passes the
 * new root to bind. bind finds six required children by ID and stores them in final fields
 * alongside the LinearLayout root. bind can also be called directly on a view that is already
 * inflated, such as a reused row. A missing child stops binding with a NullPointerException that
 * names its ID.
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

public final class ItemTopNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top-level view to be a
   * LinearLayout, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvCheckStatus;

  @NonNull
  public final MyTextView tvNewsDate;

  @NonNull
  public final TextView tvNewsSee;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNewsTypeName;

  @NonNull
  public final TextView tvNewsUserName;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ItemTopNewsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvCheckStatus,
      @NonNull MyTextView tvNewsDate, @NonNull TextView tvNewsSee, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvNewsTypeName, @NonNull TextView tvNewsUserName) {
    this.rootView = rootView;
    this.tvCheckStatus = tvCheckStatus;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsSee = tvNewsSee;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNewsTypeName = tvNewsTypeName;
    this.tvNewsUserName = tvNewsUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root rather than the
    // parent. Passing parent still lets its layout params apply. Attaching happens only in the
    // next step, which needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_top_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // id is set before each search, so a break leaves it holding the first missing child in this
    // order. For example, if tv_check_status is found and tv_news_date is absent, the error names
    // tv_news_date.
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

      id = R.id.tv_news_see;
      TextView tvNewsSee = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSee == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_news_type_name;
      TextView tvNewsTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTypeName == null) {
        break missingId;
      }

      id = R.id.tv_news_user_name;
      TextView tvNewsUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsUserName == null) {
        break missingId;
      }

      return new ItemTopNewsBinding((LinearLayout) rootView, tvCheckStatus, tvNewsDate, tvNewsSee,
          tvNewsTitle, tvNewsTypeName, tvNewsUserName);
    }
    // getResourceName turns the int ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
