/*
 * Binds the private chat screen, whose root is a FrameLayout holding thirty required children: the
 * message list and its PageRefreshLayout, the EmojiEditText input with send and emoji controls,
 * voice, video and gift buttons, follow and report controls, a JzvdStdAutoOrizental video player
 * and the title bar. inflate builds the tree from R.layout.activity_private_chat and passes it to
 * bind, which looks each child up in the same order as the fields and stops at the first one
 * missing with a NullPointerException naming its ID. Only when all are found does the private
 * constructor receive them, so no field of a returned binding is ever null.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.pellelin.xianmai.foot.base.JzvdStdAutoOrizental;
import com.drake.brv.PageRefreshLayout;
import com.github.customview.MyTextView;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the FrameLayout that bind casts the
   * root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView byClose;

  @NonNull
  public final LinearLayout chatScreen;

  /**
   * Typed as EmojiEditText; if the view with the content ID is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EmojiEditText content;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final LinearLayout flBottom;

  /**
   * Held as a FrameLayout, while flBottom is a LinearLayout and llContent a FrameLayout, so the ll
   * and fl prefixes do not tell a field's type.
   */
  @NonNull
  public final FrameLayout flChatPressToSpeak;

  @NonNull
  public final MyTextView follow;

  @NonNull
  public final TextView followStatus;

  @NonNull
  public final ImageView ivChatReport;

  @NonNull
  public final ImageView ivGiftBottom;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivVideoBottom;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceBottom;

  /**
   * Typed as the app's own JzvdStdAutoOrizental player class from the foot.base package, so the
   * layout must declare that class or a subclass for this ID.
   */
  @NonNull
  public final JzvdStdAutoOrizental jzVideo;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout llChatGift;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSelectImage;

  @NonNull
  public final LinearLayout llSelectVideo;

  @NonNull
  public final LinearLayout llSelectVideoChat;

  @NonNull
  public final LinearLayout llSelectVoiceChat;

  @NonNull
  public final ImageView more;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView send;

  /**
   * Unlike the other fields this is a nested binding built from the title bar view, so the title
   * bar's children are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityPrivateChatBinding(@NonNull FrameLayout rootView, @NonNull TextView byClose,
      @NonNull LinearLayout chatScreen, @NonNull EmojiEditText content, @NonNull ImageView emoji,
      @NonNull LinearLayout flBottom, @NonNull FrameLayout flChatPressToSpeak,
      @NonNull MyTextView follow, @NonNull TextView followStatus, @NonNull ImageView ivChatReport,
      @NonNull ImageView ivGiftBottom, @NonNull ImageView ivSendGift,
      @NonNull ImageView ivVideoBottom, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceBottom, @NonNull JzvdStdAutoOrizental jzVideo,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout llChatGift,
      @NonNull FrameLayout llContent, @NonNull LinearLayout llMore, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llSelectImage, @NonNull LinearLayout llSelectVideo,
      @NonNull LinearLayout llSelectVideoChat, @NonNull LinearLayout llSelectVoiceChat,
      @NonNull ImageView more, @NonNull PageRefreshLayout page, @NonNull RecyclerView recyclerView,
      @NonNull TextView send, @NonNull TitleBarBinding titleBar, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.byClose = byClose;
    this.chatScreen = chatScreen;
    this.content = content;
    this.emoji = emoji;
    this.flBottom = flBottom;
    this.flChatPressToSpeak = flChatPressToSpeak;
    this.follow = follow;
    this.followStatus = followStatus;
    this.ivChatReport = ivChatReport;
    this.ivGiftBottom = ivGiftBottom;
    this.ivSendGift = ivSendGift;
    this.ivVideoBottom = ivVideoBottom;
    this.ivVoice = ivVoice;
    this.ivVoiceBottom = ivVoiceBottom;
    this.jzVideo = jzVideo;
    this.layoutEdit = layoutEdit;
    this.llChatGift = llChatGift;
    this.llContent = llContent;
    this.llMore = llMore;
    this.llReport = llReport;
    this.llSelectImage = llSelectImage;
    this.llSelectVideo = llSelectVideo;
    this.llSelectVideoChat = llSelectVideoChat;
    this.llSelectVoiceChat = llSelectVoiceChat;
    this.more = more;
    this.page = page;
    this.recyclerView = recyclerView;
    this.send = send;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed in at construction, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root element are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params to the inflater; the root is attached below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, at the break, it always holds the ID that
      // failed.
      id = R.id.by_close;
      TextView byClose = ViewBindings.findChildViewById(rootView, id);
      if (byClose == null) {
        break missingId;
      }

      id = R.id.chat_screen;
      LinearLayout chatScreen = ViewBindings.findChildViewById(rootView, id);
      if (chatScreen == null) {
        break missingId;
      }

      // This ID comes from the com.drake.brv R class instead of the app's R, so the content view
      // must carry that library's content ID value for the lookup to succeed.
      id = com.drake.brv.R.id.content;
      EmojiEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_chatPressToSpeak;
      FrameLayout flChatPressToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (flChatPressToSpeak == null) {
        break missingId;
      }

      id = R.id.follow;
      MyTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_status;
      TextView followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      // The icon lookups each assign to ImageView; a layout that swaps one for a different widget
      // type fails with ClassCastException rather than the missing-view error.
      id = R.id.iv_chat_report;
      ImageView ivChatReport = ViewBindings.findChildViewById(rootView, id);
      if (ivChatReport == null) {
        break missingId;
      }

      id = R.id.iv_gift_bottom;
      ImageView ivGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBottom == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_video_bottom;
      ImageView ivVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBottom == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_bottom;
      ImageView ivVoiceBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBottom == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The video player is found like any other child; nothing here sets it up or starts
      // playback.
      JzvdStdAutoOrizental jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.ll_chat_gift;
      LinearLayout llChatGift = ViewBindings.findChildViewById(rootView, id);
      if (llChatGift == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_select_image;
      LinearLayout llSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_select_video;
      LinearLayout llSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVideo == null) {
        break missingId;
      }

      id = R.id.ll_select_video_chat;
      LinearLayout llSelectVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVideoChat == null) {
        break missingId;
      }

      id = R.id.ll_select_voice_chat;
      LinearLayout llSelectVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVoiceChat == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // page and recyclerView are separate lookups, so the binding does not rely on the list
      // sitting inside the refresh layout; either can be anywhere under the root.
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The title bar is first found as a plain View, since only TitleBarBinding needs to know its
      // structure.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar binding is created before topLayout is checked, so a missing top layout
      // still reports its own ID, and the title bar binding just built is dropped with the
      // exception.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many neighbours share types
      // such as LinearLayout and ImageView, so a swap would still compile while wiring the wrong
      // views.
      return new ActivityPrivateChatBinding((FrameLayout) rootView, byClose, chatScreen, content, emoji,
          flBottom, flChatPressToSpeak, follow, followStatus, ivChatReport, ivGiftBottom,
          ivSendGift, ivVideoBottom, ivVoice, ivVoiceBottom, jzVideo, layoutEdit, llChatGift,
          llContent, llMore, llReport, llSelectImage, llSelectVideo, llSelectVideoChat,
          llSelectVoiceChat, more, page, recyclerView, send, binding_titleBar, topLayout);
    }
    // getResourceName turns the failed ID into a package:type/entry string; an ID absent from the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
