/*
 * Holds the act_keeping_rule layout's LinearLayout root together with its single text view,
 * tv_keeping_rule, either by inflating the layout or by wrapping a root that already exists.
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

public final class ActKeepingRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeepingRule;

  private ActKeepingRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKeepingRule) {
    this.rootView = rootView;
    this.tvKeepingRule = tvKeepingRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActKeepingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActKeepingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_keeping_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActKeepingRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so a null lookup here is the only path to the exception below,
      // whose message reads like Missing required view with ID:
      // com.pellelin.xianmai:id/tv_keeping_rule.
      id = R.id.tv_keeping_rule;
      TextView tvKeepingRule = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepingRule == null) {
        break missingId;
      }

      return new ActKeepingRuleBinding((LinearLayout) rootView, tvKeepingRule);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the failure
    // points at the layout entry rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
