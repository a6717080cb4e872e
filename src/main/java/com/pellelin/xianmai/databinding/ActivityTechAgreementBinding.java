/*
 * Binds R.layout.activity_tech_agreement: a TextView with ID count, a MyLinearLayout and a WebView
 * under a LinearLayout root. inflate builds the tree and hands the root to bind. bind looks up the
 * three views in that order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ActivityTechAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Typed as MyLinearLayout, so the view with ID ll_tech_agreement must be that class or a
   * subclass for bind's assignment to work.
   */
  @NonNull
  public final MyLinearLayout llTechAgreement;

  /**
   * The platform android.webkit.WebView. Its layout ID is webView, in camelCase unlike the other
   * IDs, and the view must be this class or a subclass.
   */
  @NonNull
  public final WebView webView;

  private ActivityTechAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull MyLinearLayout llTechAgreement, @NonNull WebView webView) {
    this.rootView = rootView;
    this.count = count;
    this.llTechAgreement = llTechAgreement;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which is what bind expects; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tech_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides what is reported. If both count and webView are missing, only count
      // appears in the message.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.ll_tech_agreement;
      MyLinearLayout llTechAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llTechAgreement == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTechAgreementBinding((LinearLayout) rootView, count, llTechAgreement,
          webView);
    }
    // getResourceName yields the full name, for example com.pellelin.xianmai:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
