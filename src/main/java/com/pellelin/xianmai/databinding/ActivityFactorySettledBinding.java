/*
 * Binds the activity_factory_settled layout: two EditText views and a MyTextView under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind resolves the
 * three ids in order and throws on the first one absent, so every field of a returned instance is
 * non-null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyTextView;

public final class ActivityFactorySettledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the view only; the binding neither reads nor checks the text typed into it.
   */
  @NonNull
  public final EditText mName;

  @NonNull
  public final EditText mPhone;

  @NonNull
  public final MyTextView mSubmit;

  private ActivityFactorySettledBinding(@NonNull LinearLayout rootView, @NonNull EditText mName,
      @NonNull EditText mPhone, @NonNull MyTextView mSubmit) {
    this.rootView = rootView;
    this.mName = mName;
    this.mPhone = mPhone;
    this.mSubmit = mSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactorySettledBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactorySettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the call returns the layout root itself, which bind needs,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_factory_settled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactorySettledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first missing id: with mPhone absent, mSubmit is never searched and
      // the message names mPhone.
      id = R.id.mName;
      EditText mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mPhone;
      EditText mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      MyTextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityFactorySettledBinding((LinearLayout) rootView, mName, mPhone, mSubmit);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
