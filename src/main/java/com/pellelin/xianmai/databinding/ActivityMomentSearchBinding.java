/*
 * Binds the views of the activity_moment_search layout to typed, non-null fields. inflate builds
 * the view tree from the layout resource, optionally adds it to a parent, and hands the root to
 * bind. bind looks up seven child views by ID and either returns a binding holding all of them or
 * throws. Instances come only from bind, through the private constructor, so a caller gets one
 * from inflate or bind, then reads the fields and uses getRoot() as the screen's view.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.FlowLayout;
import com.github.customview.MyTextView;

public final class ActivityMomentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearchName;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MyTextView search;

  private ActivityMomentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText etSearchName, @NonNull FlowLayout flSearchHistory,
      @NonNull ImageView ivDelete, @NonNull LinearLayout layoutSearch, @NonNull RecyclerView rv,
      @NonNull MyTextView search) {
    this.rootView = rootView;
    this.back = back;
    this.etSearchName = etSearchName;
    this.flSearchHistory = flSearchHistory;
    this.ivDelete = ivDelete;
    this.layoutSearch = layoutSearch;
    this.rv = rv;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent, when given, supply layout parameters for the
    // root without adding it, so the tree is complete before bind runs; the add happens only on
    // request.
    View root = inflater.inflate(R.layout.activity_moment_search, parent, false);
    // A true flag with a null parent fails here with NullPointerException, since addView is called
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search_name;
      EditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.fl_search_history;
      FlowLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      MyTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityMomentSearchBinding((LinearLayout) rootView, back, etSearchName,
          flSearchHistory, ivDelete, layoutSearch, rv, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
