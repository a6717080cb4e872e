/*
 * Binds item_tuikuan_reason, whose whole layout is a single TextView. That one view serves both as
 * the root and as the tvItemTuikuanReason field. inflate creates it, and bind wraps it without any
 * ID lookup.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellelin.xianmai.R;

public final class ItemTuikuanReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemTuikuanReason;

  /**
   * Both arguments are the same object when called from bind, so getRoot and tvItemTuikuanReason
   * refer to one view.
   */
  private ItemTuikuanReasonBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemTuikuanReason) {
    this.rootView = rootView;
    this.tvItemTuikuanReason = tvItemTuikuanReason;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuikuanReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuikuanReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView itself is returned. Attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tuikuan_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuikuanReasonBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because this binding does no child lookup that would
    // otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed: the root is the only view, and the cast throws a ClassCastException if
    // it is not a TextView.
    TextView tvItemTuikuanReason = (TextView) rootView;

    return new ItemTuikuanReasonBinding((TextView) rootView, tvItemTuikuanReason);
  }
}
