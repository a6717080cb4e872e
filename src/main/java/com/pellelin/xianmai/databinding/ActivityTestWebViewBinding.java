/*
 * Binds the activity_test_web_view layout: four TextViews and an EditText, all found under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind checks the views in the
 * order mButton1, mButton2, mButton3, mGo, mUrl and stops at the first one that is absent. The
 * finished object holds final references, and getRoot returns the layout root.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityTestWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mButton1;

  @NonNull
  public final TextView mButton2;

  @NonNull
  public final TextView mButton3;

  @NonNull
  public final TextView mGo;

  @NonNull
  public final EditText mUrl;

  private ActivityTestWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView mButton1,
      @NonNull TextView mButton2, @NonNull TextView mButton3, @NonNull TextView mGo,
      @NonNull EditText mUrl) {
    this.rootView = rootView;
    this.mButton1 = mButton1;
    this.mButton2 = mButton2;
    this.mButton3 = mButton3;
    this.mGo = mGo;
    this.mUrl = mUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by addView instead, which
    // needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_test_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestWebViewBinding bind(@NonNull View rootView) {
    int id;
    // If both mButton2 and mUrl are missing, id still holds mButton2's id at the break, so only
    // that name appears in the exception.
    missingId: {
      id = R.id.mButton1;
      TextView mButton1 = ViewBindings.findChildViewById(rootView, id);
      if (mButton1 == null) {
        break missingId;
      }

      id = R.id.mButton2;
      TextView mButton2 = ViewBindings.findChildViewById(rootView, id);
      if (mButton2 == null) {
        break missingId;
      }

      id = R.id.mButton3;
      TextView mButton3 = ViewBindings.findChildViewById(rootView, id);
      if (mButton3 == null) {
        break missingId;
      }

      id = R.id.mGo;
      TextView mGo = ViewBindings.findChildViewById(rootView, id);
      if (mGo == null) {
        break missingId;
      }

      id = R.id.mUrl;
      EditText mUrl = ViewBindings.findChildViewById(rootView, id);
      if (mUrl == null) {
        break missingId;
      }

      // Builds the object only after all five lookups succeed. A root that is not a LinearLayout
      // fails at the cast.
      return new ActivityTestWebViewBinding((LinearLayout) rootView, mButton1, mButton2, mButton3,
          mGo, mUrl);
    }
    // getResourceName gives the package-qualified name of the id, which makes the failure readable
    // in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
