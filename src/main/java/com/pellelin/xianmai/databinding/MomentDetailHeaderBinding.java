/*
 * Holds typed references to the child views of the moment_detail_header layout, so callers can
 * reach each one without repeated findViewById calls. Instances come only from bind, either
 * directly or through one of the inflate overloads, because the constructor is private. bind
 * resolves every required id under a root view and passes the views, in one fixed order, to the
 * constructor. Each inflate overload inflates the layout, optionally attaches it, then delegates
 * to bind, so every path shares one lookup and one failure rule. Once built, the binding only
 * stores references; its fields never change and it holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyImageView;
import com.github.customview.MyLinearLayout;
import com.github.customview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MomentDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot exposes it, and bind casts whatever root it
   * receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and filled once by the constructor from a view that bind already
   * found, so none is null after construction.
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
  public final ImageView collect;

  @NonNull
  public final TextView collectNumber;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView emptyCommentText;

  @NonNull
  public final TextView follow;

  /**
   * Typed as MyLinearLayout, so the view carrying this id must be that class or a subclass. bind
   * assigns the generic lookup result to this type, and any other widget under the id would throw
   * ClassCastException there.
   */
  @NonNull
  public final MyLinearLayout group;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupState;

  @NonNull
  public final FrameLayout imageContent;

  @NonNull
  public final LinearLayout imageGroup;

  /**
   * Bound as MyImageView under the id jz_video; a view of any other class under that id fails the
   * cast in bind.
   */
  @NonNull
  public final MyImageView jzVideo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ImageView location;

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

  @NonNull
  public final MyLinearLayout topicOne;

  @NonNull
  public final MyLinearLayout topicThree;

  @NonNull
  public final MyLinearLayout topicTwo;

  @NonNull
  public final ImageView vipLevelLogo;

  /**
   * vipLevelName and vipName are MyTextView rather than plain TextView, so their views in the
   * layout must be of that type for bind to succeed.
   */
  @NonNull
  public final MyTextView vipLevelName;

  @NonNull
  public final MyTextView vipName;

  /**
   * Private, so only bind can build an instance, after each argument has been checked non-null.
   * The parameter order must match the call at the end of bind exactly: many parameters share a
   * type, so a swap would still compile but would bind the wrong views.
   */
  private MomentDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull CircleImageView avatar3, @NonNull RelativeLayout avatarList,
      @NonNull ImageView collect, @NonNull TextView collectNumber, @NonNull TextView content,
      @NonNull TextView createTime, @NonNull TextView emptyCommentText, @NonNull TextView follow,
      @NonNull MyLinearLayout group, @NonNull ImageView groupImage, @NonNull TextView groupName,
      @NonNull TextView groupState, @NonNull FrameLayout imageContent,
      @NonNull LinearLayout imageGroup, @NonNull MyImageView jzVideo,
      @NonNull LinearLayout layoutContent, @NonNull ImageView like, @NonNull TextView likeNumber,
      @NonNull ImageView location, @NonNull TextView nickName, @NonNull TextView payPayNum,
      @NonNull ImageView pj, @NonNull TextView pjNumber, @NonNull ImageView player,
      @NonNull LinearLayout popVipName, @NonNull TextView position, @NonNull ImageView share,
      @NonNull TextView shareNumber, @NonNull TextView shopName, @NonNull CircleImageView tagV,
      @NonNull TextView tagVideoPay, @NonNull LinearLayout topicNameLayout,
      @NonNull TextView topicNameOne, @NonNull TextView topicNameThree,
      @NonNull TextView topicNameTwo, @NonNull MyLinearLayout topicOne,
      @NonNull MyLinearLayout topicThree, @NonNull MyLinearLayout topicTwo,
      @NonNull ImageView vipLevelLogo, @NonNull MyTextView vipLevelName,
      @NonNull MyTextView vipName) {
    // Stores the given references as they are; no view is copied or changed.
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarList = avatarList;
    this.collect = collect;
    this.collectNumber = collectNumber;
    this.content = content;
    this.createTime = createTime;
    this.emptyCommentText = emptyCommentText;
    this.follow = follow;
    this.group = group;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.groupState = groupState;
    this.imageContent = imageContent;
    this.imageGroup = imageGroup;
    this.jzVideo = jzVideo;
    this.layoutContent = layoutContent;
    this.like = like;
    this.likeNumber = likeNumber;
    this.location = location;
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater drops the root element's layout_ attributes, so the root
   * gets default layout params when it is later added. The caller must add the root to a hierarchy
   * itself for it to be shown.
   */
  @NonNull
  public static MomentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so inflate returns the layout root rather than the
   * parent, which is what bind needs. A given parent still supplies layout params for the root. If
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static MomentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_detail_header, parent, false);
    // Attaching happens after inflation and before binding; bind searches only the root's own
    // subtree, so its result does not depend on whether the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout and must be a LinearLayout, or the final
   * cast throws ClassCastException. Each call returns a new binding, so two calls on the same root
   * give two bindings over the same views.
   */
  @NonNull
  public static MomentDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: any failed lookup breaks out to the exception code below and skips the
    // constructor. Only a run through all lookups reaches the return.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The generic result is cast to the local variable's type on
      // assignment.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      // Example: if avatar and avatar1 are present but avatar2 is absent, this lookup returns
      // null. id is left as R.id.avatar2, and the exception message ends with that id's full
      // resource name, in the form package:id/avatar2.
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

      // The field avatarList maps to the resource id avatar_list; lookups use the resource name,
      // while the field uses the camel-case form.
      id = R.id.avatar_list;
      RelativeLayout avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collectNumber;
      TextView collectNumber = ViewBindings.findChildViewById(rootView, id);
      if (collectNumber == null) {
        break missingId;
      }

      // This id constant comes from a library's R class rather than the app's. The lookup finds
      // the view only if that constant equals the id the layout gives its content TextView.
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

      id = R.id.empty_comment_text;
      TextView emptyCommentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentText == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.group;
      MyLinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupState;
      TextView groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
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

      id = R.id.jz_video;
      MyImageView jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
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

      // Reached only after every lookup succeeded; the cast assumes the root is a LinearLayout.
      // The argument list mirrors the constructor's parameter order one to one.
      return new MomentDetailHeaderBinding((LinearLayout) rootView, avatar, avatar1, avatar2,
          avatar3, avatarList, collect, collectNumber, content, createTime, emptyCommentText,
          follow, group, groupImage, groupName, groupState, imageContent, imageGroup, jzVideo,
          layoutContent, like, likeNumber, location, nickName, payPayNum, pj, pjNumber, player,
          popVipName, position, share, shareNumber, shopName, tagV, tagVideoPay, topicNameLayout,
          topicNameOne, topicNameThree, topicNameTwo, topicOne, topicThree, topicTwo, vipLevelLogo,
          vipLevelName, vipName);
    }
    // getResourceName turns the failed id into its full name; an id with no resource entry would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; a
    // layout mismatch surfaces here at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
