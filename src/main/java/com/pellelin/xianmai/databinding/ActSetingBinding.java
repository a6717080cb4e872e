/*
 * Turns the act_seting layout into one object with twelve typed view references under a
 * LinearLayout root. These are six LinearLayouts, three TextViews, two MyTextViews and a
 * SwitchButton from com.pellelin.xianmai.view.widget. inflate builds the tree and hands the root
 * to bind, which looks each view up by id in field order and throws on the first missing one. The
 * fields are final and public, so callers can read or change these views directly for as long as
 * they keep the instance.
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
import com.pellelin.xianmai.view.widget.SwitchButton;
import com.github.customview.MyTextView;

public final class ActSetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetingYjfk;

  @NonNull
  public final LinearLayout llSettingNewVersion;

  /**
   * Typed as the app's own SwitchButton, so the sb_seting_msg view in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final SwitchButton sbSetingMsg;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * A LinearLayout despite the tv prefix, as are tvYszc and tvZx. The views with those ids must be
   * LinearLayouts, or bind's assignments fail their cast.
   */
  @NonNull
  public final LinearLayout tvFuwu;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final MyTextView tvSetingExit;

  @NonNull
  public final TextView tvSetingVersion;

  @NonNull
  public final MyTextView tvSettingNewVersion;

  @NonNull
  public final LinearLayout tvYszc;

  @NonNull
  public final LinearLayout tvZx;

  @NonNull
  public final LinearLayout zj;

  private ActSetingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSetingYjfk,
      @NonNull LinearLayout llSettingNewVersion, @NonNull SwitchButton sbSetingMsg,
      @NonNull TextView tvCacheSize, @NonNull LinearLayout tvFuwu,
      @NonNull TextView tvNewVersion, @NonNull MyTextView tvSetingExit,
      @NonNull TextView tvSetingVersion, @NonNull MyTextView tvSettingNewVersion,
      @NonNull LinearLayout tvYszc, @NonNull LinearLayout tvZx, @NonNull LinearLayout zj) {
    this.rootView = rootView;
    this.llSetingYjfk = llSetingYjfk;
    this.llSettingNewVersion = llSettingNewVersion;
    this.sbSetingMsg = sbSetingMsg;
    this.tvCacheSize = tvCacheSize;
    this.tvFuwu = tvFuwu;
    this.tvNewVersion = tvNewVersion;
    this.tvSetingExit = tvSetingExit;
    this.tvSetingVersion = tvSetingVersion;
    this.tvSettingNewVersion = tvSettingNewVersion;
    this.tvYszc = tvYszc;
    this.tvZx = tvZx;
    this.zj = zj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root keeps no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added right after,
    // which needs a non-null parent, and bind still receives the root itself.
    View root = inflater.inflate(R.layout.act_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go from ll_seting_yjfk to zj, and id is set before each one so the error path can
    // name it. Example: a layout lacking only tv_cache_size stops after three successful lookups
    // and reports tv_cache_size.
    missingId: {
      id = R.id.ll_seting_yjfk;
      LinearLayout llSetingYjfk = ViewBindings.findChildViewById(rootView, id);
      if (llSetingYjfk == null) {
        break missingId;
      }

      id = R.id.ll_setting_new_version;
      LinearLayout llSettingNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSettingNewVersion == null) {
        break missingId;
      }

      id = R.id.sb_seting_msg;
      SwitchButton sbSetingMsg = ViewBindings.findChildViewById(rootView, id);
      if (sbSetingMsg == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_fuwu;
      LinearLayout tvFuwu = ViewBindings.findChildViewById(rootView, id);
      if (tvFuwu == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_seting_exit;
      MyTextView tvSetingExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetingExit == null) {
        break missingId;
      }

      id = R.id.tv_seting_version;
      TextView tvSetingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSetingVersion == null) {
        break missingId;
      }

      id = R.id.tv_setting_new_version;
      MyTextView tvSettingNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      LinearLayout tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      LinearLayout tvZx = ViewBindings.findChildViewById(rootView, id);
      if (tvZx == null) {
        break missingId;
      }

      id = R.id.zj;
      LinearLayout zj = ViewBindings.findChildViewById(rootView, id);
      if (zj == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new ActSetingBinding((LinearLayout) rootView, llSetingYjfk, llSettingNewVersion,
          sbSetingMsg, tvCacheSize, tvFuwu, tvNewVersion, tvSetingExit, tvSetingVersion,
          tvSettingNewVersion, tvYszc, tvZx, zj);
    }
    // The message is the fixed prefix followed by the full resource name from getResourceName, and
    // it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
