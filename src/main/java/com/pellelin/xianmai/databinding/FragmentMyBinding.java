/*
 * Holds typed references to the fourteen required views of the fragment_my layout, which has a
 * NestedScrollView as its root. Besides platform widgets these include a Banner, a
 * CircleImageView, a MyGrideView and a MyTextView. inflate creates the layout and hands it to
 * bind. bind resolves every id in turn and either returns a complete instance or throws
 * NullPointerException naming the first id it could not find. After construction the fields are
 * final, so one instance always refers to the same views.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.view.my.MyGrideView;
import com.github.customview.MyTextView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is fixed once at construction and can be read directly by the code that
 * displays the screen.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner3;

  @NonNull
  public final RelativeLayout flMyNews;

  @NonNull
  public final MyGrideView gvMy;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMyNews;

  @NonNull
  public final LinearLayout llMyCoin;

  @NonNull
  public final LinearLayout llMyCoupon;

  @NonNull
  public final LinearLayout llMyScore;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final TextView tvMyCoupon;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvNewsIsCheck;

  @NonNull
  public final TextView tvUpdateInfo;

  private FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner3,
      @NonNull RelativeLayout flMyNews, @NonNull MyGrideView gvMy,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMyNews,
      @NonNull LinearLayout llMyCoin, @NonNull LinearLayout llMyCoupon,
      @NonNull LinearLayout llMyScore, @NonNull TextView tvMyCoin, @NonNull TextView tvMyCoupon,
      @NonNull TextView tvMyScore, @NonNull TextView tvName, @NonNull MyTextView tvNewsIsCheck,
      @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.banner3 = banner3;
    this.flMyNews = flMyNews;
    this.gvMy = gvMy;
    this.ivAvatar = ivAvatar;
    this.ivMyNews = ivMyNews;
    this.llMyCoin = llMyCoin;
    this.llMyCoupon = llMyCoupon;
    this.llMyScore = llMyScore;
    this.tvMyCoin = tvMyCoin;
    this.tvMyCoupon = tvMyCoupon;
    this.tvMyScore = tvMyScore;
    this.tvName = tvName;
    this.tvNewsIsCheck = tvNewsIsCheck;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  /**
   * Gives back the same NestedScrollView that was bound, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The root then gets no layout
    // parameters fitted to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters that suit the
    // parent without adding the view. The addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error message can name the view that failed.
    int id;
    // Each failed lookup breaks out of this block. Falling past it is the only path to the
    // exception below.
    missingId: {
      id = R.id.banner3;
      // The generic lookup result is assigned straight to Banner, so the view with this id must be
      // a Banner.
      Banner banner3 = ViewBindings.findChildViewById(rootView, id);
      if (banner3 == null) {
        break missingId;
      }

      id = R.id.fl_my_news;
      RelativeLayout flMyNews = ViewBindings.findChildViewById(rootView, id);
      if (flMyNews == null) {
        break missingId;
      }

      id = R.id.gv_my;
      // The view found under gv_my must be a MyGrideView for this assignment to hold.
      MyGrideView gvMy = ViewBindings.findChildViewById(rootView, id);
      if (gvMy == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_my_news;
      ImageView ivMyNews = ViewBindings.findChildViewById(rootView, id);
      if (ivMyNews == null) {
        break missingId;
      }

      id = R.id.ll_my_coin;
      LinearLayout llMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoin == null) {
        break missingId;
      }

      id = R.id.ll_my_coupon;
      LinearLayout llMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoupon == null) {
        break missingId;
      }

      id = R.id.ll_my_score;
      LinearLayout llMyScore = ViewBindings.findChildViewById(rootView, id);
      if (llMyScore == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      TextView tvMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_is_check;
      MyTextView tvNewsIsCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsIsCheck == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Reached only once all fourteen views are found, in the order listed above.
      return new FragmentMyBinding((NestedScrollView) rootView, banner3, flMyNews, gvMy, ivAvatar,
          ivMyNews, llMyCoin, llMyCoupon, llMyScore, tvMyCoin, tvMyCoupon, tvMyScore, tvName,
          tvNewsIsCheck, tvUpdateInfo);
    }
    // Converts the failing id to its full resource name for the message. For example, if tv_name
    // is absent, the twelfth lookup breaks with id set to R.id.tv_name, and the last two views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
