/*
 * Binds the twelve child views of the item_im_self_text_message layout to final fields beside its
 * LinearLayout root: an avatar image, an emoji-capable text view, several frames and images, a
 * progress bar and a time label. The inflate methods inflate the layout and hand its root to bind.
 * bind resolves each id in field order and builds the object only when all twelve are present;
 * otherwise it throws for the first absent id. Two of the ids are taken from the R classes of
 * other libraries rather than the app's own R.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyLinearLayout;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImSelfTextMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final FrameLayout flCardContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView followState;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final MyLinearLayout llContent;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playAudioGif;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView time;

  /**
   * Compared with the item_im_text_message binding, this one also holds flContent, ivFailed and
   * progressBar; the fields the two share keep the same names and types.
   */
  private ItemImSelfTextMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull EmojiTextView content,
      @NonNull FrameLayout flCardContent, @NonNull FrameLayout flContent,
      @NonNull TextView followState, @NonNull ImageView ivFailed,
      @NonNull MyLinearLayout llContent, @NonNull ImageView picture, @NonNull ImageView play,
      @NonNull ImageView playAudioGif, @NonNull ProgressBar progressBar, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.flCardContent = flCardContent;
    this.flContent = flContent;
    this.followState = followState;
    this.ivFailed = ivFailed;
    this.llContent = llContent;
    this.picture = picture;
    this.play = play;
    this.playAudioGif = playAudioGif;
    this.progressBar = progressBar;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImSelfTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImSelfTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the return value is this layout's root; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_im_self_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImSelfTextMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so the error path after the block knows which id
    // missed.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The content id comes from the com.drake.brv R class, not the app's R; findChildViewById
      // still just searches under rootView for that integer, and the view found must be an
      // EmojiTextView.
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

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.follow_state;
      TextView followState = ViewBindings.findChildViewById(rootView, id);
      if (followState == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The time id is likewise read from the cn.jzvd R class; as the last lookup, its miss is
      // reported only when all eleven earlier ids were found.
      id = cn.jzvd.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Every local is non-null here, matching the @NonNull fields; the root cast requires a
      // LinearLayout root.
      return new ItemImSelfTextMessageBinding((LinearLayout) rootView, avatar, content,
          flCardContent, flContent, followState, ivFailed, llContent, picture, play, playAudioGif,
          progressBar, time);
    }
    // Example: if avatar and content resolve but fl_card_content does not, id equals
    // R.id.fl_card_content and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
