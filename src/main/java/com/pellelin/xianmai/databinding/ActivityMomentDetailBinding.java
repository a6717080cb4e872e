/*
 * Binds the activity_moment_detail layout, holding its LinearLayout root and fifteen children
 * found by id: four images, three count texts, a send text, four LinearLayout rows, a custom
 * layout, a comment input and a RecyclerView. inflate builds the view tree and passes its root to
 * bind. bind looks up the fifteen ids one after another and calls the private constructor only
 * when none came back null. All fields are final and set once, so code holding an instance can
 * read any of them without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelin.xianmai.R;
import com.github.customview.MyEditText;
import com.github.customview.MyLinearLayout;

public final class ActivityMomentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The lookup casts to the customview MyLinearLayout, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final MyLinearLayout chat;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView collectNumber;

  @NonNull
  public final MyEditText commentMoment;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llShare;

  /**
   * A plain RecyclerView, unlike the XRecyclerView used under the same rv id in the message
   * screen's binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final TextView tvSend;

  /**
   * Takes the sixteen views in the order bind passes them and only stores them.
   */
  private ActivityMomentDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MyLinearLayout chat, @NonNull ImageView collect, @NonNull TextView collectNumber,
      @NonNull MyEditText commentMoment, @NonNull ImageView like, @NonNull TextView likeNumber,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llLike, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llShare, @NonNull RecyclerView rv, @NonNull ImageView share,
      @NonNull TextView shareNumber, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.back = back;
    this.chat = chat;
    this.collect = collect;
    this.collectNumber = collectNumber;
    this.commentMoment = commentMoment;
    this.like = like;
    this.likeNumber = likeNumber;
    this.llCollect = llCollect;
    this.llLike = llLike;
    this.llNumber = llNumber;
    this.llShare = llShare;
    this.rv = rv;
    this.share = share;
    this.shareNumber = shareNumber;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, the view to display or attach.
    return rootView;
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the next step adds the root to parent only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out with id naming the view that failed; success
    // returns from inside, skipping the throw below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chat;
      MyLinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case; each constant must match the layout's android:id, or
      // R has no such field.
      id = R.id.collectNumber;
      TextView collectNumber = ViewBindings.findChildViewById(rootView, id);
      if (collectNumber == null) {
        break missingId;
      }

      id = R.id.comment_moment;
      MyEditText commentMoment = ViewBindings.findChildViewById(rootView, id);
      if (commentMoment == null) {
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

      // The row layouts are looked up apart from the icons and counts, so a layout that keeps the
      // icons but drops a row id still fails here.
      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Checked after the four rows, so rv is named only when every earlier view was found.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // here.
      return new ActivityMomentDetailBinding((LinearLayout) rootView, back, chat, collect,
          collectNumber, commentMoment, like, likeNumber, llCollect, llLike, llNumber, llShare, rv,
          share, shareNumber, tvSend);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
