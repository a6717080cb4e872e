/*
 * Holds typed references to the views of the item_monent layout, so callers reach them without
 * repeated ID lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind finds each required child by ID in a fixed order and passes all of them to
 * the private constructor. Every view field is final and set once. If any required child is
 * absent, bind stops at the first missing one and throws instead of returning a partly filled
 * binding, and a root that is not a ConstraintLayout fails at the cast.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMonentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type, so a layout with any other root element cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field below, this is assigned only by the constructor and is never null once
   * bind has returned, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final RelativeLayout avatarList;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView exposed;

  @NonNull
  public final TextView follow;

  /**
   * Declared as MyImageView, so the view with ID image must be of that class; the assignment in
   * bind casts the lookup result, and a view of another type fails there with ClassCastException.
   */
  @NonNull
  public final MyImageView image;

  @NonNull
  public final FrameLayout imageContent;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView momentTop;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView payPayNum;

  @NonNull
  public final ImageView pj;

  @NonNull
  public final TextView pjNumber;

  @NonNull
  public final ImageView player;

  @NonNull
  public final LinearLayout popVipName;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final CircleImageView tagV;

  @NonNull
  public final TextView tagVideoPay;

  @NonNull
  public final LinearLayout topicNameLayout;

  @NonNull
  public final TextView topicNameOne;

  @NonNull
  public final TextView topicNameThree;

  @NonNull
  public final TextView topicNameTwo;

  /**
   * Fields are declared in alphabetical order of name, which is why topicThree precedes topicTwo;
   * the constructor parameters and the lookups in bind follow the same order, so a new view must
   * be inserted at the matching position in all three places.
   */
  @NonNull
  public final MyLinearLayout topicOne;

  @NonNull
  public final MyLinearLayout topicThree;

  @NonNull
  public final MyLinearLayout topicTwo;

  @NonNull
  public final ImageView vipLevelLogo;

  /**
   * vipLevelName and vipName are MyTextView rather than plain TextView, so their IDs must resolve
   * to views of that class or the cast in bind fails.
   */
  @NonNull
  public final MyTextView vipLevelName;

  @NonNull
  public final MyTextView vipName;

  /**
   * Private so that instances come only from bind, which has already found every argument; it
   * stores references and checks nothing itself. Many parameters share a type such as TextView or
   * ImageView, so an argument order that differs from this list would still compile while binding
   * fields to the wrong views.
   */
  private ItemMonentBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull CircleImageView avatar3, @NonNull RelativeLayout avatarList,
      @NonNull LinearLayout chat, @NonNull TextView content, @NonNull TextView createTime,
      @NonNull TextView exposed, @NonNull TextView follow, @NonNull MyImageView image,
      @NonNull FrameLayout imageContent, @NonNull LinearLayout imageGroup,
      @NonNull LinearLayout layoutContent, @NonNull ImageView like, @NonNull TextView likeNumber,
      @NonNull ImageView location, @NonNull TextView momentTop, @NonNull ImageView more,
      @NonNull TextView nickName, @NonNull TextView payPayNum, @NonNull ImageView pj,
      @NonNull TextView pjNumber, @NonNull ImageView player, @NonNull LinearLayout popVipName,
      @NonNull TextView position, @NonNull ImageView share, @NonNull TextView shareNumber,
      @NonNull TextView shopName, @NonNull CircleImageView tagV, @NonNull TextView tagVideoPay,
      @NonNull LinearLayout topicNameLayout, @NonNull TextView topicNameOne,
      @NonNull TextView topicNameThree, @NonNull TextView topicNameTwo,
      @NonNull MyLinearLayout topicOne, @NonNull MyLinearLayout topicThree,
      @NonNull MyLinearLayout topicTwo, @NonNull ImageView vipLevelLogo,
      @NonNull MyTextView vipLevelName, @NonNull MyTextView vipName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarList = avatarList;
    this.chat = chat;
    this.content = content;
    this.createTime = createTime;
    this.exposed = exposed;
    this.follow = follow;
    this.image = image;
    this.imageContent = imageContent;
    this.imageGroup = imageGroup;
    this.layoutContent = layoutContent;
    this.like = like;
    this.likeNumber = likeNumber;
    this.location = location;
    this.momentTop = momentTop;
    this.more = more;
    this.nickName = nickName;
    this.payPayNum = payPayNum;
    this.pj = pj;
    this.pjNumber = pjNumber;
    this.player = player;
    this.popVipName = popVipName;
    this.position = position;
    this.share = share;
    this.shareNumber = shareNumber;
    this.shopName = shopName;
    this.tagV = tagV;
    this.tagVideoPay = tagVideoPay;
    this.topicNameLayout = topicNameLayout;
    this.topicNameOne = topicNameOne;
    this.topicNameThree = topicNameThree;
    this.topicNameTwo = topicNameTwo;
    this.topicOne = topicOne;
    this.topicThree = topicThree;
    this.topicTwo = topicTwo;
    this.vipLevelLogo = vipLevelLogo;
    this.vipLevelName = vipLevelName;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, not a copy; this is the view a caller adds
    // to a container or displays.
    return rootView;
  }

  @NonNull
  public static ItemMonentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
    // until a caller adds the view to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater returns the layout's own
    // root rather than parent. parent is still passed so the root receives LayoutParams suited to
    // it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_monent, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMonentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break; each step sets it
    // before its lookup, so after a break it holds exactly the ID that was not found.
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks to the throw below, and
    // the only normal exit is the return at its end. Lookups run in field order, so if several
    // views are missing only the first in that order is reported.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches; the result is cast to the declared type at this assignment.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      RelativeLayout avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // This ID is taken from the com.drake.brv R class, not the app's own R, so the view must
      // carry the content ID as defined in that library's resources.
      id = com.drake.brv.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.exposed;
      TextView exposed = ViewBindings.findChildViewById(rootView, id);
      if (exposed == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.image;
      MyImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContent;
      FrameLayout imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      LinearLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.moment_top;
      TextView momentTop = ViewBindings.findChildViewById(rootView, id);
      if (momentTop == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.pay_pay_num;
      TextView payPayNum = ViewBindings.findChildViewById(rootView, id);
      if (payPayNum == null) {
        break missingId;
      }

      id = R.id.pj;
      ImageView pj = ViewBindings.findChildViewById(rootView, id);
      if (pj == null) {
        break missingId;
      }

      id = R.id.pjNumber;
      TextView pjNumber = ViewBindings.findChildViewById(rootView, id);
      if (pjNumber == null) {
        break missingId;
      }

      id = R.id.player;
      ImageView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.pop_vip_name;
      LinearLayout popVipName = ViewBindings.findChildViewById(rootView, id);
      if (popVipName == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareNumber;
      TextView shareNumber = ViewBindings.findChildViewById(rootView, id);
      if (shareNumber == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tag_v;
      CircleImageView tagV = ViewBindings.findChildViewById(rootView, id);
      if (tagV == null) {
        break missingId;
      }

      id = R.id.tag_video_pay;
      TextView tagVideoPay = ViewBindings.findChildViewById(rootView, id);
      if (tagVideoPay == null) {
        break missingId;
      }

      id = R.id.topicNameLayout;
      LinearLayout topicNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicNameLayout == null) {
        break missingId;
      }

      id = R.id.topicNameOne;
      TextView topicNameOne = ViewBindings.findChildViewById(rootView, id);
      if (topicNameOne == null) {
        break missingId;
      }

      id = R.id.topicNameThree;
      TextView topicNameThree = ViewBindings.findChildViewById(rootView, id);
      if (topicNameThree == null) {
        break missingId;
      }

      id = R.id.topicNameTwo;
      TextView topicNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTwo == null) {
        break missingId;
      }

      id = R.id.topicOne;
      MyLinearLayout topicOne = ViewBindings.findChildViewById(rootView, id);
      if (topicOne == null) {
        break missingId;
      }

      id = R.id.topicThree;
      MyLinearLayout topicThree = ViewBindings.findChildViewById(rootView, id);
      if (topicThree == null) {
        break missingId;
      }

      id = R.id.topicTwo;
      MyLinearLayout topicTwo = ViewBindings.findChildViewById(rootView, id);
      if (topicTwo == null) {
        break missingId;
      }

      id = R.id.vip_level_logo;
      ImageView vipLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelLogo == null) {
        break missingId;
      }

      id = R.id.vip_level_name;
      MyTextView vipLevelName = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelName == null) {
        break missingId;
      }

      id = R.id.vip_name;
      MyTextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMonentBinding((ConstraintLayout) rootView, avatar, avatar1, avatar2, avatar3,
          avatarList, chat, content, createTime, exposed, follow, image, imageContent, imageGroup,
          layoutContent, like, likeNumber, location, momentTop, more, nickName, payPayNum, pj,
          pjNumber, player, popVipName, position, share, shareNumber, shopName, tagV, tagVideoPay,
          topicNameLayout, topicNameOne, topicNameThree, topicNameTwo, topicOne, topicThree,
          topicTwo, vipLevelLogo, vipLevelName, vipName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name; for example, if like is the first absent view, id still equals
    // R.id.like and the message ends with the resource name for id/like.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException that carries its resource name, rather
    // than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
