/*
 * Binds layout_evaluate_success_top, a LinearLayout root holding two MyTextView children with the
 * ids tv_add_pinjia and tv_go_pinjia. inflate builds the tree and passes it to bind. bind finds
 * the two children in that order and builds the binding, or throws a NullPointerException naming
 * the first id it could not find.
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

public final class LayoutEvaluateSuccessTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvAddPinjia;

  @NonNull
  public final MyTextView tvGoPinjia;

  private LayoutEvaluateSuccessTopBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvAddPinjia, @NonNull MyTextView tvGoPinjia) {
    this.rootView = rootView;
    this.tvAddPinjia = tvAddPinjia;
    this.tvGoPinjia = tvGoPinjia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluateSuccessTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a non-null parent still supplies the root's layout params. With
   * true, the root is added by addView below, which requires parent to be non-null.
   */
  @NonNull
  public static LayoutEvaluateSuccessTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_evaluate_success_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateSuccessTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup of tv_go_pinjia runs only if tv_add_pinjia was found. For example, if only
    // tv_go_pinjia is missing, id holds R.id.tv_go_pinjia when the break jumps to the throw.
    missingId: {
      id = R.id.tv_add_pinjia;
      MyTextView tvAddPinjia = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPinjia == null) {
        break missingId;
      }

      id = R.id.tv_go_pinjia;
      MyTextView tvGoPinjia = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPinjia == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout.
      return new LayoutEvaluateSuccessTopBinding((LinearLayout) rootView, tvAddPinjia, tvGoPinjia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
