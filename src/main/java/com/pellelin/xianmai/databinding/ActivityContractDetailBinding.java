/*
 * Exposes the views of the activity_contract_detail layout as fields, with the included title bar
 * wrapped in its own TitleBarBinding. Inflating leads to bind, which checks the required ids in
 * order, nests the title bar binding, and returns the finished object or throws naming the first
 * absent id.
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
import com.github.customview.MyTextView;

public final class ActivityContractDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final MyTextView send;

  /**
   * Holds a nested binding instead of a raw view, so the title bar's own children are reached
   * through titleBar rather than through this class.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityContractDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView qrCode, @NonNull MyTextView send, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.name = name;
    this.qrCode = qrCode;
    this.send = send;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the view is added only after inflation so the
    // returned binding's root is this layout, not the parent.
    View root = inflater.inflate(R.layout.activity_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.send;
      MyTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the included view was found; nothing here catches, so any exception the
      // nested bind throws propagates out of this bind.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityContractDetailBinding((LinearLayout) rootView, name, qrCode, send,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
