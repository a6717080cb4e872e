/*
 * Holds the views of R.layout.act_fa_biao_evaluate: the LinearLayout root, an XRecyclerView and a
 * MyTextView. Callers inflate or bind once and then use the final fields. bind finds both children
 * by id, rv_fa_biao_pingjia first and then tv_fapiao_commit, and throws if either is absent.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 评论发表
 */
public final class ActFaBiaoEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvFaBiaoPingjia;

  @NonNull
  public final MyTextView tvFapiaoCommit;

  private ActFaBiaoEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvFaBiaoPingjia, @NonNull MyTextView tvFapiaoCommit) {
    this.rootView = rootView;
    this.rvFaBiaoPingjia = rvFaBiaoPingjia;
    this.tvFapiaoCommit = tvFapiaoCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFaBiaoEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFaBiaoEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent's layout params and still
    // returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.act_fa_biao_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFaBiaoEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps straight to the error path below, with id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.rv_fa_biao_pingjia;
      XRecyclerView rvFaBiaoPingjia = ViewBindings.findChildViewById(rootView, id);
      if (rvFaBiaoPingjia == null) {
        break missingId;
      }

      id = R.id.tv_fapiao_commit;
      MyTextView tvFapiaoCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvFapiaoCommit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActFaBiaoEvaluateBinding((LinearLayout) rootView, rvFaBiaoPingjia, tvFapiaoCommit);
    }
    // If both children are missing, only rv_fa_biao_pingjia is named, since its lookup runs and
    // fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
