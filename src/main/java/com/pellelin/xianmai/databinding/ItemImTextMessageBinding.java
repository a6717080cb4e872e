/*
 * Binds the nine child views of the item_im_text_message layout to final fields next to its
 * LinearLayout root: an avatar, an emoji-capable content text, a card frame, a follow-state label,
 * a content container, three images and a time label. The inflate methods inflate the layout,
 * optionally add it to parent, and pass the root to bind, which looks the ids up in field order
 * and throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImTextMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final FrameLayout flCardContent;

  @NonNull
  public final TextView followState;

  @NonNull
  public final MyLinearLayout llContent;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playAudioGif;

  @NonNull
  public final TextView time;

  private ItemImTextMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull EmojiTextView content, @NonNull FrameLayout flCardContent,
      @NonNull TextView followState, @NonNull MyLinearLayout llContent, @NonNull ImageView picture,
      @NonNull ImageView play, @NonNull ImageView playAudioGif, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.flCardContent = flCardContent;
    this.followState = followState;
    this.llContent = llContent;
    this.picture = picture;
    this.play = play;
    this.playAudioGif = playAudioGif;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root because attachment is off; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_im_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImTextMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This id is resolved through the com.drake.brv R class instead of the app's R, and the view
      // found must be an EmojiTextView.
      id = com.drake.brv.R.id.content;
      EmojiTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_card_content;
      FrameLayout flCardContent = ViewBindings.findChildViewById(rootView, id);
      if (flCardContent == null) {
        break missingId;
      }

      id = R.id.follow_state;
      TextView followState = ViewBindings.findChildViewById(rootView, id);
      if (followState == null) {
        break missingId;
      }

      id = R.id.ll_content;
      MyLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_audio_gif;
      ImageView playAudioGif = ViewBindings.findChildViewById(rootView, id);
      if (playAudioGif == null) {
        break missingId;
      }

      // The time id is read from the cn.jzvd R class; as the last lookup, its miss is reported
      // only when the eight ids before it were all found.
      id = cn.jzvd.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Runs only if no break fired, so all nine children are non-null; a root that is not a
      // LinearLayout fails at this cast.
      return new ItemImTextMessageBinding((LinearLayout) rootView, avatar, content, flCardContent,
          followState, llContent, picture, play, playAudioGif, time);
    }
    // Example: with avatar present but content absent, id holds the com.drake.brv content id, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
