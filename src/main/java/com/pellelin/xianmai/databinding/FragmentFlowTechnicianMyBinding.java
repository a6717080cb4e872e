/*
 * Wraps the fragment_flow_technician_my layout: a LinearLayout root with a circular image, three
 * LinearLayouts and one text view, each exposed as a final field. Both inflate methods produce a
 * root view and pass it to bind. bind finds the five children by id in order and constructs the
 * binding only if every one exists. Otherwise it throws with the resource name of the first
 * missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFlowTechnicianMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout flowJsAuth;

  @NonNull
  public final LinearLayout flowKf;

  @NonNull
  public final LinearLayout flowStoreAuth;

  @NonNull
  public final TextView nickName;

  /**
   * Private; bind is its only caller and passes arguments only after each has been checked for
   * null.
   */
  private FragmentFlowTechnicianMyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayout flowJsAuth,
      @NonNull LinearLayout flowKf, @NonNull LinearLayout flowStoreAuth,
      @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flowJsAuth = flowJsAuth;
    this.flowKf = flowKf;
    this.flowStoreAuth = flowStoreAuth;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowTechnicianMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowTechnicianMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root and not parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_flow_technician_my, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowTechnicianMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run avatar, flow_js_auth, flow_kf, flow_store_auth, nick_name. If avatar and
      // nick_name are both absent, the error names avatar.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flow_js_auth;
      LinearLayout flowJsAuth = ViewBindings.findChildViewById(rootView, id);
      if (flowJsAuth == null) {
        break missingId;
      }

      id = R.id.flow_kf;
      LinearLayout flowKf = ViewBindings.findChildViewById(rootView, id);
      if (flowKf == null) {
        break missingId;
      }

      id = R.id.flow_store_auth;
      LinearLayout flowStoreAuth = ViewBindings.findChildViewById(rootView, id);
      if (flowStoreAuth == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      return new FragmentFlowTechnicianMyBinding((LinearLayout) rootView, avatar, flowJsAuth, flowKf,
          flowStoreAuth, nickName);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
