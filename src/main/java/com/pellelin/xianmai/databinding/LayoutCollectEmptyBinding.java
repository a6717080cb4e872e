/*
 * Binds layout_collect_empty to a typed holder whose two MyTextView fields use the same ids as the
 * cart empty binding, tv_go_home and tv_just_see. Because the layout resource differs, each
 * binding must be built from its own layout's tree. inflate creates that tree and calls bind,
 * which finds both children or throws.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class LayoutCollectEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvGoHome;

  @NonNull
  public final MyTextView tvJustSee;

  private LayoutCollectEmptyBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvGoHome,
      @NonNull MyTextView tvJustSee) {
    this.rootView = rootView;
    this.tvGoHome = tvGoHome;
    this.tvJustSee = tvJustSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it size the root's layout params without attaching. The
    // explicit addView that follows then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_collect_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the lookup in progress. Breaking out of this block sends control to
    // the throw with the first missing id, and finding both views returns the binding from inside
    // the block.
    missingId: {
      id = R.id.tv_go_home;
      MyTextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_just_see;
      MyTextView tvJustSee = ViewBindings.findChildViewById(rootView, id);
      if (tvJustSee == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new LayoutCollectEmptyBinding((LinearLayout) rootView, tvGoHome, tvJustSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
