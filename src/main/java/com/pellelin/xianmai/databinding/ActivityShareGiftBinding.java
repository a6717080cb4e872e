/*
 * Maps the activity_share_gift layout onto typed fields, including a custom MyLinearLayout and a
 * NestedScrollView, for code that fills and shows them. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves eight children by ID in a set order; the
 * first missing one ends the search with an exception that names it. A binding is built only when
 * every lookup succeeds, so no field of a returned instance is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;

public final class ActivityShareGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llWxFriend;

  /**
   * Typed as MyLinearLayout, so the view with this ID must be that class for findChildViewById's
   * generic return type to be assigned here without a ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llWxShare;

  /**
   * A NestedScrollView, separate from llPeople; the layout decides whether it contains that list,
   * as bind only checks that both IDs exist under the root.
   */
  @NonNull
  public final NestedScrollView scrollPeople;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvMyInvitation;

  private ActivityShareGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull LinearLayout llPeople, @NonNull LinearLayout llQrCode,
      @NonNull LinearLayout llWxFriend, @NonNull MyLinearLayout llWxShare,
      @NonNull NestedScrollView scrollPeople, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvMyInvitation) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llPeople = llPeople;
    this.llQrCode = llQrCode;
    this.llWxFriend = llWxFriend;
    this.llWxShare = llWxShare;
    this.scrollPeople = scrollPeople;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvMyInvitation = tvMyInvitation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment follows below when
    // requested, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_share_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup. For example, if ll_qr_code is absent, the break
    // leaves id as R.id.ll_qr_code, and the later lookups from ll_wx_friend onward never run.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = ViewBindings.findChildViewById(rootView, R.id.ll_people);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, R.id.ll_qr_code);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_wx_friend;
      LinearLayout llWxFriend = ViewBindings.findChildViewById(rootView, R.id.ll_wx_friend);
      if (llWxFriend == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      // findChildViewById returns the type the variable asks for, so a view under this ID of
      // another class fails here with a ClassCastException, not with the missing-view error.
      MyLinearLayout llWxShare = ViewBindings.findChildViewById(rootView, R.id.ll_wx_share);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.scroll_people;
      NestedScrollView scrollPeople = ViewBindings.findChildViewById(rootView, R.id.scroll_people);
      if (scrollPeople == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_empty_title);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_myInvitation;
      TextView tvMyInvitation = ViewBindings.findChildViewById(rootView, R.id.tv_myInvitation);
      if (tvMyInvitation == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityShareGiftBinding((LinearLayout) rootView, ivShare, llPeople, llQrCode,
          llWxFriend, llWxShare, scrollPeople, tvEmptyTitle, tvMyInvitation);
    }
    // Runs only on a break; the message carries the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
