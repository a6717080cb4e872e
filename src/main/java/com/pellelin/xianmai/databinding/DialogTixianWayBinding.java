/*
 * Binds dialog_tixian_way to a LinearLayout root with three MyTextView children, tvCancel,
 * tvSelectAlily and tvSelectWx. bind locates them by id and returns a binding only when all three
 * exist. The public fields are final, so callers can read them but cannot replace them.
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

public final class DialogTixianWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvSelectAlily;

  @NonNull
  public final MyTextView tvSelectWx;

  private DialogTixianWayBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvCancel,
      @NonNull MyTextView tvSelectAlily, @NonNull MyTextView tvSelectWx) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectAlily = tvSelectAlily;
    this.tvSelectWx = tvSelectWx;
  }

  /**
   * Returns the root as the narrower LinearLayout type, so callers need no cast; it is the same
   * view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTixianWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTixianWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below attaches only on request, so the inflater's own
    // attach path is not used.
    View root = inflater.inflate(R.layout.dialog_tixian_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTixianWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id already set.
    missingId: {
      id = R.id.tv_cancel;
      MyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Set before the lookup so that, if this lookup returns null, the error reports
      // tv_select_alily rather than the earlier tv_cancel id.
      id = R.id.tv_select_alily;
      MyTextView tvSelectAlily = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAlily == null) {
        break missingId;
      }

      id = R.id.tv_select_wx;
      MyTextView tvSelectWx = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWx == null) {
        break missingId;
      }

      return new DialogTixianWayBinding((LinearLayout) rootView, tvCancel, tvSelectAlily,
          tvSelectWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
