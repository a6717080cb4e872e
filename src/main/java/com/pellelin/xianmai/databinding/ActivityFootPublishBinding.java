/*
 * Holds typed references to the views of the activity_foot_publish layout, so callers reach each
 * view without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a root they already
 * inflated. bind resolves all 22 views by id in a fixed order and builds the object only when
 * every one is found; otherwise it throws, naming the first absent id. getRoot returns the
 * LinearLayout whose descendants the public fields point to.
 */
package com.pellelin.xianmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.pellelin.xianmai.foot.base.JzvdStdAutoOrizental;
import com.github.customview.MyFrameLayout;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;

public final class ActivityFootPublishBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a layout with any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final LinearLayout addTopic;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText content;

  @NonNull
  public final MyImageView deleteVideo;

  @NonNull
  public final MyFrameLayout flVideoCover;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final JzvdStdAutoOrizental jzVideo;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView location;

  @NonNull
  public final FrameLayout player;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final MyTextView publish;

  @NonNull
  public final TextView publishGroup;

  @NonNull
  public final LinearLayout publishGroupLayout;

  @NonNull
  public final LinearLayout topicLit;

  @NonNull
  public final TextView tvProgressNote;

  @NonNull
  public final TextView tvProgressUpload;

  @NonNull
  public final MyImageView videoCover;

  @NonNull
  public final LinearLayout videoPay;

  @NonNull
  public final TextView videoPayMoney;

  @NonNull
  public final LinearLayout videoUploadProgress;

  /**
   * Private, so bind is the only way to create an instance, which ensures every field was found
   * before construction.
   */
  private ActivityFootPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPhoto,
      @NonNull LinearLayout addTopic, @NonNull ImageView back, @NonNull EditText content,
      @NonNull MyImageView deleteVideo, @NonNull MyFrameLayout flVideoCover,
      @NonNull LinearLayout imageGroup, @NonNull JzvdStdAutoOrizental jzVideo,
      @NonNull LinearLayout llLocation, @NonNull TextView location, @NonNull FrameLayout player,
      @NonNull ProgressBar progressUpload, @NonNull MyTextView publish,
      @NonNull TextView publishGroup, @NonNull LinearLayout publishGroupLayout,
      @NonNull LinearLayout topicLit, @NonNull TextView tvProgressNote,
      @NonNull TextView tvProgressUpload, @NonNull MyImageView videoCover,
      @NonNull LinearLayout videoPay, @NonNull TextView videoPayMoney,
      @NonNull LinearLayout videoUploadProgress) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addTopic = addTopic;
    this.back = back;
    this.content = content;
    this.deleteVideo = deleteVideo;
    this.flVideoCover = flVideoCover;
    this.imageGroup = imageGroup;
    this.jzVideo = jzVideo;
    this.llLocation = llLocation;
    this.location = location;
    this.player = player;
    this.progressUpload = progressUpload;
    this.publish = publish;
    this.publishGroup = publishGroup;
    this.publishGroupLayout = publishGroupLayout;
    this.topicLit = topicLit;
    this.tvProgressNote = tvProgressNote;
    this.tvProgressUpload = tvProgressUpload;
    this.videoCover = videoCover;
    this.videoPay = videoPay;
    this.videoPayMoney = videoPayMoney;
    this.videoUploadProgress = videoUploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_foot_publish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFootPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block allows a single exit for every missing view: each failed lookup breaks
    // out to the shared error path below instead of repeating the throw.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if add_photo is found but add_topic is not, id equals R.id.add_topic when the
      // block exits.
      id = R.id.add_photo;
      // findChildViewById searches the views under rootView, and a null result means the layout
      // lacks that id or holds it under another view.
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_topic;
      LinearLayout addTopic = ViewBindings.findChildViewById(rootView, id);
      if (addTopic == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_video;
      MyImageView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_cover;
      MyFrameLayout flVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCover == null) {
        break missingId;
      }

      id = R.id.image_group;
      LinearLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStdAutoOrizental jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.player;
      FrameLayout player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_upload;
      ProgressBar progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = R.id.publish;
      MyTextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.publish_group;
      TextView publishGroup = ViewBindings.findChildViewById(rootView, id);
      if (publishGroup == null) {
        break missingId;
      }

      id = R.id.publish_group_layout;
      LinearLayout publishGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishGroupLayout == null) {
        break missingId;
      }

      id = R.id.topic_lit;
      LinearLayout topicLit = ViewBindings.findChildViewById(rootView, id);
      if (topicLit == null) {
        break missingId;
      }

      id = R.id.tv_progress_note;
      TextView tvProgressNote = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNote == null) {
        break missingId;
      }

      id = R.id.tv_progress_upload;
      TextView tvProgressUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressUpload == null) {
        break missingId;
      }

      id = R.id.video_cover;
      MyImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_pay;
      LinearLayout videoPay = ViewBindings.findChildViewById(rootView, id);
      if (videoPay == null) {
        break missingId;
      }

      id = R.id.video_pay_money;
      TextView videoPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (videoPayMoney == null) {
        break missingId;
      }

      id = R.id.video_upload_progress;
      LinearLayout videoUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadProgress == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, so every @NonNull field receives a
      // real view.
      return new ActivityFootPublishBinding((LinearLayout) rootView, addPhoto, addTopic, back,
          content, deleteVideo, flVideoCover, imageGroup, jzVideo, llLocation, location, player,
          progressUpload, publish, publishGroup, publishGroupLayout, topicLit, tvProgressNote,
          tvProgressUpload, videoCover, videoPay, videoPayMoney, videoUploadProgress);
    }
    // getResourceName turns the numeric id into its resource name so the error message shows a
    // readable view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not returning null, so a caller never gets a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
