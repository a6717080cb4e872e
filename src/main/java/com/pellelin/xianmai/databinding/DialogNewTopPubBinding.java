/*
 * Binds the dialog_new_top_pub layout, a LinearLayout root with one LinearLayout child and three
 * TextViews. inflate produces the view tree and hands its root to bind. bind finds the four
 * children by id and throws with the resource name of the first one that is missing.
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

public final class DialogNewTopPubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind accepts any view at this id whose class is or extends
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rgDialogPub;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSure;

  /**
   * Private; only bind constructs it, after all four lookups have returned non-null.
   */
  private DialogNewTopPubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rgDialogPub, @NonNull TextView tvCategoryName,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSure) {
    this.rootView = rootView;
    this.rgDialogPub = rgDialogPub;
    this.tvCategoryName = tvCategoryName;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewTopPubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTopPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.dialog_new_top_pub, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTopPubBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in the order rg_dialog_pub, tv_category_name, tv_dialog_cancel, tv_dialog_sure;
    // a break leaves id at the one that failed.
    missingId: {
      id = R.id.rg_dialog_pub;
      LinearLayout rgDialogPub = ViewBindings.findChildViewById(rootView, id);
      if (rgDialogPub == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      TextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four views are found.
      return new DialogNewTopPubBinding((LinearLayout) rootView, rgDialogPub, tvCategoryName,
          tvDialogCancel, tvDialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
