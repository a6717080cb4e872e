/*
 * Binds the VIP-opened layout: a LinearLayout root holding a close image, a detail text, a title
 * text and a level logo image. inflate builds R.layout.vip_open_successful and passes the root to
 * bind, which must find all four children before the private constructor runs, so each public
 * field is non-null. The title's id is read from the com.drake.brv library's R class rather than
 * the app's own.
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

public final class VipOpenSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView seeDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipLevelLogo;

  private VipOpenSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView seeDetail, @NonNull TextView title, @NonNull ImageView vipLevelLogo) {
    this.rootView = rootView;
    this.close = close;
    this.seeDetail = seeDetail;
    this.title = title;
    this.vipLevelLogo = vipLevelLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOpenSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false makes the call return the
    // inflated root for bind, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.vip_open_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenSuccessfulBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.see_detail;
      TextView seeDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeDetail == null) {
        break missingId;
      }

      // This id comes from com.drake.brv.R, so the lookup, and the whole binding, depends on that
      // library defining an id named title.
      id = com.drake.brv.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as this layout's root is; any other
      // type throws ClassCastException.
      return new VipOpenSuccessfulBinding((LinearLayout) rootView, close, seeDetail, title,
          vipLevelLogo);
    }
    // A missing vip_level_logo with the other three present yields "Missing required view with ID:
    // <package>:id/vip_level_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
