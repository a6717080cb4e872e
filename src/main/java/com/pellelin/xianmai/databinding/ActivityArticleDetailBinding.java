/*
 * Gives typed access to the views of the activity_article_detail layout: three LinearLayouts, a
 * WebView and a nested TitleBarBinding. Both inflate overloads inflate the layout and end in bind.
 * bind checks the five ids in order, wraps the title_bar view with TitleBarBinding.bind, and
 * builds the object through the private constructor, or throws with the first missing id's name.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llShareFriend;

  /**
   * This field holds a binding object rather than a View; it comes from TitleBarBinding.bind in
   * bind below.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout tvShareFriendCircle;

  @NonNull
  public final WebView webView;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llShareFriend,
      @NonNull TitleBarBinding titleBar, @NonNull LinearLayout tvShareFriendCircle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llShareFriend = llShareFriend;
    this.titleBar = titleBar;
    this.tvShareFriendCircle = tvShareFriendCircle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater returns the layout root,
    // which bind needs. Attaching happens below only when requested and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // After a break, id holds the view that was not found. For example, if ll_back and
    // ll_share_friend are present but title_bar is not, the message names title_bar.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_share_friend;
      LinearLayout llShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (llShareFriend == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // This lookup is typed as a plain View because only TitleBarBinding.bind uses it, and it is
      // not stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_share_friend_circle;
      LinearLayout tvShareFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriendCircle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all five lookups succeed.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, llBack, llShareFriend,
          binding_titleBar, tvShareFriendCircle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
